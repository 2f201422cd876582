package com.ralnoro.lsaf.svcs.security.signature.client;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;
import com.ralnoro.lsaf.svcs.security.signature.server.SignatureMessages;

/**
 * Holds constants only. The client class imports server-side PrivilegeUtils and SignatureMessages,
 * so those must be loadable wherever it is used. The privilege is built during class
 * initialisation.
 */
public final class SignaturePrivileges {
	/* ****************************************************************************************************************************
	 * constructors
	 **************************************************************************************************************************** */
	private SignaturePrivileges() {
	}

	/* ****************************************************************************************************************************
	 * public API
	 **************************************************************************************************************************** */
	/**
	 * With this privilege a user may sign an object. Without this privilege a user will not be able to sign an object.
	 */
	public static final Privilege PRIVILEGE_SIGN_FILE = PrivilegeUtils.generateLocalizedPrivilege(SignatureMessages
		.getAccessor(), "PRIVILEGE_SIGN_FILE");
}
