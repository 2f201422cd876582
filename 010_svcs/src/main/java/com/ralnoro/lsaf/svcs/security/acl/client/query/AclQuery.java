package com.ralnoro.lsaf.svcs.security.acl.client.query;

import java.io.Serializable;

/**
 * Criteria of an Acl search: the owner whose Acls are sought and the path under which to look,
 * with the sort of the results and the token of an earlier search.
 */
public class AclQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String owner = null;
	private String path = null;
	/**
	 * Starts as a new AclSort, so getSort is never null unless setSort(null) was called.
	 */
	private AclSort sort = new AclSort();
	private AclSearchToken token;

	public AclQuery() {
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public AclSort getSort() {
		return sort;
	}

	public void setSort(AclSort sort) {
		this.sort = sort;
	}

	public AclSearchToken getToken() {
		return token;
	}

	public void setToken(AclSearchToken token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "AclQuery [owner=" + owner + ", path=" + path + "]";
	}
}
