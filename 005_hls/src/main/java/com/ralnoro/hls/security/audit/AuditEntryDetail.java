/*
 * Stores one attribute change of an audit entry as four strings fixed at construction. The values
 * are kept as text whatever the attributeType is, and any of the four may be null because the
 * constructor checks nothing.
 */
package com.ralnoro.hls.security.audit;

import java.io.Serializable;

/**
 * One change recorded by an audit entry: an attribute with its value before and after.
 */
public class AuditEntryDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String attributeName;
    /**
     * The type is kept beside the values as plain text; turning a value back into that type is up
     * to the reader.
     */
    private final String attributeType;
    private final String oldValue;
    private final String newValue;

    public AuditEntryDetail(String attributeName, String attributeType, String oldValue, String newValue) {
        this.attributeName = attributeName;
        this.attributeType = attributeType;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public String getOldValue() {
        return oldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    @Override
    public String toString() {
        return "AuditEntryDetail[attributeName=" + attributeName + ", attributeType=" + attributeType
               + ", oldValue=" + oldValue + ", newValue=" + newValue + "]";
    }
}
