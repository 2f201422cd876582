package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

/**
 * Due Date.
 */
public class DueDateSpecifier implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Enumeration of available due date types.
   */
  public enum DueDateType {
    /**
     * Specified in days from start date.
     */
    DAYS_FROM_START_DATE,
    /**
     * Specified in weeks from start date.
     */
    WEEKS_FROM_START_DATE,
    /**
     * Specific date.
     */
    SPECIFIC_DATE,
  }

  private DueDateType dueDateType;
  /**
   * A count of days or weeks for the relative types; for example, WEEKS_FROM_START_DATE with 2
   * means two weeks after the start date.
   */
  private int value;

  /**
   * Empty constructor.
   */
  public DueDateSpecifier() {
    // Defaults to SPECIFIC_DATE with a value of 0.
    dueDateType = DueDateType.SPECIFIC_DATE;
  }

  /**
   * @param pDueDateType DueDateType
   * @param pValue int
   */
  public DueDateSpecifier(DueDateType pDueDateType, int pValue) {
    dueDateType = pDueDateType;
    value = pValue;
  }

  public DueDateType getDueDateType() {
    return dueDateType;
  }

  public void setDueDateType(DueDateType pDueDateType) {
    dueDateType = pDueDateType;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int pValue) {
    value = pValue;
  }
}
