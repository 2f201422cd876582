// Part of the stand-ins for the platform's organization, project and analysis services: their one
// lock (they call each other), their folders in the repository, made, changed and deleted through
// the platform's depot service, and the attributes that the server sets on them.
package com.ralnoro.lsaf.svcs.content.organization.server;

import com.ralnoro.lsaf.svcs.content.depot.client.Depot;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotContainer;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotNode;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotService;
import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.core.common.client.Stateable;
import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The repository folders and server-set attributes of organizations, projects and analyses.
 */
public final class ContentFolders {

	/** The lock that the organization, project and analysis stand-ins hold while they work. */
	public static final Object LOCK = new Object();

	/** The depot folder under a project or analysis folder, where its files go. */
	private static final String FILES = "Files";

	/** The attributes that the server sets (the created and last modified mixins). */
	private static final List<String> SERVER_ATTRIBUTES = Arrays.asList(TypeConstants.TYPE_ATTRIBUTE_CREATED,
			TypeConstants.TYPE_ATTRIBUTE_CREATED_BY, TypeConstants.TYPE_ATTRIBUTE_LAST_MODIFIED,
			TypeConstants.TYPE_ATTRIBUTE_LAST_MODIFIED_BY);

	private final DepotService depotService;

	public ContentFolders(DepotService depotService) {
		this.depotService = depotService;
	}

	public static String childPath(String parentPath, String name) {
		return parentPath.endsWith("/") ? parentPath + name : parentPath + "/" + name;
	}

	public static String currentUserId() {
		return ServerSecurityContext.getCurrentUserId();
	}

	// ----------------------------------------------------------------------------- attributes

	/**
	 * Gives the attributes a caller may set: the given ones without those the server sets.
	 */
	private static List<Attribute> callerAttributes(List<Attribute> attributes) {
		List<Attribute> rval = new ArrayList<Attribute>();
		if (attributes != null) {
			for (Attribute a : attributes) {
				if (a != null && a.getName() != null && !SERVER_ATTRIBUTES.contains(a.getName())) {
					rval.add(new Attribute(a.getName(), a.getValue()));
				}
			}
		}
		return rval;
	}

	/**
	 * Gives the new attributes of an object: the caller's, the created attributes kept from
	 * before (or set now for a new object) and the last modified attributes set now.
	 */
	public static List<Attribute> stamp(List<Attribute> callerAttributes, List<Attribute> before) {
		List<Attribute> rval = callerAttributes(callerAttributes);
		Date now = new Date();
		String userId = currentUserId();
		rval.add(find(before, TypeConstants.TYPE_ATTRIBUTE_CREATED, now));
		rval.add(find(before, TypeConstants.TYPE_ATTRIBUTE_CREATED_BY, userId));
		rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_LAST_MODIFIED, now));
		rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_LAST_MODIFIED_BY, userId));
		return rval;
	}

	private static Attribute find(List<Attribute> attributes, String name, Serializable otherwise) {
		if (attributes != null) {
			for (Attribute a : attributes) {
				if (name.equals(a.getName())) {
					return new Attribute(name, a.getValue());
				}
			}
		}
		return new Attribute(name, otherwise);
	}

	/**
	 * Copies a list of attributes, each attribute copied.
	 */
	public static List<Attribute> copy(List<Attribute> attributes) {
		List<Attribute> rval = new ArrayList<Attribute>();
		for (Attribute a : attributes) {
			rval.add(a.clone());
		}
		return rval;
	}

	/**
	 * Gives the attributes that the folder of an object shows: the object's attributes with its
	 * lead, state and state comment where it has them.
	 */
	public static List<Attribute> folderAttributes(List<Attribute> attributes, String lead, Stateable.State state,
			String stateComment) {
		List<Attribute> rval = copy(attributes);
		if (lead != null) {
			rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_LEAD, lead));
		}
		if (state != null) {
			rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_STATE, state.name()));
			rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_STATE_COMMENT, stateComment));
		}
		return rval;
	}

	// ----------------------------------------------------------------------------- folders

	public boolean exists(String path) {
		return depotService.existsByPath(path);
	}

	/**
	 * Makes the folder of an object, of the object's type and with its attributes, and when asked
	 * the depot folder for its files inside it.
	 *
	 * @return the folder made
	 */
	public DepotContainer create(String parentPath, String name, String objectType, List<Attribute> attributes,
			boolean withFiles) {
		try {
			DepotContainer parent = (DepotContainer) depotService.getByPath(parentPath);
			DepotContainer folder = depotService.createContainer(parent, name);
			folder.setObjectType(objectType);
			folder.setAttributes(copy(attributes));
			folder = (DepotContainer) depotService.update(folder);
			if (withFiles) {
				DepotContainer files = depotService.createContainer(folder, FILES);
				files.setObjectType(Depot.OBJECT_TYPE);
				depotService.update(files);
			}
			return folder;
		} catch (AbstractCheckedException e) {
			throw new IllegalStateException("The folder " + childPath(parentPath, name) + " could not be made: "
					+ e.getMessage(), e);
		}
	}

	/**
	 * Sets the attributes of the folder at the path.
	 */
	public void setAttributes(String path, List<Attribute> attributes) {
		try {
			DepotNode folder = depotService.getByPath(path);
			folder.setAttributes(copy(attributes));
			depotService.update(folder);
		} catch (AbstractCheckedException e) {
			throw new IllegalStateException("The folder " + path + " could not be changed: " + e.getMessage(), e);
		}
	}

	public void rename(String path, String newName) {
		try {
			depotService.rename(depotService.getByPath(path), newName);
		} catch (AbstractCheckedException e) {
			throw new IllegalStateException("The folder " + path + " could not be renamed: " + e.getMessage(), e);
		}
	}

	/**
	 * Deletes the folder at the path with all it holds.
	 *
	 * @return the paths of the files deleted for good, as the depot service gives them
	 */
	public List<String> delete(String path) {
		try {
			List<String> deleted = depotService.deleteNode(depotService.getByPath(path));
			return deleted == null ? new ArrayList<String>() : deleted;
		} catch (AbstractCheckedException e) {
			throw new IllegalStateException("The folder " + path + " could not be deleted: " + e.getMessage(), e);
		}
	}
}
