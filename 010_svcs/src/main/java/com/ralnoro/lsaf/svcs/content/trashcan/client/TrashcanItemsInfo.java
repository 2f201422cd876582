package com.ralnoro.lsaf.svcs.content.trashcan.client;

import com.ralnoro.lsaf.svcs.core.common.client.QueryResultsInfo;

import java.io.Serializable;

/**
 * Returned info contract with {@link TrashcanService}. Provides
 * information about the number of items and the {@link TrashcanToken} representing the result.
 *
 */
public class TrashcanItemsInfo implements QueryResultsInfo, Serializable {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setTrashcanToken is called, because the constructor sets nothing.
	 */
	private TrashcanToken trashcanToken;
	private boolean limitReached;
	/**
	 * -1 means the count was never set. getRowCount returns it unchanged until setRowCount runs.
	 */
	private int rowCount = -1;

	/**
	 * Constructor.
	 */
	public TrashcanItemsInfo() {
	}

	/**
	 * Return the number of rows in the search result
	 */
	@Override
	public int getRowCount() {
		return rowCount;
	}

	@Override
	public boolean isLimitReached() {
		return limitReached;
	}

	public TrashcanToken getTrashcanToken() {
		return trashcanToken;
	}

	/** Setters are public to enable multiple providers of search to reuse this interface **/

	public void setTrashcanToken(TrashcanToken trashcanToken) {
		this.trashcanToken = trashcanToken;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	/**
	 * Reads the same field as isLimitReached, so both getters always return the same value.
	 */
	public boolean getLimitReached() {
		return limitReached;
	}

	public void setLimitReached(boolean limitReached) {
		this.limitReached = limitReached;
	}

	@Override
	public String toString() {
		return "TrashcanItemsInfo [trashcanToken=" + trashcanToken + ", rowCount=" + rowCount + ", limitReached="
				+ limitReached + "]";
	}
}
