package com.ralnoro.hls.job;

import java.io.Serializable;

/**
 * The value given to a job parameter for one run of the job.
 */
public class ParameterValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    /**
     * Same value types as JobParameter's default value.
     */
    private final Serializable value;
    private final ParameterType type;

    public ParameterValue(String name, Serializable value, ParameterType type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Serializable getValue() {
        return value;
    }

    public ParameterType getType() {
        return type;
    }

    /**
     * Values are equal when their parameter names are.
     */
    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParameterValue other = (ParameterValue) obj;
        return name == null ? other.name == null : name.equals(other.name);
    }

    @Override
    public String toString() {
        return "ParameterValue[name=" + name + ", type=" + type + ", value=" + value + "]";
    }
}
