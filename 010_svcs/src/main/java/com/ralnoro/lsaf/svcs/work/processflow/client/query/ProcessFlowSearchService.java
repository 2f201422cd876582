/*
 * Contract for searching process flows and then acting on held results named by a
 * ProcessFlowSearchToken. Results can be re-sorted, read a page at a time, checked for, cleared,
 * or have owners changed for chosen flows or for all of them.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client.query;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.util.List;
import java.util.Set;

public interface ProcessFlowSearchService {

    int getSearchLimit();

    ProcessFlowQuery getQuery();

    ProcessFlowSearchResults search(ProcessFlowQuery query) throws ProcessFlowSearchException;

    void resort(ProcessFlowSearchToken searchToken, ProcessFlowSort sort) throws ProcessFlowSearchException;

    /**
     * startingIndex and maxResults pick one page out of the results held under the token.
     */
    List<ProcessFlowSearchResultItem> getResults(ProcessFlowSearchToken searchToken, int startingIndex, int maxResults)
            throws ProcessFlowSearchException;

    void clearResults(ProcessFlowSearchToken searchToken);

    boolean resultsExist(ProcessFlowSearchToken searchToken);

    /**
     * Changes owners only for the given items, where updateAllProcessFlowOwners covers every
     * result under the token; both report the outcome through ActionStatus and declare no checked
     * exceptions.
     */
    ActionStatus updateProcessFlowOwners(ProcessFlowSearchToken searchToken, Set<? extends ProcessFlowSearchResultItem> processFlowsToUpdate, String comment, UserDescriptor owner,
            boolean notifyOwner);

    ActionStatus updateAllProcessFlowOwners(ProcessFlowSearchToken searchToken, String comment, UserDescriptor owner, boolean notifyOwner);
}
