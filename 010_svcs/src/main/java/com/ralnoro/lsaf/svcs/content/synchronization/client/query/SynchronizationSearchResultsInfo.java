package com.ralnoro.lsaf.svcs.content.synchronization.client.query;

import com.ralnoro.lsaf.svcs.core.common.client.QueryResultsInfo;

import java.io.Serializable;

/**
 * Returned search results contract with {@link SynchronizationSearchService}. For a new search
 * that gives back information about number of rows in search results and specified search query {@link SynchronizationQuery}.
 *
 */
public class SynchronizationSearchResultsInfo implements QueryResultsInfo, Serializable {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 1L;

    private SynchronizationQuery query;
    private boolean limitReached;
    /**
     * -1 marks a count that was never set. getRowCount returns it unchanged until setRowCount is
     * called.
     */
    private int rowCount = -1;
    /**
     * Stays null unless a provider sets it. Nothing else in this class reads it.
     */
    private String maxVersion = null;

    /**
     * Constructor.
     */
    public SynchronizationSearchResultsInfo() {
    }

    /**
     * Return the number of rows in the search result
     */
    @Override
    public int getRowCount() {
        return rowCount;
    }

    /* (non-Javadoc)
      * @see com.ralnoro.lsaf.svcs.core.common.client.QueryResultsInfo#isLimitReached()
      */
    @Override
    public boolean isLimitReached() {
        return limitReached;
    }

    public SynchronizationQuery getQuery() {
        return query;
    }

    /** Setters are public to enable multiple providers of search to reuse this interface **/
    public void setQuery(SynchronizationQuery query) {
        this.query = query;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * Reads the same field as isLimitReached, so the two getters always agree.
     */
    public boolean getLimitReached() {
        return limitReached;
    }

    public void setLimitReached(boolean limitReached) {
        this.limitReached = limitReached;
    }

    /**
     * @return the maxVersion
     */
    public String getMaxVersion() {
        return maxVersion;
    }

    /**
     * @param maxVersion the maxVersion to set
     */
    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    @Override
    public String toString() {
        // Prints only rowCount and the query. It leaves out limitReached and maxVersion.
        return "SynchronizationEntrySearchResults [rowCount=" + rowCount + ", query=" + query + "]";
    }

}
