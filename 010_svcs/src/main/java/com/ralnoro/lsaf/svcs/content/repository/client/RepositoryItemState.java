package com.ralnoro.lsaf.svcs.content.repository.client;

import java.io.Serializable;

/**
 * 
 *Item State describes the attributes of a repository item that change based on a change
 *of state. A RepositoryItemState object will contain the current state of a
 *RepositoryItem.
 *  
 *
 */
public interface RepositoryItemState extends Serializable {
	
	/**
	 * @return the identifier of the parent RepositoryItem
	 */
	String getIdentifier();

	/**
	 * @return the name of the state.
	 */
	String getName();

	/**
	 * @return true if metadata changes are allowed on the RepositoryItem when it is assigned this state.
	 */
	boolean isMetadataWriteable();

	/**
	 * @return true if content changes are allowed on the RepositoryItem when it is assigned this state.
	 */
	boolean isContentWriteable();
	
	/**
	 * @return true if the RepositoryItem can be deleted when it is assigned this state.
	 */
	boolean isDeleteable();

}
