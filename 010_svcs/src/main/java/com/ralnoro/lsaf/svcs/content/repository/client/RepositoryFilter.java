package com.ralnoro.lsaf.svcs.content.repository.client;

/**
 * Provides a filter interface for repository nodes, allowing callers to
 * limit a list of nodes.
 * 
 */
public interface RepositoryFilter {

	/**
	 * Returns true if the specified RepositoryNode should be included.
	 * 
	 * @param node <RepositoryNode>
	 * @return <boolean> true if the node should be included, otherwise false.
	 */
	public boolean accept(RepositoryNode node);
}
