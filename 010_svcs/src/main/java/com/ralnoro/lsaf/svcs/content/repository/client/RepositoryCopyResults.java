package com.ralnoro.lsaf.svcs.content.repository.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the RepositoryNode of the newly copied item and a List of files 
 * and containers that were included in the copy operation.
 *  
 */
public class RepositoryCopyResults implements Serializable{

	/** auto-generated */
	private static final long serialVersionUID = 1L;
	/**
	 * Null after the empty constructor until it is set.
	 */
	private RepositoryNode repositoryNode;
	/**
	 * Both path lists start empty rather than null, so callers can add to them at once. The
	 * setters can still replace them with null.
	 */
	private List<String> newContainerPaths = new ArrayList<String>();
	private List<String> newFilePaths = new ArrayList<String>();

	/** empty constructor */
	public RepositoryCopyResults() {}
	
	/**
	 * Creates a complete <RepositoryCopyResults>
	 * 
	 * @param repositoryNode represents the data object that was copied
	 */
	public RepositoryCopyResults(RepositoryNode repositoryNode){
		// Only the node is set here. Both path lists stay empty until they are filled or replaced.
		this.repositoryNode = repositoryNode;
	}
	
	/**
	 * @return <RepositoryNode> the data object that was newly copied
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
	 * @return the newContainerPaths
	 */
	public List<String> getNewContainerPaths() {
		// Returns the live list, not a copy, so callers add new paths through it.
		return newContainerPaths;
	}

	/**
	 * @param newContainerPaths the newContainerPaths to set
	 */
	public void setNewContainerPaths(List<String> newContainerPaths) {
		this.newContainerPaths = newContainerPaths;
	}

	/**
	 * @return the newFilePaths
	 */
	public List<String> getNewFilePaths() {
		return newFilePaths;
	}

	/**
	 * @param newFilePaths the newFilePaths to set
	 */
	public void setNewFilePaths(List<String> newFilePaths) {
		this.newFilePaths = newFilePaths;
	}

}
