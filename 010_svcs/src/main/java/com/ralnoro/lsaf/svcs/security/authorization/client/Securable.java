package com.ralnoro.lsaf.svcs.security.authorization.client;

import com.ralnoro.lsaf.svcs.core.common.client.Referenceable;

/**
 * Feature that can have permissions set on it.
 */
public interface Securable extends Referenceable {
}
