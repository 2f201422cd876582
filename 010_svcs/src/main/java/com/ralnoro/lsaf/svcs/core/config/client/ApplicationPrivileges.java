package com.ralnoro.lsaf.svcs.core.config.client;

import com.ralnoro.lsaf.svcs.core.config.impl.ConfigurationMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

/**
 * A list of privileges defined by this module
 */
public final class ApplicationPrivileges {

  /**
   * Private constructor: this class only holds privilege constants and is never instantiated. Each
   * privilege is built once, when the class is loaded, from the configuration message accessor.
   */
  private ApplicationPrivileges() {
  }

  /** Privilege to manage the message of the day */
  public static final Privilege PRIVILEGE_MANAGE_MESSAGE_OF_THE_DAY = PrivilegeUtils.generateLocalizedPrivilege(ConfigurationMessages.getAccessor(),
      "PRIVILEGE_MANAGE_MESSAGE_OF_THE_DAY");

  /** Privilege to download */
  public static final Privilege PRIVILEGE_ALLOW_DOWNLOAD = PrivilegeUtils.generateLocalizedPrivilege(ConfigurationMessages.getAccessor(), "PRIVILEGE_ALLOW_DOWNLOAD");

  /** Privilege to access visual analytics tasks */
  public static final Privilege PRIVILEGE_ALLOW_VISUAL_ANALYTICS = PrivilegeUtils.generateLocalizedPrivilege(ConfigurationMessages.getAccessor(),
      "PRIVILEGE_ALLOW_VISUAL_ANALYTICS");

}
