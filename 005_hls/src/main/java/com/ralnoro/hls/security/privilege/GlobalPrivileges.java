/*
 * Defines the fixed set of system-wide privileges, the ones not scoped to any context, as public
 * static Privilege constants. Each constant is built from a key string equal to its field name and
 * a readable label. Callers read the constants directly, or use ALL_GLOBAL_PRIVILEGES when they
 * need every one at once. The class has no instance state, and nothing outside it can construct
 * it. Static fields are initialized top to bottom when the class loads, so every constant exists
 * before the master set gathers them.
 */
package com.ralnoro.hls.security.privilege;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Global privileges that are not scoped to a context.
 */
public final class GlobalPrivileges {
    /**
     * Holds the only instance this code creates, made through the private constructor when the
     * class is initialized; no other member reads it.
     */
    private static GlobalPrivileges FOR_COVERAGE = new GlobalPrivileges();
    
    /**
     * Private and empty, so the class serves purely as a holder of static constants and outside
     * code cannot instantiate it.
     */
    private GlobalPrivileges() {
        
    }
    
    /**
     * The first argument repeats the field name exactly, and the second is the human-readable
     * label; every constant below follows the same pattern.
     */
    public static final Privilege PRIVILEGE_ALLOW_DOWNLOAD = new Privilege(
            "PRIVILEGE_ALLOW_DOWNLOAD",
            "Allow download of file and folders from the system");

    public static final Privilege PRIVILEGE_MANAGE_MESSAGE_OF_THE_DAY = new Privilege(
            "PRIVILEGE_MANAGE_MESSAGE_OF_THE_DAY",
            "Manage Dashboard Welcome Message");
    public static final Privilege PRIVILEGE_MANAGE_CHECKEDOUT_FILES = new Privilege(
            "PRIVILEGE_MANAGE_CHECKEDOUT_FILES",
            "Manage Checked-out Files");
    public static final Privilege PRIVILEGE_WEBDAV_ACCESS = new Privilege(
            "PRIVILEGE_WEBDAV_ACCESS",
            "Access WebDAV");
    public static final Privilege PRIVILEGE_MANAGE_ALL_SESSIONS = new Privilege(
            "PRIVILEGE_MANAGE_ALL_SESSIONS",
            "Manage All SAS Sessions");
    public static final Privilege PRIVILEGE_SUBMIT_SESSION = new Privilege(
            "PRIVILEGE_SUBMIT_SESSION",
            "Create SAS Session");
    public static final Privilege PRIVILEGE_CREATE_MESSAGE = new Privilege(
            "PRIVILEGE_CREATE_MESSAGE",
            "Create Message");
    public static final Privilege PRIVILEGE_MANAGE_ALL_SUBSCRIPTIONS = new Privilege(
            "PRIVILEGE_MANAGE_ALL_SUBSCRIPTIONS",
            "Manage All Subscriptions");
    public static final Privilege PRIVILEGE_MANAGE_ALL_SCHEDULES = new Privilege(
            "PRIVILEGE_MANAGE_ALL_SCHEDULES",
            "Manage All Schedules");
    public static final Privilege PRIVILEGE_MANAGE_SCHEDULES = new Privilege(
            "PRIVILEGE_MANAGE_SCHEDULES",
            "Manage My Schedules");
    public static final Privilege PRIVILEGE_AUDIT_REPORTING = new Privilege(
            "PRIVILEGE_AUDIT_REPORTING",
            "View Audit History");
    public static final Privilege PRIVILEGE_AUDIT_VIEWING = new Privilege(
            "PRIVILEGE_AUDIT_VIEWING",
            "View Item Audit Records");
    public static final Privilege PRIVILEGE_MANAGE_USER_ACCOUNTS = new Privilege(
            "PRIVILEGE_MANAGE_USER_ACCOUNTS",
            "Manage User Accounts");
    public static final Privilege PRIVILEGE_MANAGE_USERS = new Privilege(
            "PRIVILEGE_MANAGE_USERS",
            "Manage User Account General Information");
    public static final Privilege PRIVILEGE_VIEW_USERS = new Privilege(
            "PRIVILEGE_VIEW_USERS",
            "View List of User Accounts");
    /**
     * Keep new constants above ALL_GLOBAL_PRIVILEGES and add each one to its list as well. Static
     * fields initialize in textual order, so a constant declared after the set would enter it as
     * null, and a constant missing from the list is simply absent from the set. The set is an
     * unmodifiable view over a HashSet that nothing else can reach, so add or remove calls on it
     * throw UnsupportedOperationException. Membership follows Privilege's equals and hashCode.
     */
    public static final Privilege PRIVILEGE_MANAGE_EXTENDED_ATTRIBUTES = new Privilege(
            "PRIVILEGE_MANAGE_EXTENDED_ATTRIBUTES",
            "Manage Extended Attributes");
    
    /**
     * This is a master set of all global privileges so that service developers
     * have a consolidated definitions list to reference. 
     */
    public static final Set<Privilege> ALL_GLOBAL_PRIVILEGES =
            Collections.unmodifiableSet(new HashSet<Privilege>(Arrays.asList(
                    GlobalPrivileges.PRIVILEGE_ALLOW_DOWNLOAD,
                    GlobalPrivileges.PRIVILEGE_AUDIT_REPORTING,
                    GlobalPrivileges.PRIVILEGE_AUDIT_VIEWING,
                    GlobalPrivileges.PRIVILEGE_CREATE_MESSAGE,
                    GlobalPrivileges.PRIVILEGE_MANAGE_ALL_SCHEDULES,
                    GlobalPrivileges.PRIVILEGE_MANAGE_ALL_SESSIONS,
                    GlobalPrivileges.PRIVILEGE_MANAGE_ALL_SUBSCRIPTIONS,
                    GlobalPrivileges.PRIVILEGE_MANAGE_CHECKEDOUT_FILES,
                    GlobalPrivileges.PRIVILEGE_MANAGE_EXTENDED_ATTRIBUTES,
                    GlobalPrivileges.PRIVILEGE_MANAGE_MESSAGE_OF_THE_DAY,
                    GlobalPrivileges.PRIVILEGE_MANAGE_SCHEDULES,
                    GlobalPrivileges.PRIVILEGE_MANAGE_USER_ACCOUNTS,
                    GlobalPrivileges.PRIVILEGE_MANAGE_USERS,
                    GlobalPrivileges.PRIVILEGE_SUBMIT_SESSION,
                    GlobalPrivileges.PRIVILEGE_WEBDAV_ACCESS,
                    GlobalPrivileges.PRIVILEGE_VIEW_USERS)));

}
