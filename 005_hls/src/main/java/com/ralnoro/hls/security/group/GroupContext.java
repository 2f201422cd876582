package com.ralnoro.hls.security.group;

import com.ralnoro.hls.common.Identifiable;

/**
 * An object in whose scope groups are defined, such as an organization, project or analysis.
 */
public interface GroupContext extends Identifiable {
}
