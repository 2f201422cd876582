package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;
import com.ralnoro.lsaf.svcs.work.workflow.impl.ProcessDefinitionMessages;

/**
 * The privileges required for using the BPM workflow features.
 * 
 * @lsaf.publicapi
 */
public final class ProcessFlowDefinitionPrivileges {

  /**
   * The private constructor prevents instantiation, since this class only holds constants.
   */
  private ProcessFlowDefinitionPrivileges() {
  }

  /**
   * Allows to view, deploy, enable and delete process flow definitions. View running and archived processes instances data. This
   * does not provide full access to the processes running and archived tasks as the user needs to be the primary assignee or a
   * member of the candidate group.
   */
  public static final Privilege PRIVILEGE_MANAGE_PROCESS_FLOW_DEFINITIONS = PrivilegeUtils.generateLocalizedPrivilege(
      ProcessDefinitionMessages.getAccessor(), "PRIVILEGE_MANAGE_PROCESS_FLOW_DEFINITIONS");
}
