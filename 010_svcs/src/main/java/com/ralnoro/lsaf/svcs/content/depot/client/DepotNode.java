package com.ralnoro.lsaf.svcs.content.depot.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractSynchronizable;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.util.List;

/**
 * Common information of the nodes of a depot, containers and files: identifier, object type,
 * name, path and attributes (e.g. "lastModified").
 */
public class DepotNode extends AbstractSynchronizable {
	private static final long serialVersionUID = 1L;

	public DepotNode() {
		super();
	}

	public DepotNode(String objectType, String name, String path, String identifier, List<Attribute> attributes) {
		super(objectType, name, path, identifier, attributes);
	}
}
