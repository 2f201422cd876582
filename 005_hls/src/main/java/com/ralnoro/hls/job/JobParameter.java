package com.ralnoro.hls.job;

import java.io.Serializable;

/**
 * A parameter that a job declares, with its type, label and default value.
 */
public class JobParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    /**
     * A String for CHARACTER and NUMERIC, a Date for DATE, a ResourceSpecification for FILE and
     * FOLDER; may be null.
     */
    private final Serializable defaultValue;
    private final ParameterType type;
    private final String label;

    public JobParameter(String name, Serializable defaultValue, ParameterType type, String label) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.type = type;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public Serializable getDefaultValue() {
        return defaultValue;
    }

    public ParameterType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Parameters are equal when their names are; a job has one parameter per name.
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
        JobParameter other = (JobParameter) obj;
        return name == null ? other.name == null : name.equals(other.name);
    }

    @Override
    public String toString() {
        return "JobParameter[name=" + name + ", type=" + type + ", label=" + label + ", defaultValue="
               + defaultValue + "]";
    }
}
