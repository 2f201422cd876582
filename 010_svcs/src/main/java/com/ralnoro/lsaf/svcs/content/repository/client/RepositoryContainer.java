package com.ralnoro.lsaf.svcs.content.repository.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.util.List;

/**
 * Contains information about a container object in a repository.
 * 
 */
public class RepositoryContainer extends RepositoryNode {

	/** auto-generated */
	private static final long serialVersionUID = 1L;

	/** empty constructor */
	public RepositoryContainer(){}
	
	/**
	 * Creates a complete <RepositoryContainer>
	 * 
	 * @param modelID
	 *            a <String> that represents the object type of this
	 *            <RepositoryContainer>
	 * @param name
	 *            the <String> name of this <RepositoryContainer>
	 * @param parentPath
	 *            the <String> path of this <RepositoryContainer>
	 * @param identifier
	 *            a <String> representing an identifier of this
	 *            <RepositoryContainer>
	 * @param mixins
	 * @param attributes
	 */
	public RepositoryContainer(String modelID, String name, String parentPath,
			String identifier, List<String> mixins, List<Attribute> attributes) {
		// RepositoryNode keeps this mixins list by reference, so later changes to the caller's
		// list show up on the node.
		super(modelID, name, parentPath, identifier, mixins, attributes);
	}

	@Override
	public String toString() {
		// Only identifier and path are printed here, not the mixins and locked flag that
		// RepositoryNode.toString includes.
		return("RepositoryContainer [identifier="+this.getIdentifier()+", path="+this.getPath()+"]");
	}
}
