package com.ralnoro.lsaf.svcs.core.lock.client;

import com.ralnoro.lsaf.svcs.core.lock.server.LockingMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

/**
 * A list of privileges defined by the locking module
 */
public final class LockingPrivileges {

  /**
   * Private constructor: this class only holds the static locking privilege and is never
   * instantiated.
   */
  private LockingPrivileges() {
  }

  /** Privilege to manage locked objects */
  public static final Privilege PRIVILEGE_MANAGE_LOCKS = PrivilegeUtils.generateLocalizedPrivilege(LockingMessages.getAccessor(), "PRIVILEGE_MANAGE_LOCKS");

}
