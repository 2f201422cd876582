/*
 * Holds the string codes that name audit actions, one public constant per action, grouped by area
 * such as content, versioning, scheduling, access control, logon and extended attributes. The
 * class is abstract and declares only static fields, so callers use the constants by class name.
 * Each field is a compile-time constant that Java copies into every class reading it, so a changed
 * value reaches those classes only after they are recompiled.
 */
package com.ralnoro.hls.security.audit;

public abstract class AuditConstants {
  
  /**
   * General lifecycle actions on an object; each value is a lowercase camel-case verb, and only
   * the value, not the field name, appears in any string built from it.
   */
  public final static String ACTION_CREATED        = "created";
  public final static String ACTION_UPDATED        = "updated";
  public final static String ACTION_DELETED        = "deleted";
  public final static String ACTION_RENAMED        = "renamed";
  public final static String ACTION_MOVED          = "moved";
  public final static String ACTION_STARTED        = "started";
  public final static String ACTION_STOPPED        = "stopped";
  public final static String ACTION_COMPLETED      = "completed";
  public final static String ACTION_CLAIMED        = "claimed";
  public final static String ACTION_PERMANENTLY_DELETED = "permanentlyDeleted";
  public final static String ACTION_INITIALIZED    = "initialized";
  public final static String ACTION_RESTORED       = "restored";
  public final static String ACTION_UPLOADED       = "uploaded";
  public final static String ACTION_DOWNLOADED     = "downloaded";
  public final static String ACTION_ASSIGNED       = "assigned";
  public final static String ACTION_UNASSIGNED     = "unassigned";
  public final static String ACTION_REASSIGNED     = "reassigned";
  public final static String ACTION_ACTIVATED      = "activated";
  public final static String ACTION_DEACTIVATED    = "deactivated";
  public final static String ACTION_ASSOCIATED     = "associated";            // associates an object to another
  public final static String ACTION_DISASSOCIATED  = "disassociated";
  /**
   * Paired added and removed codes for membership in a container; a new kind of member should get
   * both halves of the pair.
   */
  public final static String ACTION_MEMBER_ADDED   = "memberAdded";
  public final static String ACTION_MEMBER_REMOVED = "memberRemoved";
  public final static String ACTION_PRIVILEGE_ADDED   = "privilegeAdded";
  public final static String ACTION_PRIVILEGE_REMOVED = "privilegeRemoved";
  public final static String ACTION_GROUP_ADDED    = "groupAdded";
  public final static String ACTION_GROUP_REMOVED  = "groupRemoved";
  public final static String ACTION_ROLE_ADDED     = "roleAdded";
  public final static String ACTION_ROLE_REMOVED   = "roleRemoved";
  public final static String ACTION_FILE_ADDED     = "fileAdded";
  public final static String ACTION_FILE_REMOVED   = "fileRemoved";
  public final static String ACTION_ATTACHMENT_ADDED   = "attachmentAdded";
  public final static String ACTION_ATTACHMENT_REMOVED = "attachmentRemoved";
  public final static String ACTION_WORKITEM_ADDED     = "workItemAdded";
  public final static String ACTION_WORKITEM_REMOVED   = "workItemRemoved";
  public final static String ACTION_FOLDER_ADDED   = "folderAdded";
  public final static String ACTION_FOLDER_REMOVED = "folderRemoved";

  
  
  /**
   * Versioning, lock, signing and pause codes; undoing a checkout has its own value, separate from
   * checking in.
   */
  public final static String ACTION_ENABLED_VERSIONING  = "enabledVersioning";
  public final static String ACTION_DISABLED_VERSIONING = "disabledVersioning";
  public final static String ACTION_CHECKEDOUT          = "checkedOut";
  public final static String ACTION_UNDO_CHECKEDOUT     = "undoCheckedOut";
  public final static String ACTION_CHECKEDIN           = "checkedIn";
  public final static String ACTION_REVERTED            = "reverted";
  public final static String ACTION_LOCKED              = "locked";
  public final static String ACTION_UNLOCKED            = "unlocked";
  public final static String ACTION_SIGNED              = "signed";
  public final static String ACTION_PAUSED              = "paused";
  public final static String ACTION_RESUMED             = "resumed";
  
  
  
  public final static String ACTION_RAN                 = "ran";
  
  /**
   * At 26 characters this is the longest value here, so any fixed-width place that holds action
   * codes needs room for at least that many.
   */
  public final static String ACTION_SCHEDULED_OCCURRENCE_REMOVED = "scheduledOccurrenceRemoved";

  
  /**
   * The value drops the user prefix of the field name, so field name and string differ here.
   */
  public final static String ACTION_USER_ACCOUNT_CHANGED     = "accountChanged";
  
  public final static String ACTION_ACL_CREATED = "aclCreated";
  public final static String ACTION_ACL_UPDATED = "aclUpdated";
  /**
   * Owner changes use ownerChanged rather than an acl-prefixed value; the default variants below
   * add a default prefix instead.
   */
  public final static String ACTION_ACL_OWNER_UPDATED = "ownerChanged";
  
  public final static String ACTION_DEFAULT_ACL_CREATED = "defaultAclCreated";
  public final static String ACTION_DEFAULT_ACL_UPDATED = "defaultAclUpdated";
  public final static String ACTION_DEFAULT_ACL_OWNER_UPDATED = "defaultOwnerChanged";
 
  
  public final static String ACTION_ANALYSIS_ADDED = "analysisAdded";
  public final static String ACTION_ANALYSIS_REMOVED = "analysisRemoved";
  public final static String ACTION_PROJECT_ADDED = "projectAdded";
  public final static String ACTION_PROJECT_REMOVED = "projectRemoved";
  
  public final static String ACTION_LEAD_CHANGED     = "leadChanged";
  public final static String ACTION_STATE_CHANGED    = "stateChanged";

  /**
   * Session codes: failed logon, successful logon and logoff, and timeout, each with its own
   * value.
   */
  public final static String ACTION_LOGON_FAILED      = "logonFailed";
  public final static String ACTION_LOGON_SUCCESSFUL  = "logonSuccessful";
  public final static String ACTION_LOGOFF_SUCCESSFUL = "logoffSuccessful";
  public final static String ACTION_TIMEOUT           = "timeout";

  /**
   * These account lock codes concern user accounts and are separate values from the locked and
   * unlocked codes above.
   */
  public final static String ACTION_USER_PASSWORD_UPDATE = "passwordUpdated";
  public final static String ACTION_ACCOUNT_LOCKED       = "accountLocked";
  public final static String ACTION_ACCOUNT_UNLOCKED     = "accountUnlocked";

  public final static String ACTION_EXTENDED_ATTR_CREATED = "extendedAttributeCreated";
  public final static String ACTION_EXTENDED_ATTR_DELETED = "extendedAttributeDeleted";
  public final static String ACTION_EXTENDED_ATTR_UPDATED = "extendedAttributeUpdated";

}
