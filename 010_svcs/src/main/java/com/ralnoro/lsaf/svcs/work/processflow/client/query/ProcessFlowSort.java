package com.ralnoro.lsaf.svcs.work.processflow.client.query;

import java.io.Serializable;

/**
 * How process flow search results are ordered: the property sorted on and the direction. Sorts by
 * name, ascending, unless set otherwise.
 */
public class ProcessFlowSort implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum SortField {
        NAME, PATH, OWNER, STATUS
    }

    private SortField field = SortField.NAME;
    private boolean ascending = true;

    public ProcessFlowSort() {
    }

    public ProcessFlowSort(SortField field, boolean ascending) {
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
        return "ProcessFlowSort [field=" + field + ", ascending=" + ascending + "]";
    }
}
