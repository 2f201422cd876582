/*
 * Holds one server object type as its name, display name, whether its objects are files, and its
 * attribute definitions, all set once in the constructor and then only read.
 */
package com.ralnoro.hls.type;

import java.io.Serializable;
import java.util.List;

/**
 * An object type of the server (for example "sas:file" or "sas:project") with its attribute
 * definitions.
 */
public class Type implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String displayName;
    private final boolean fileType;
    private final List<AttributeDefinition> attributeDefinitions;

    public Type(String name, String displayName, boolean fileType, List<AttributeDefinition> attributeDefinitions) {
        this.name = name;
        this.displayName = displayName;
        this.fileType = fileType;
        // The list is stored as passed in, not copied, so getAttributeDefinitions returns that
        // same list and any change made through either reference shows in both.
        this.attributeDefinitions = attributeDefinitions;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * True for types whose objects are files.
     */
    public boolean isFileType() {
        return fileType;
    }

    public List<AttributeDefinition> getAttributeDefinitions() {
        return attributeDefinitions;
    }

    @Override
    public String toString() {
        // Attribute definitions are left out, so the text stays short however many attributes the
        // type has.
        return "Type[name=" + name + ", displayName=" + displayName + ", fileType=" + fileType + "]";
    }
}
