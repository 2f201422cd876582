package com.ralnoro.lsaf.svcs.scheduler.client.query;

import java.io.Serializable;

/**
 * How schedule search results are ordered: the property sorted on and the direction. Sorts by
 * name, ascending, unless set otherwise.
 */
public class ScheduleSort implements Serializable {

  private static final long serialVersionUID = 1L;

  public enum SortField {
    NAME, OWNER, STATUS
  }

  private SortField field = SortField.NAME;
  private boolean ascending = true;

  public ScheduleSort() {
  }

  public ScheduleSort(SortField field, boolean ascending) {
    this.field = field;
    this.ascending = ascending;
  }

  public SortField getField() {
    return field;
  }

  public void setField(SortField field) {
    this.field = field;
  }

  public boolean isAscending() {
    return ascending;
  }

  public void setAscending(boolean ascending) {
    this.ascending = ascending;
  }

  @Override
  public String toString() {
    return "ScheduleSort [field=" + field + ", ascending=" + ascending + "]";
  }
}
