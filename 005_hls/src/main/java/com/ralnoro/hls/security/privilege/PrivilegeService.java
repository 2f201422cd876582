package com.ralnoro.hls.security.privilege;

import java.util.Set;

/**
 * Lists the privileges that roles may carry in a context.
 */
public interface PrivilegeService {

    Set<Privilege> getAvailablePrivileges(PrivilegeContext context);
}
