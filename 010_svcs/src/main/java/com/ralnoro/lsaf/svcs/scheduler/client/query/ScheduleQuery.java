package com.ralnoro.lsaf.svcs.scheduler.client.query;

import java.io.Serializable;

/**
 * Serializable search criteria for schedules. Owner, name and token start null; sort starts as a
 * fresh ScheduleSort, and the token ties the query to cached results of an earlier search.
 */
public class ScheduleQuery implements Serializable {

  private static final long serialVersionUID = 1L;

  /*
   * user information
   */
  private String owner = null;

  /*
   * query fields
   */
  private String name = null;

  /*
   * show schedule Sort
   */
  private ScheduleSort sort = new ScheduleSort();

  /*
   * a search token pointing to prior results for paging or sorting.
   */
  private ScheduleSearchToken token;

  public ScheduleQuery() {
  }

  /**
   * Returns the owner
   * 
   * @return String
   */
  public String getOwner() {
    return owner;
  }

  /**
   * Sets the owner
   * 
   * @param owner
   *          The owner to set
   */
  public void setOwner(String owner) {
    this.owner = owner;
  }

  /**
   * Returns the name
   * 
   * @return String
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the name
   * 
   * @param name
   *          The name to set
   */
  public void setName(String name) {
    this.name = name;
  }  

  /**
   * <p>
   * Returns the ScheduleSort instance, which describe how the results are ordered
   * </p>
   * 
   * @return ScheduleSort.
   */
  public ScheduleSort getSort() {
    // Never null unless setSort(null) was called, since the field starts as a new ScheduleSort.
    return sort;
  }

  /**
   * <p>
   * Sets the ScheduleSort instance, which describe how the results should be ordered
   * </p>
   * 
   * @param sort
   *          the ScheduleSort to set.
   */
  public void setSort(ScheduleSort sort) {
    this.sort = sort;
  }

  /**
   * <p>
   * Returns the search token, a reference to the cached results of a previous query.
   * 
   * The token is used when fetching a new page with a query, or to display the query results in a
   * different sort order.
   * </p>
   * 
   * @return ScheduleSearchToken.
   */
  public ScheduleSearchToken getToken() {
    return this.token;
  }

  /**
   * <p>
   * Sets the search token, a reference to the cached results of a previous query.
   * 
   * The token is used when fetching a new page with a query, or to display the query results in a
   * different sort order.
   * </p>
   * 
   * @param token
   *          the ScheduleSearchToken to set.
   */
  public void setToken(ScheduleSearchToken token) {
    this.token = token;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  public String toString() {
    // Sort and token are left out of this text.
    return "ScheduleQuery [ owner=" + owner + ", name=" + name + "]";
  }
}
