/*
 * Holds the outcome of an ACL search: the query run, the row count and whether a limit was
 * reached.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.query;

import com.ralnoro.lsaf.svcs.core.common.client.QueryResultsInfo;

import java.io.Serializable;

public class AclSearchResults implements QueryResultsInfo, Serializable {
	private static final long serialVersionUID = 1L;

	private AclQuery query;
	
	private boolean limitReached;
	/**
	 * Stays -1 until setRowCount is called, so -1 means no count has been recorded.
	 */
	private int rowCount = -1;
	
	public int getRowCount() {
		return rowCount;
	}
	
	public boolean isLimitReached() {
		return limitReached;
	}
	
	public AclQuery getQuery() {
		return query;
	}
	
	public void setQuery(AclQuery query) {
		this.query = query;
	}
	
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}
	
	/**
	 * Returns the same field as isLimitReached.
	 */
	public boolean getLimitReached() {
		return limitReached;
	}
	
	public void setLimitReached(boolean limitReached) {
		this.limitReached = limitReached;
	}

	/**
	 * limitReached is left out of this text, so two results differing only in that flag print
	 * alike.
	 */
	@Override
	public String toString() {
		return "AclSearchResults [rowCount=" + rowCount + ", query=" + query + "]";
	}	

}
