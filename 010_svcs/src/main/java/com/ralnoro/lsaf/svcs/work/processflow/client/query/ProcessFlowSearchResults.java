/*
 * Serializable summary of one process flow search: the query that ran, how many rows matched and
 * whether a limit cut the results short. ProcessFlowSearchService.search returns this type, and
 * its fields are filled through plain setters.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client.query;

import com.ralnoro.lsaf.svcs.core.common.client.QueryResultsInfo;

import java.io.Serializable;

public class ProcessFlowSearchResults implements QueryResultsInfo, Serializable {

    private static final long serialVersionUID = 1L;

    private ProcessFlowQuery query;
    private boolean limitReached;
    /**
     * Starts at -1, so getRowCount reports -1 until setRowCount is called, which tells it apart
     * from a real count of zero.
     */
    private int rowCount = -1;

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public boolean isLimitReached() {
        return limitReached;
    }

    public ProcessFlowQuery getQuery() {
        return query;
    }

    public void setQuery(ProcessFlowQuery query) {
        this.query = query;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * Reads the same field as isLimitReached.
     */
    public boolean getLimitReached() {
        return limitReached;
    }

    public void setLimitReached(boolean limitReached) {
        this.limitReached = limitReached;
    }

    @Override
    public String toString() {
        // Leaves limitReached out of the text.
        return "ProcessFlowSearchResults [rowCount=" + rowCount + ", query=" + query + "]";
    }
}
