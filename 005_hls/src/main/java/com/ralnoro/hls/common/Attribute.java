/*
 * Pairs a metadata name with a Serializable value, so the whole attribute can be serialized. Both
 * parts can be changed through the setters and either may be null.
 */
package com.ralnoro.hls.common;

import java.io.Serializable;

/**
 * A named metadata value of an API object.
 */
public class Attribute implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private Serializable value;

    public Attribute() {
    }

    public Attribute(String name, Serializable value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Serializable getValue() {
        return value;
    }

    public void setValue(Serializable value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Gives name=value, for example dose=5; a null part prints as null.
        return name + "=" + value;
    }
}
