package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;
import com.ralnoro.lsaf.svcs.work.processflow.server.ProcessFlowMessages;

/**
 * Constants are built once, when the class initialises, through ProcessFlowMessages. Each string
 * argument is a message key that matches its field name, so rename both together.
 */
public final class ProcessFlowPrivileges {

	private ProcessFlowPrivileges() {

		// Prevents instantiation
	}

	/**
	 * Privilege that controls the user being able to create new Process Flows
	 */
	public final static Privilege PRIVILEGE_CREATE_PROCESS_FLOWS = PrivilegeUtils.generateLocalizedPrivilege(ProcessFlowMessages.getAccessor(),
			"PRIVILEGE_CREATE_PROCESS_FLOWS");

	/**
	 * Privilege that controls the user being able to manage the existing Process Flows
	 */
	public final static Privilege PRIVILEGE_MANAGE_PROCESS_FLOWS = PrivilegeUtils.generateLocalizedPrivilege(ProcessFlowMessages.getAccessor(),
			"PRIVILEGE_MANAGE_PROCESS_FLOWS");

	/**
	 * Privilege that controls the user being able to administrate the existing Process Flows
	 */
	public final static Privilege PRIVILEGE_PROCESS_FLOW_ADMINISTRATION = PrivilegeUtils.generateLocalizedPrivilege(ProcessFlowMessages.getAccessor(),
			"PRIVILEGE_PROCESS_FLOW_ADMINISTRATION");

}
