package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

/**
 * Represents a process flow data object.
 * @lsaf.publicapi
 */
public class DataObjectDefinition implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * List of data object types.
   * (WARNING: It would be better to reuse com.ralnoro.lsaf.svcs.properties.client.FormPropertyType)
   */
  public enum DataObjectType {
    /**
     * Long data.
     */
    LONG,
    /**
     * String data.
     */
    STRING,
    /**
     * Date data.
     */
    DATE,
    /**
     * Boolean data.
     */
    BOOLEAN,
    /**
     * Integer data.
     */
    INTEGER
  }

  /**
   * Null identifier, type and default from the implicit no-argument constructor until the setters
   * are called.
   */
  private String identifier;
  private DataObjectType type;
  /**
   * The class does not tie the runtime class of this value to type, so readers must check or cast
   * according to getType.
   */
  private Serializable defaultValue;

  public String getIdentifier() {
    return identifier;
  }

  public void setIdentifier(String pIdentifier) {
    identifier = pIdentifier;
  }

  public DataObjectType getType() {
    return type;
  }

  public void setType(DataObjectType pType) {
    type = pType;
  }

  public Serializable getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(Serializable pDefaultValue) {
    defaultValue = pDefaultValue;
  }
}
