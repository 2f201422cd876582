package com.ralnoro.hls.common;

/**
 * Base class for API objects that carry an object type and an identifier. Subclasses pass their
 * fixed object type; the identifier is given by the server, at construction or through
 * setIdentifier.
 */
public abstract class AbstractIdentifiable implements Identifiable {

    private static final long serialVersionUID = 1L;

    private String objectType;

    private String identifier;

    public AbstractIdentifiable() {
    }

    public AbstractIdentifiable(String objectType) {
        this.objectType = objectType;
    }

    public AbstractIdentifiable(String objectType, String identifier) {
        this.objectType = objectType;
        this.identifier = identifier;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
