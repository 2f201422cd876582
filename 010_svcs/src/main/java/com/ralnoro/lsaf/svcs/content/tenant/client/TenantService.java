package com.ralnoro.lsaf.svcs.content.tenant.client;

/**
 * The Tenant Service provides current context tenant information
 *
 */
public interface TenantService {
    /**
     * Returns the tenant for the current request
     * @return the tenant for the current request
     */
    Tenant getCurrentTenant();
}
