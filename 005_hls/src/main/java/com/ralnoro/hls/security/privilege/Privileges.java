/*
 * Defines the privileges that apply within a context, as public static Privilege constants whose
 * key string equals the field name and whose second argument is a display label.
 * ALL_SCOPED_PRIVILEGES collects every constant into one read-only set for callers that need the
 * whole catalogue. Static fields initialize in declaration order, so the constants exist before
 * the set is built from them.
 */
package com.ralnoro.hls.security.privilege;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Privileges that are scoped to a context.
 */
public final class Privileges {
    /**
     * Holds the only instance created anywhere in this code, built through the private constructor
     * during class initialization.
     */
    private static Privileges FOR_COVERAGE = new Privileges();
    
    /**
     * Private, so outside code cannot create instances and the class acts only as a container of
     * constants.
     */
    private Privileges() {
    	
    }
    
    /**
     * Key first, then label; a new scoped privilege must also be added to ALL_SCOPED_PRIVILEGES
     * below, or it will not appear in that set.
     */
    public static final Privilege PRIVILEGE_DISABLE_VERSIONING = new Privilege(
            "PRIVILEGE_DISABLE_VERSIONING",
            "Disable Versioning");
    public static final Privilege PRIVILEGE_ENABLE_VERSIONING = new Privilege(
            "PRIVILEGE_ENABLE_VERSIONING",
            "Enable Versioning");
    public static final Privilege PRIVILEGE_MANAGE_LOCKS = new Privilege(
            "PRIVILEGE_MANAGE_LOCKS",
            "Manage Locking");
    public static final Privilege PRIVILEGE_MANAGE_STATE = new Privilege(
            "PRIVILEGE_MANAGE_STATE",
            "Manage State");
    public static final Privilege PRIVILEGE_PERMANENTLY_DELETE = new Privilege(
            "PRIVILEGE_PERMANENTLY_DELETE",
            "Permanently Delete Items");
    public static final Privilege PRIVILEGE_RESTORE = new Privilege(
            "PRIVILEGE_RESTORE",
            "Restore Items Deleted by Others");
    public static final Privilege PRIVILEGE_SIGN_FILE = new Privilege(
            "PRIVILEGE_SIGN_FILE",
            "Sign Files");
	public static final Privilege PRIVILEGE_MANAGE_MEMBERSHIP = new Privilege(
            "PRIVILEGE_MANAGE_MEMBERSHIP",
            "Manage Membership");
	public static final Privilege PRIVILEGE_MANAGE_ROLES = new Privilege(
            "PRIVILEGE_MANAGE_ROLES",
            "Manage Roles");
    public static final Privilege PRIVILEGE_CREATE_PROCESS_FLOWS = new Privilege(
            "PRIVILEGE_CREATE_PROCESS_FLOWS",
            "Create Process Flows");
    public static final Privilege PRIVILEGE_MANAGE_PROCESS_FLOWS = new Privilege(
            "PRIVILEGE_MANAGE_PROCESS_FLOWS",
            "Manage Process Flows within a context");
    public static final Privilege PRIVILEGE_PROCESS_FLOW_ADMINISTRATION = new Privilege(
            "PRIVILEGE_PROCESS_FLOW_ADMINISTRATION",
            "Administer Process Flows");
    public static final Privilege PRIVILEGE_OPEN_CONTEXT = new Privilege(
            "PRIVILEGE_OPEN_CONTEXT",
            "Open Context");
    /**
     * Must stay above ALL_SCOPED_PRIVILEGES: a constant declared after the set would still be null
     * when the set is built. The set is an unmodifiable wrapper, so its contents cannot be changed
     * at runtime.
     */
    public static final Privilege PRIVILEGE_MANAGE_STUDIES = new Privilege(
            "PRIVILEGE_MANAGE_STUDIES",
            "Manage Study");

    /**
     * This is a master set of all scoped privileges so that
     * service developers have a consolidated definitions list to reference.
     */
    public static final Set<Privilege> ALL_SCOPED_PRIVILEGES =
            Collections.unmodifiableSet(new HashSet<Privilege>(Arrays.asList(
                    Privileges.PRIVILEGE_CREATE_PROCESS_FLOWS,
                    Privileges.PRIVILEGE_DISABLE_VERSIONING,
                    Privileges.PRIVILEGE_ENABLE_VERSIONING,
                    Privileges.PRIVILEGE_MANAGE_LOCKS,
                    Privileges.PRIVILEGE_MANAGE_MEMBERSHIP,
                    Privileges.PRIVILEGE_MANAGE_ROLES,
                    Privileges.PRIVILEGE_MANAGE_STATE,
                    Privileges.PRIVILEGE_MANAGE_PROCESS_FLOWS,
                    Privileges.PRIVILEGE_PERMANENTLY_DELETE,
                    Privileges.PRIVILEGE_RESTORE,
                    Privileges.PRIVILEGE_SIGN_FILE,
                    Privileges.PRIVILEGE_PROCESS_FLOW_ADMINISTRATION,
                    Privileges.PRIVILEGE_OPEN_CONTEXT,
                    Privileges.PRIVILEGE_MANAGE_STUDIES)));

}
