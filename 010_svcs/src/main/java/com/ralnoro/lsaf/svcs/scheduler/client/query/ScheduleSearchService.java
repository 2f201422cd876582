/*
 * Defines how schedules are searched. A query runs through search, and later calls identify those
 * prior results by a ScheduleSearchToken. With the token, resort reorders the results, getResults
 * returns one page, clearResults drops them and resultsExist checks them. The two owner update
 * methods also take a token and act on either chosen items or all results. They report through an
 * ActionStatus rather than throwing.
 */
package com.ralnoro.lsaf.svcs.scheduler.client.query;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.util.List;
import java.util.Set;

public interface ScheduleSearchService {

  public int getSearchLimit();
  public ScheduleQuery getQuery();
  public ScheduleSearchResults search(ScheduleQuery query) throws ScheduleSearchException;
  public void resort(ScheduleSearchToken token, ScheduleSort filteredSort) throws ScheduleSearchException;
  public List<ScheduleSearchResultItem> getResults(ScheduleSearchToken token, int start, int recordsPerPage) throws ScheduleSearchException;
  public void clearResults(ScheduleSearchToken token);
  public boolean resultsExist(ScheduleSearchToken token);
  public ActionStatus updateScheduleOwners(ScheduleSearchToken token, Set<? extends ScheduleSearchResultItem> items, String destinationOwnerID, UserDescriptor userDescriptor);
  public ActionStatus updateAllScheduleOwners(ScheduleSearchToken token,  String destinationOwnerID, UserDescriptor userDescriptor);
}
