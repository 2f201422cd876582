package com.ralnoro.lsaf.svcs.content.search.client.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Where a query searches: the paths of the containers to search, each with its descendants.
 */
public class Scope implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<String> paths = new ArrayList<String>();

	public Scope() {
	}

	public Scope(List<String> paths) {
		this.paths = paths;
	}

	public List<String> getPaths() {
		return paths;
	}

	public void setPaths(List<String> paths) {
		this.paths = paths;
	}

	@Override
	public String toString() {
		return "Scope [paths=" + paths + "]";
	}
}
