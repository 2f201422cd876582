package com.ralnoro.hls.type;

import java.io.Serializable;

/**
 * Describes one metadata attribute of a {@link Type}: its name, display name, value type and
 * whether it is inherited from a base type, editable, extended or required.
 */
public class AttributeDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The value type of an attribute. The names match the platform's attribute types.
     */
    public enum AttributeType {
        LONG, STRING, DATE, BOOLEAN
    }

    private final String name;
    private final String displayName;
    private final AttributeType type;
    private final boolean inherited;
    private final boolean editable;
    private final boolean extended;
    private final boolean required;

    public AttributeDefinition(String name, String displayName, AttributeType type, boolean inherited,
            boolean editable, boolean extended, boolean required) {
        this.name = name;
        this.displayName = displayName;
        this.type = type;
        this.inherited = inherited;
        this.editable = editable;
        this.extended = extended;
        this.required = required;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AttributeType getType() {
        return type;
    }

    /**
     * True when the attribute is declared on another type than the one it was read from.
     */
    public boolean isInherited() {
        return inherited;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isExtended() {
        return extended;
    }

    public boolean isRequired() {
        return required;
    }

    @Override
    public String toString() {
        return "AttributeDefinition[name=" + name + ", type=" + type + "]";
    }
}
