package com.ralnoro.lsaf.svcs.content.tenant.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractAttributable;
import com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeContext;

/**
 * The tenant the server runs for; the context of the global privileges.
 */
public class Tenant extends AbstractAttributable implements PrivilegeContext {
	private static final long serialVersionUID = 1L;

	public static final String OBJECT_TYPE = "sas:tenant";

	public Tenant() {
		super(OBJECT_TYPE);
	}

	public Tenant(String name, String path, String identifier) {
		super(OBJECT_TYPE, name, path, identifier);
	}
}
