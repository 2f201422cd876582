/*
 * Mutable bean describing one metadata attribute. It is built empty through the no-arg constructor
 * and filled in by setters, so every field is null or false until it is set.
 */
package com.ralnoro.hls.common;

import java.io.Serializable;

/**
 * Describes one metadata attribute of a type. Replaced by com.ralnoro.hls.type.AttributeDefinition.
 */
@Deprecated
public class AttributeDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String displayName;
    private AttributeType type;
    /**
     * The three flags default to false, so a definition whose setters never ran reads as not
     * editable, not extended and not required.
     */
    private boolean editable;
    private boolean extended;
    private boolean required;

    /**
     * Leaves the name, display name and type null until their setters run.
     */
    public AttributeDefinition() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public AttributeType getType() {
        return type;
    }

    public void setType(AttributeType type) {
        this.type = type;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
