package com.ralnoro.lsaf.svcs.content.repository.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractSynchronizable;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all the common information that is similar between
 * containers and files.
 * 
 */
public class RepositoryNode extends AbstractSynchronizable {

	/** auto-generated */
	private static final long serialVersionUID = 1L;
	/**
	 * Starts empty so addMixin works on a new node. The six-argument constructor and setMixins
	 * replace it by reference. After a null, addMixin and removeMixin throw NullPointerException,
	 * and an unmodifiable list rejects additions.
	 */
	private List<String> mixins = new ArrayList<String>();
	/**
	 * Defaults to false. getLocked and isLocked both read it.
	 */
	private boolean locked = false;
	
	/** empty constructor */
	public RepositoryNode(){}
	
	/**
	 * This constructor, and the two- and three-argument ones, leave mixins as the empty default
	 * list.
	 */
	public RepositoryNode(String objectType){
		super(objectType);
	}

	public RepositoryNode(String modelID, String name) {
		super(modelID, name);
	}

	/**
	 * Creates a complete <RepositoryNode>
	 * 
	 * @param modelID
	 *            type of this <RepositoryNode>
	 * @param name
	 *            the <String> name of this <RepositoryNode>
	 * @param path
	 *            the <String> path of this <RepositoryNode>
	 * @param identifier
	 *            a <String> representing an identifier of this
	 *            <RepositoryNode>
	 */
	public RepositoryNode(String modelID, String name,
			String path, String identifier) {
		super(modelID, name, path, identifier);
	}

	/**
	 * Creates a complete <RepositoryNode>
	 * 
	 * @param modelID
	 *            a <String> that represents the object type of this
	 *            <RepositoryNode>
	 * @param name
	 *            the <String> name of this <RepositoryNode>
	 * @param parentPath
	 *            the <String> path of this <RepositoryNode>
	 * @param identifier
	 *            a <String> representing an identifier of this
	 *            <RepositoryNode>
	 * @param mixins
	 * @param attributes
	 */
	public RepositoryNode(String modelID, String name, String parentPath,
			String identifier, List<String> mixins, List<Attribute> attributes) {
		super(modelID, name, parentPath, identifier, attributes);
		// Stored by reference, not copied.
		this.mixins = mixins;
	}

	public RepositoryNode(String modelID, String name, String parentPath) {
		super(modelID, name, parentPath);
	}

	/**
	 * @return list of assigned mixin names
	 */
	public List<String> getMixins() {
		return mixins;
	}

	/**
	 * Replaces the List of mixins with the specified one.
	 * 
	 * @param mixins List<String> containing all of the mixins that 
	 * you want be assigned to this RepositoryNode
	 */
	public void setMixins(List<String> mixins) {
		this.mixins = mixins;
	}

	/**
	 * Gets the current locked status and returns true if locked
	 * otherwise false.
	 * 
	 * @return <boolean> indicating file locked status
	 */
	public boolean getLocked() {
		return locked;
	}

	/**
	 * Sets the locked status.
	 * 
	 * @param locked <boolean> for a true locked status
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	/**
	 * Adds the specified mixin to the list of mixins for this 
	 * RepositoryNode.
	 * 
	 * @param mixin <String>
	 */
	public void addMixin(String mixin){
		// No duplicate check, so the same mixin can appear more than once.
		mixins.add(mixin);
	}

	/**
	 * Removes the specified mixin from the list of mixins for this 
	 * RepositoryNode.
	 * 
	 * @param mixin <String>
	 */
	public void removeMixin(String mixin){
		// Removes only the first matching entry. A mixin that is absent leaves the list unchanged.
		mixins.remove(mixin);
	}
	
	/**
	 * Gets the current locked status and returns true if locked
	 * otherwise false.
	 * 
	 * @return <boolean> indicating file locked status
	 */
	public boolean isLocked() {
		// Returns the same field as getLocked.
		return locked;
	}

	@Override
	public String toString() {
		// Prints mixins and locked as well. RepositoryContainer and RepositoryFile override this
		// with identifier and path only.
		return("RepositoryNode [mixins="+mixins+", locked="+locked+
				", identifier="+this.getIdentifier()+", path="+this.getPath()+"]");
	}

}
