package com.ralnoro.hls.security.membership;

import com.ralnoro.hls.common.Identifiable;

/**
 * An object that has members, such as an organization, project or analysis.
 */
public interface MembershipContext extends Identifiable {
}
