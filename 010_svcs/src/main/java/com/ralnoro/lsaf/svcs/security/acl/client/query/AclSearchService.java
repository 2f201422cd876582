/*
 * Contract for running ACL searches and acting on their results. search takes a query and returns
 * an AclSearchResults; the remaining calls are keyed by an AclSearchToken, which identifies one
 * result set to re-sort, page through, test for or clear.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.query;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.security.acl.client.AclContainerSecurable;
import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;
import com.ralnoro.lsaf.svcs.security.acl.client.AclUser;
import com.ralnoro.lsaf.svcs.security.acl.client.exception.AclSearchException;

import java.util.List;
import java.util.Set;

public interface AclSearchService {
	
	int getSearchLimit();
	
	AclQuery getQuery();
	
	AclSearchResults search(AclQuery query) throws AclSearchException;
	
	/**
	 * Changes only the order of the result set named by the token; nothing is returned.
	 */
	void resort(AclSearchToken searchToken, AclSort sort) throws AclSearchException;
	
	/**
	 * Returns the rows between startRow and endRow of the token's result set, in its current sort
	 * order.
	 */
	List<AclSearchResultItem> getResults(AclSearchToken searchToken, int startRow, int endRow) throws AclSearchException;
	
	void clearResults(AclSearchToken searchToken);
	
	boolean resultsExist(AclSearchToken searchToken);
	
	/**
	 * The four update methods declare no checked exception; their outcome comes back in the
	 * returned ActionStatus instead.
	 */
	ActionStatus updateAclOwners(AclSearchToken searchToken, Set<? extends AclSecurable> aclSecurables, String oldAclOwnerId, AclUser newAclOwnerPrincipal, boolean applyRecursively);
	
	ActionStatus updateAclDefaultOwners(AclSearchToken searchToken, Set<? extends AclContainerSecurable> aclContainerSecurables, String oldAclOwnerId, AclUser newAclOwnerPrincipal, boolean applyRecursively);
	
	/**
	 * Unlike updateAclOwners, it takes no securable set, applying the owner change to the token's
	 * results as a whole.
	 */
	ActionStatus updateAllAclOwners(AclSearchToken searchToken, String oldAclOwnerId, AclUser newAclOwnerPrincipal, boolean applyRecursively);
	
	ActionStatus updateAllAclDefaultOwners(AclSearchToken searchToken, String oldAclOwnerId, AclUser newAclOwnerPrincipal, boolean applyRecursively);	

}
