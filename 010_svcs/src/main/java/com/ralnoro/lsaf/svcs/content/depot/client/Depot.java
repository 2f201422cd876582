package com.ralnoro.lsaf.svcs.content.depot.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractAttributable;

/**
 * A depot: a top-level repository location holding depot containers and files.
 */
public class Depot extends AbstractAttributable {
	private static final long serialVersionUID = 1L;

	public static final String OBJECT_TYPE = "sas:depot";

	public Depot() {
		super(OBJECT_TYPE);
	}

	public Depot(String name, String path, String identifier) {
		super(OBJECT_TYPE, name, path, identifier);
	}
}
