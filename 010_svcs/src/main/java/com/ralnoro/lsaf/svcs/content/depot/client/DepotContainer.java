/*
 * Types a depot node as a container that can be secured by access control lists; it adds no state
 * of its own and hands every constructor argument to DepotNode unchanged.
 */
package com.ralnoro.lsaf.svcs.content.depot.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.security.acl.client.AclContainerSecurable;

import java.util.List;

/**
 * A container (folder) node of a depot.
 */
public class DepotContainer extends DepotNode implements AclContainerSecurable {
	private static final long serialVersionUID = 1L;

	public DepotContainer() {
		super();
	}

	public DepotContainer(String objectType, String name, String path, String identifier, List<Attribute> attributes) {
		super(objectType, name, path, identifier, attributes);
	}
}
