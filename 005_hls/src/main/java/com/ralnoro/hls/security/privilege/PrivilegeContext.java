package com.ralnoro.hls.security.privilege;

import com.ralnoro.hls.common.Identifiable;

/**
 * An object in whose scope privileges are available, such as an organization, project or analysis.
 */
public interface PrivilegeContext extends Identifiable {
}
