package com.ralnoro.lsaf.svcs.content.repository.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the RepositoryNode of the newly moved item, and depending on 
 * whether the item moved is a container, a List of child paths.
 *  
 */
public class RepositoryMoveResults implements Serializable{

	/** auto-generated */
	private static final long serialVersionUID = 1L;
	private RepositoryNode repositoryNode;
	/**
	 * Starts empty. It stays empty when the moved item is not a container, or when nothing fills
	 * it.
	 */
	private List<String> childPaths = new ArrayList<String>();

	/** empty constructor */
	public RepositoryMoveResults() {}
	
	/**
	 * Creates a complete <RepositoryMoveResults>
	 * 
	 * @param repositoryNode represents the data object that was moved
	 */
	public RepositoryMoveResults(RepositoryNode repositoryNode){
		// Child paths stay empty until they are added or replaced.
		this.repositoryNode = repositoryNode;
	}
	
	/**
	 * @return <RepositoryNode> the data object that was moved
	 */
	public RepositoryNode getRepositoryNode() {
		return repositoryNode;
	}

	/**
	 * @param repositoryNode the repositoryNode to set
	 */
	public void setRepositoryNode(RepositoryNode repositoryNode) {
		this.repositoryNode = repositoryNode;
	}

	/**
	 * @return the childPaths
	 */
	public List<String> getChildPaths() {
		// Returns the live list, not a copy.
		return childPaths;
	}

	/**
	 * @param childPaths the childPaths to set
	 */
	public void setChildPaths(List<String> childPaths) {
		this.childPaths = childPaths;
	}

}
