package com.ralnoro.lsaf.svcs.content.search.client;

import com.ralnoro.lsaf.svcs.core.common.client.QueryResultsInfo;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Information about the results of a search query.
 */
public class SearchResultsInfo implements QueryResultsInfo, Serializable {

	private static final long serialVersionUID = 1L;
	private SearchToken searchToken;
	/**
	 * Stays -1 when the no-argument constructor is used and setRowCount is never called, so -1
	 * means "unset" while zero is a real count.
	 */
	private int rowCount = -1;
	private boolean limitReached;
	
	/** Construct an empty object */
	public SearchResultsInfo() {
		super();
	}

	/**
	 * Construct a SearchResultsInfo object whose limit has not been reached.
	 * @param searchToken
	 * @param rowCount
	 */
	public SearchResultsInfo(SearchToken searchToken,
			int rowCount) {
		super();
		this.searchToken = searchToken;
		this.rowCount = rowCount;
		// Same as the field default. It is set here so that this constructor always reports the
		// limit as not reached.
		this.limitReached = false;
	}
	
	/**
	 * Construct a SearchResultsInfo object.
	 * @param searchToken
	 * @param rowCount
	 * @param limitReached
	 */
	public SearchResultsInfo(SearchToken searchToken,
			int rowCount,
			boolean limitReached) {
		super();
		this.searchToken = searchToken;
		this.rowCount = rowCount;
		this.limitReached = limitReached;
	}
	
	// QueryResultsInfo

	/**
	 * Get the number of rows resulting from the search.
	 */
	@Override
	public int getRowCount() {
		return rowCount;
	}
	
	/**
	 * Returns true if the results exceed the maximum allowed amount.
	 */
	@Override
	public boolean isLimitReached() {
		return this.limitReached;
	}

	// -----------------
	// Accessors
	// -----------------

	public SearchToken getSearchToken() {
		return searchToken;
	}

	public void setSearchToken(SearchToken searchToken) {
		this.searchToken = searchToken;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	/**
	 * Reads the same field as isLimitReached. This bean-style name pairs with setLimitReached.
	 */
	public boolean getLimitReached() {
		return limitReached;
	}

	public void setLimitReached(boolean limitReached) {
		this.limitReached = limitReached;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		// Adds Object's toString output (class name and hash) ahead of the listed fields.
		sb.appendSuper(super.toString());
		sb.append("searchToken", this.searchToken);
		sb.append("limitReached", this.limitReached);
		return sb.toString();
	}
	
}
