package com.ralnoro.hls.security.acl;

import com.ralnoro.hls.common.Identifiable;

/**
 * An object whose access is controlled by an acl.
 */
public interface AclSecurable extends Identifiable {
}
