package com.ralnoro.lsaf.svcs.content.trashcan.client;

import java.io.Serializable;

/**
 * Criteria for a trashcan search: the path under which the items were deleted (scope) and the
 * user who deleted them ({@link TrashcanConstants#TRASHCAN_QUERY_ALL_USERS} for anyone; null for
 * the current user).
 */
public class TrashcanItemQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String scope;
	private String deletedBy;

	public TrashcanItemQuery() {
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getDeletedBy() {
		return deletedBy;
	}

	public void setDeletedBy(String deletedBy) {
		this.deletedBy = deletedBy;
	}

	@Override
	public String toString() {
		return "TrashcanItemQuery [scope=" + scope + ", deletedBy=" + deletedBy + "]";
	}
}
