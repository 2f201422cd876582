package com.ralnoro.lsaf.svcs.security.principal.client;

import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;

/**
 * Represents a context to which a principal can be granted privileges
 */
public interface PrincipalContext extends Identifiable {

}
