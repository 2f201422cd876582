/*
 * Holds one privilege, for managing extended attributes, built from the TypeMessages accessor and
 * a message key.
 */
package com.ralnoro.lsaf.svcs.core.type.client;

import com.ralnoro.lsaf.svcs.core.type.server.TypeMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

/**
 * Type privileges.
 */
public final class TypePrivileges {

  private TypePrivileges() {
    // do nothing
  }

  /**
   * Built once at class initialization, so a failure here surfaces on first use of the class.
   */
  public static final Privilege PRIVILEGE_MANAGE_EXTENDED_ATTRIBUTES =
      PrivilegeUtils.generateLocalizedPrivilege(TypeMessages.getAccessor(), "PRIVILEGE_MANAGE_EXTENDED_ATTRIBUTES");

}
