package com.ralnoro.lsaf.svcs.content.repository.client;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This object contains the results of a repository search and a flag that indicates
 * whether the maximum number of items were found. 
 *  
 */
public class RepositorySearchResults implements Serializable {

	/** auto-generated */
	private static final long serialVersionUID = 1L;
	/**
	 * Null after the empty constructor, and getResults then returns null. toString handles that
	 * case.
	 */
	private List<RepositoryNode> results;
	/**
	 * False unless given to the constructor or set.
	 */
	private boolean limitReached = false;
	
	/** empty constructor */
	public RepositorySearchResults(){}
	
	/**
	 * Creates a RepositorySearchResults object
	 * 
	 * @param results <List> of RepositoryNode objects
	 */
	public RepositorySearchResults(List<RepositoryNode> results){
		this.results = results;
	}
	
	/**
	 * Creates a complete RepositorySearchResults object
	 * 
	 * @param results <List> of RepositoryNode objects
	 * @param limitReached <boolean> indicating whether max items were found
	 */
	public RepositorySearchResults(List<RepositoryNode> results, boolean limitReached){
		this.results = results;
		this.limitReached = limitReached;
	}
	
	/**
	 * Gets List of RepositoryNode objects
	 * 
	 * @return <List> of RepositoryNode objects
	 */
	public List<RepositoryNode> getResults() {
		return results;
	}
	
	/**
	 * Sets List of RepositoryNode objects
	 * 
	 * @param results <List> of RepositoryNode objects
	 */
	public void setResults(List<RepositoryNode> results) {
		this.results = results;
	}
	
	/**
	 * Gets flag indicating whether max items were found
	 * 
	 * @return <boolean> indicating whether max items were found
	 */
	public boolean isLimitReached() {
		return limitReached;
	}
	
	/**
	 * Gets flag indicating whether max items were found
	 * 
	 * @return <boolean> indicating whether max items were found
	 */
	public boolean getLimitReached() {
		// Reads the same field as isLimitReached. Both accessor names expose one flag.
		return limitReached;
	}	
	
	/**
	 * Sets flag indicating whether max items were found
	 * 
	 * @param limitReached <boolean> indicating whether max items were found
	 */
	public void setLimitReached(boolean limitReached) {
		this.limitReached = limitReached;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		// Adds Object.toString, meaning the class name and hash, ahead of the fields.
		sb.appendSuper(super.toString());
		// Prints the count rather than the nodes, to keep output short. A null list prints 0, so
		// an unset list and an empty one look the same.
		sb.append("resultsSize", this.results == null ? 0 : this.results.size());
		sb.append("limitReached", this.limitReached);
		return(sb.toString());
	}

	
	
}
