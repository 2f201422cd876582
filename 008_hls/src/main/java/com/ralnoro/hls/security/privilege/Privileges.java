package com.ralnoro.hls.security.privilege;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Defines a static collection of {@link Privilege} instances associated with canonical object content.
 */
public final class Privileges {

    private static Privileges FOR_COVERAGE = new Privileges();

    /**
     * Private, so only code inside this class can create an instance; with the class final,
     * callers use the static constants rather than objects of Privileges.
     */
    private Privileges() {
    }

    /**
     * Permits disabling content versioning.
     */
    public static final Privilege PRIVILEGE_DISABLE_VERSIONING = new Privilege("PRIVILEGE_DISABLE_VERSIONING",
			"Disable Versioning");

    /**
     * Permits enabling content versioning.
     */
    public static final Privilege PRIVILEGE_ENABLE_VERSIONING = new Privilege("PRIVILEGE_ENABLE_VERSIONING",
			"Enable Versioning");

    /**
     * Permits the manipulation of lock restrictions.
     */
    public static final Privilege PRIVILEGE_MANAGE_LOCKS = new Privilege("PRIVILEGE_MANAGE_LOCKS", "Manage Locking");
    
    /**
     * Permits the manipulation of a canonical object state.
     */
    public static final Privilege PRIVILEGE_MANAGE_STATE = new Privilege("PRIVILEGE_MANAGE_STATE", "Manage State");

    /**
     * Permits deletion of canonical objects without the possibility of future restoration.
     */
    public static final Privilege PRIVILEGE_PERMANENTLY_DELETE = new Privilege("PRIVILEGE_PERMANENTLY_DELETE",
			"Permanently Delete Items");

    /**
     * Permits restoration of deleted canonical objects by principals other than the one that deleted them.
     */
    public static final Privilege PRIVILEGE_RESTORE = new Privilege("PRIVILEGE_RESTORE",
			"Restore Items Deleted by Others");

    /**
     * Permits signing of file content.
     */
    public static final Privilege PRIVILEGE_SIGN_FILE = new Privilege("PRIVILEGE_SIGN_FILE", "Sign Files");

    /**
     * Permits changing membership (add or remove) of a group principal.
     */
    public static final Privilege PRIVILEGE_MANAGE_MEMBERSHIP = new Privilege("PRIVILEGE_MANAGE_MEMBERSHIP",
			"Manage Membership");

    /**
     * Permits changing assigned roles of principals.
     */
    public static final Privilege PRIVILEGE_MANAGE_ROLES = new Privilege("PRIVILEGE_MANAGE_ROLES", "Manage Roles");

    /**
     * Permits creation of new process flows.
     */
    public static final Privilege PRIVILEGE_CREATE_PROCESS_FLOWS = new Privilege("PRIVILEGE_CREATE_PROCESS_FLOWS",
			"Create Process Flows");
    
    /**
     * Permits manipulation of process flows (transition between states, for instance) within a context.
     */
    public static final Privilege PRIVILEGE_MANAGE_PROCESS_FLOWS = new Privilege("PRIVILEGE_MANAGE_PROCESS_FLOWS",
               "Manage Process Flows within a context");

    /**
     * Permits the administration of process flow definitions. 
     */
    public static final Privilege PRIVILEGE_PROCESS_FLOW_ADMINISTRATION = new Privilege("PRIVILEGE_PROCESS_FLOW_ADMINISTRATION",
               "Administer Process Flows");            
    
    
    /**
     * Permits opening a context.
     */
    public static final Privilege PRIVILEGE_OPEN_CONTEXT = new Privilege("PRIVILEGE_OPEN_CONTEXT",
			"Open Context");

    /**
     * Declared after every constant it lists, because static fields initialize in textual order;
     * moved above them, it would capture nulls instead of the privileges. A new constant joins
     * this set only when it is also added to the list below. The unmodifiable wrapper makes add or
     * remove throw UnsupportedOperationException. HashSet iteration order is unspecified, so
     * callers cannot rely on the listing order.
     */
    public static final Set<Privilege> ALL_SCOPED_PRIVILEGES = Collections
			.unmodifiableSet(new HashSet<Privilege>(Arrays.asList(
    				PRIVILEGE_CREATE_PROCESS_FLOWS,
    				PRIVILEGE_DISABLE_VERSIONING,
					PRIVILEGE_ENABLE_VERSIONING,
					PRIVILEGE_MANAGE_LOCKS,
					PRIVILEGE_MANAGE_MEMBERSHIP,
					PRIVILEGE_MANAGE_ROLES,
					PRIVILEGE_MANAGE_STATE,
					PRIVILEGE_MANAGE_PROCESS_FLOWS,
					PRIVILEGE_PERMANENTLY_DELETE,
					PRIVILEGE_RESTORE,
					PRIVILEGE_SIGN_FILE,
					PRIVILEGE_PROCESS_FLOW_ADMINISTRATION,
					PRIVILEGE_OPEN_CONTEXT)));
}
