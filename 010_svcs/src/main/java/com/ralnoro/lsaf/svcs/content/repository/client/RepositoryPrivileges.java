/*
 * Holds four repository privileges as static constants, each built once when the class initializes
 * by passing the RepositoryMessages accessor and a message key to
 * PrivilegeUtils.generateLocalizedPrivilege; the private constructor leaves the constants as the
 * only use.
 */
package com.ralnoro.lsaf.svcs.content.repository.client;

import com.ralnoro.lsaf.svcs.content.repository.server.RepositoryMessages;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.server.PrivilegeUtils;

/**
 * Contains the known repository privileges. 
 * 
 */
public final class RepositoryPrivileges {
	
	// prevent instantiation
	private RepositoryPrivileges(){}
	
	/**
	 * Each key string repeats its field name, so renaming a field leaves its key unchanged.
	 */
	public static final Privilege PRIVILEGE_ENABLE_VERSIONING = PrivilegeUtils.generateLocalizedPrivilege(
			RepositoryMessages.getAccessor(),"PRIVILEGE_ENABLE_VERSIONING");
	public static final Privilege PRIVILEGE_DISABLE_VERSIONING = PrivilegeUtils.generateLocalizedPrivilege(
			RepositoryMessages.getAccessor(),"PRIVILEGE_DISABLE_VERSIONING");
	public static final Privilege PRIVILEGE_MANAGE_CHECKEDOUT_FILES = PrivilegeUtils.generateLocalizedPrivilege(
			RepositoryMessages.getAccessor(),"PRIVILEGE_MANAGE_CHECKEDOUT_FILES");
	/**
	 * Built in the same way from its own key.
	 */
	public static final Privilege PRIVILEGE_OPEN_CONTEXT = PrivilegeUtils.generateLocalizedPrivilege(
			RepositoryMessages.getAccessor(),"PRIVILEGE_OPEN_CONTEXT");
}
