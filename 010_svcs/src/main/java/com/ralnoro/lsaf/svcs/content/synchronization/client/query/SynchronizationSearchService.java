package com.ralnoro.lsaf.svcs.content.synchronization.client.query;

import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinSpecifier;
import com.ralnoro.lsaf.svcs.content.synchronization.client.VersionSpecification;
import com.ralnoro.lsaf.svcs.content.synchronization.client.exception.SynchronizationEntrySearchException;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

import java.util.List;
import java.util.Set;

/**
 * The synchronization service allows querying a list of synchronization entries using {@link SynchronizationQuery}
 * and details information available from {@link SynchronizationSearchResultItem}
 *
 */
public interface SynchronizationSearchService {

    /**
     * @return the maximum number of items to return from the search
     */
    int getSearchLimit();

    /**
     * Creates a SynchronizationQuery
     */
    SynchronizationQuery getQuery();

    /**
     * @param query
     * @return The number of entries for query passed in.
     */
    SynchronizationSearchResultsInfo search(SynchronizationQuery query) throws SynchronizationEntrySearchException;


    /**
     * Re-sorts the result cached results represented by the given token using the provided sorting criteria.
     *
     * @param token The token representing the cached result
     * @param sort Criteria to re-sort the results
     *
     * @throws SynchronizationEntrySearchException
     */
    void resort(SynchronizationSearchToken token, SynchronizationSort sort)
            throws SynchronizationEntrySearchException;

    /**
     * @param  offset - the value to start returning entries from, typically '0'
     * @param  limit - the max number of entries to return
     * @return The list of entries for the specified range
     */
    List<SynchronizationSearchResultItem> getResults(SynchronizationSearchToken token, int offset, int limit)
            throws SynchronizationEntrySearchException;

    /**
     * Clear the result cached represented by the given token.
     *
     * @param token The token representing the cached results
     */
    void clearResults(SynchronizationSearchToken token);

    /**
     * @return true if search results represented by the given token is still exists in the cache
     * @param token Token that represents a specific search result set (and all changes like sorting, offset, limit)
     */
    boolean resultsExist(SynchronizationSearchToken token);

    /**
     * Undo checkout of the supplied, checked out entries in the current search results.
     *
     * @param token The token that represents a specific search result set
     * @param items The set of items to undo checkout for
     *
     * @return {@link ActionStatus} for this operation
     */
    ActionStatus undoCheckoutItems(SynchronizationSearchToken token, Set<SynchronizationSearchResultItem> items);

    /**
     * Undo checkout all the checked out entries in the current search results.
     *
     * @param token The token that represents a specific search result set
     *
     * @return {@link ActionStatus} for this operation
     */
    ActionStatus undoCheckoutAll(SynchronizationSearchToken token);

    /**
     * Revert the supplied set of items in the current search results.
     *
     * @param token The token that represents a specific search result set
     * @param items The set of items to revert
     *
     * @return {@link ActionStatus} for this operation
     */
    ActionStatus revertItems(SynchronizationSearchToken token, Set<SynchronizationSearchResultItem> items);

    /**
     * Revert all of the checked out entries in the current search results.
     *
     * @param token The token that represents a specific search result set
     *
     * @return {@link ActionStatus} for this operation
     */
    ActionStatus revertAll(SynchronizationSearchToken token);

    /**
     * Check in the supplied, checked out entries in the current search results.
     *
     * @param token The token that represents a specific synchronization set
     * @param versionSpec the version specifier used when checking in item
     * @param comment The comment to attach to newly checked in entries.
     *
     * @return {@link ActionStatus} for this operation
     */
    ActionStatus checkinItems(SynchronizationSearchToken token,
                              Set<VersionSpecification> versionSpec,
                              String comment);

    /**
     * Check in all of the checked out entries in the current search results.
     *
     * @param token The token that represents a specific synchronization set
     * @param specifier the checkin specifier for the operation
     *
     * @return {@link ActionStatus} for this operation
     */
    ActionStatus checkinAll(SynchronizationSearchToken token, CheckinSpecifier specifier);
}
