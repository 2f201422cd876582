package com.ralnoro.lsaf.svcs.scheduler.client.query;

import com.ralnoro.lsaf.svcs.core.common.client.QueryResultsInfo;

import java.io.Serializable;

/**
 * Summary of one schedule search: the query that ran, its row count and whether the service's hit
 * limit was reached.
 */
public class ScheduleSearchResults implements QueryResultsInfo, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * <p>
   * total number of records returned by the query
   * </p>
   */
  private int rowCount = -1;

  /**
   * <p>
   * query information
   * </p>
   */
  private ScheduleQuery query;

  /**
   * <p>
   * result limit has the max number of hits been reached?
   * </p>
   */
  private boolean limitReached;

  public ScheduleSearchResults() {
  }

  /**
   * <p>
   * Returns the total number of records found for the query.
   * </p>
   * 
   * @return int - number of matches
   */
  public int getRowCount() {
    // Returns -1 until setRowCount is called, which keeps an unset count apart from zero matches.
    return rowCount;
  }

  /**
   * <p>
   * Returns true if the returned number of records equals a limit set forth by the search service.
   * </p>
   * 
   * @return boolean - true - search results limited to the search service set limit; false -
   *         otherwise (search results may be the entire result set or a user set limit)
   */
  public boolean isLimitReached() {
    return limitReached;
  }

  public ScheduleQuery getQuery() {
    return query;
  }

  public void setQuery(ScheduleQuery query) {
    this.query = query;
  }

  /**
   * <p>
   * Sets the rowCount of the results.
   * </p>
   * 
   * @param rowCount
   *          - new value
   */
  public void setRowCount(int rowCount) {
    this.rowCount = rowCount;
  }

  /**
   * <p>
   * Returns the limitReached attribute of the results.
   * </p>
   * 
   * @return limitReached as the return value.
   */
  public boolean getLimitReached() {
    // Reads the same field as isLimitReached; both bean-style names are offered.
    return this.limitReached;
  }

  /**
   * <p>
   * Sets the limitReached of the results.
   * </p>
   * 
   * @param limitReached
   *          - new value
   */
  public void setLimitReached(boolean limitReached) {
    this.limitReached = limitReached;
  }

  public String toString() {
    // limitReached is not part of this text.
    return "ScheduleSearchResults [rowCount=" + rowCount + ", query=" + query + "]";
  }
}
