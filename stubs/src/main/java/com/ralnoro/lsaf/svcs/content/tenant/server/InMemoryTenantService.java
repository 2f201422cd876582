// Stand-in for the platform's tenant service: the host serves one tenant, whose name comes from the
// host's settings (platform-security.xml); its identifier is made when the bean is created. The
// global privileges are granted in it.
package com.ralnoro.lsaf.svcs.content.tenant.server;

import com.ralnoro.lsaf.svcs.content.tenant.client.Tenant;
import com.ralnoro.lsaf.svcs.content.tenant.client.TenantService;

import java.util.UUID;

/**
 * Hands out the one tenant of the host.
 */
public class InMemoryTenantService implements TenantService {

	private final String identifier = UUID.randomUUID().toString();

	private String name;

	public void setName(String name) {
		this.name = name;
	}

	/** A copy of the host's tenant. */
	@Override
	public Tenant getCurrentTenant() {
		return new Tenant(name, "/", identifier);
	}
}
