package com.ralnoro.lsaf.svcs.core.common.client;

/**
 * Information about the results returned from a query: the row count and whether the limit was reached.
 */
public interface QueryResultsInfo
{
	int 		getRowCount();

	/**
	 * Read together with getRowCount: true means the rows returned reached the query's limit.
	 */
	boolean		isLimitReached();

}
