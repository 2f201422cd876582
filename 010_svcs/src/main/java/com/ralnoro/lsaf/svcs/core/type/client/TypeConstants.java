/*
 * Collects string constants that identify types, mixins and attributes, together with readable
 * labels for many of them. Type identifiers carry the "sas:" prefix and mixin identifiers "mix:",
 * while attribute keys are bare words such as "size" or "owner". Most constants ending in _NAME
 * hold the label for the key declared just before them. The class keeps no state and has no
 * behaviour, so nothing depends on call order. Each field is a static final String set from a
 * literal, so Java inlines its value into the classes that read it, and changing a value means
 * recompiling them.
 */
package com.ralnoro.lsaf.svcs.core.type.client;

/**
 * Utility class containing constants.
 */
public final class TypeConstants {

  /**
   * Private so no instance can be made; with the final class this leaves only the static constants
   * to use.
   */
  private TypeConstants() {
    // do nothing
  }

  /**
   * Generic type.
   */
  public final static String TYPE_GENERAL = "sas:general";
  /**
   * Label paired with TYPE_GENERAL; the same identifier-then-label pairing repeats for tenant,
   * organization, project and the other types below.
   */
  public final static String TYPE_GENERAL_NAME = "General";

  /**
   * Tenant type.
   */
  public final static String TYPE_TENANT = "sas:tenant";
  public final static String TYPE_TENANT_NAME = "Tenant";

  /**
   * Organization type.
   */
  public final static String TYPE_ORGANIZATION = "sas:organization";
  public final static String TYPE_ORGANIZATION_NAME = "Organization";

  /**
   * Project type.
   */
  public final static String TYPE_PROJECT = "sas:project";
  public final static String TYPE_PROJECT_NAME = "Project";

  /**
   * Analysis type.
   */
  public final static String TYPE_ANALYSIS = "sas:analysis";
  public final static String TYPE_ANALYSIS_NAME = "Analysis";

  /**
   * Schedule type.
   */
  public final static String TYPE_SCHEDULE = "sas:schedule";
  public final static String TYPE_SCHEDULE_NAME = "Schedule";

  /**
   * Default schedule attributes
   */
  public final static String TYPE_ATTRIBUTE_SCHEDULE_NAME_NAME = "Schedule Name";
  /**
   * Schedule attributes have only these label constants; no key constant for them is declared in
   * this class.
   */
  public final static String TYPE_ATTRIBUTE_SCHEDULE_DESCRIPTION_NAME = "Schedule Description";

  /**
   * Role type.
   */
  public final static String TYPE_ROLE = "sas:role";
  public final static String TYPE_ROLE_NAME = "Role";

  /**
   * Group type.
   */
  public final static String TYPE_GROUP = "sas:group";
  public final static String TYPE_GROUP_NAME = "Group";

  /**
   * User type.
   */
  public final static String TYPE_USER = "sas:user";
  public final static String TYPE_USER_NAME = "User";

  /**
   * User attributes.
   */
  public final static String TYPE_ATTRIBUTE_USERID = "userId";
  /**
   * User attribute keys are camel-case words with no prefix, so "userId" and the ACL key "user"
   * further down are different strings.
   */
  public final static String TYPE_ATTRIBUTE_DISPLAYNAME = "displayName";
  public final static String TYPE_ATTRIBUTE_EMAIL = "email";
  public final static String TYPE_ATTRIBUTE_FIRSTNAME = "firstName";
  public final static String TYPE_ATTRIBUTE_LASTNAME = "lastName";
  public final static String TYPE_ATTRIBUTE_DEPARTMENT = "department";
  public final static String TYPE_ATTRIBUTE_PHONE = "phone";

  /**
   * Base type.
   */
  public final static String TYPE_BASE = "sas:base";

  /**
   * Base attributes.
   */
  public final static String TYPE_ATTRIBUTE_IDENTIFIER = "identifier";
  /**
   * Base attribute keys; "type" and "mixins" are plain key words, distinct from the prefixed
   * identifiers declared in this class.
   */
  public final static String TYPE_ATTRIBUTE_TYPE = "type";
  public final static String TYPE_ATTRIBUTE_MIXINS = "mixins";
  public final static String TYPE_ATTRIBUTE_NAME = "name";
  public final static String TYPE_ATTRIBUTE_PATH = "path";

  /**
   * Additional attributes.
   */
  public final static String TYPE_ATTRIBUTE_NAME_NAME = "Name";
  /**
   * Labels for the base keys; the label "Name" is capitalized while the key TYPE_ATTRIBUTE_NAME is
   * "name", so the two must not be swapped.
   */
  public final static String TYPE_ATTRIBUTE_PATH_NAME = "Path";

  /**
   * Node type.
   */
  public final static String TYPE_NODE = "sas:node";

  /**
   * Container type.
   */
  public final static String TYPE_CONTAINER = "sas:container";

  /**
   * Folder type.
   */
  public final static String TYPE_FOLDER = "sas:folder";
  public final static String TYPE_FOLDER_NAME = "Folder";

  /**
   * File type.
   */
  public final static String TYPE_FILE = "sas:file";
  public final static String TYPE_FILE_NAME = "File";

  /**
   * File attributes.
   */
  public final static String TYPE_ATTRIBUTE_SIZE = "size";
  public final static String TYPE_ATTRIBUTE_SIZE_NAME = "Size";

  /**
   * The content type key has no label constant, unlike TYPE_ATTRIBUTE_SIZE just above.
   */
  public final static String TYPE_ATTRIBUTE_CONTENT_TYPE = "contentType";

  /**
   * Task and Job type.
   */
  public final static String TYPE_TASK = "sas:task";
  public final static String TYPE_TASK_NAME = "Task";
  /**
   * Job is a separate identifier, "sas:job", declared in the same block as task but not derived
   * from "sas:task".
   */
  public final static String TYPE_JOB = "sas:job";
  public final static String TYPE_JOB_NAME = "Job";

  /**
   * PDF type.
   */
  public final static String TYPE_PDF = "sas:pdf";
  public final static String TYPE_PDF_NAME = "PDF";

  /**
   * SAS dataset type.
   */
  public final static String TYPE_SAS_DATASET = "sas:sasdataset";
  public final static String TYPE_SAS_DATASET_NAME = "SAS Dataset";

  /**
   * Version attribute (this is not a mixin, just an attribute).
   */
  public final static String TYPE_ATTRIBUTE_VERSION = "version";
  public final static String TYPE_ATTRIBUTE_VERSION_NAME = "Version";

  /**
   * The key "comment" is the same string as TYPE_ATTRIBUTE_SIGNING_COMMENT, so comparing values
   * cannot tell a version comment from a signing comment.
   */
  public final static String TYPE_ATTRIBUTE_VERSION_COMMENT = "comment";
  public final static String TYPE_ATTRIBUTE_VERSION_COMMENT_NAME = "Comment";

  /**
   * Depot type.
   */
  public final static String TYPE_DEPOT = "sas:depot";
  public final static String TYPE_DEPOT_NAME = "Depot";

  /**
   * Default mixin types.
   */
  public final static String TYPE_MIXIN_NODE = "mix:node";

  /**
   * Each mixin identifier is followed by its attribute keys, for example "mix:revision" then
   * "revision", and "mix:created" then "created" and "createdBy".
   */
  public final static String TYPE_MIXIN_REVISION = "mix:revision";
  public final static String TYPE_ATTRIBUTE_REVISION = "revision";

  public final static String TYPE_MIXIN_CREATED = "mix:created";
  public final static String TYPE_ATTRIBUTE_CREATED = "created";
  public final static String TYPE_ATTRIBUTE_CREATED_BY = "createdBy";

  public final static String TYPE_MIXIN_LAST_MODIFIED = "mix:lastModified";
  public final static String TYPE_ATTRIBUTE_LAST_MODIFIED = "lastModified";
  public final static String TYPE_ATTRIBUTE_LAST_MODIFIED_BY = "lastModifiedBy";

  /**
   * The properties variant pairs "propertiesLastModified" with "propertiesLastModifiedBy",
   * mirroring the lastModified pair above it.
   */
  public final static String TYPE_MIXIN_PROPERTIES_LAST_MODIFIED = "mix:propertiesLastModified";
  public final static String TYPE_ATTRIBUTE_PROPERTIES_LAST_MODIFIED = "propertiesLastModified";
  public final static String TYPE_ATTRIBUTE_PROPERTIES_LAST_MODIFIED_BY = "propertiesLastModifiedBy";

  public final static String TYPE_MIXIN_DESCRIPTION = "mix:description";
  public final static String TYPE_ATTRIBUTE_DESCRIPTION = "description";
  public final static String TYPE_ATTRIBUTE_DESCRIPTION_NAME = "Description";

  /**
   * The constant is named OWNER but holds "mix:ownable"; the value, not the field name, is the
   * identifier string.
   */
  public final static String TYPE_MIXIN_OWNER = "mix:ownable";
  public final static String TYPE_ATTRIBUTE_OWNER = "owner";
  public final static String TYPE_ATTRIBUTE_OWNER_NAME = "Owner";

  /**
   * Member and inherited keys follow the owner group but have no mixin identifier of their own
   * here.
   */
  public final static String TYPE_ATTRIBUTE_MEMBER = "member";
  public final static String TYPE_ATTRIBUTE_MEMBER_NAME = "Member";

  public final static String TYPE_ATTRIBUTE_INHERITED = "inherited";
  public final static String TYPE_ATTRIBUTE_INHERITED_NAME = "Inherited";

  /**
   * Securable and aclsecurable are two separate identifiers with no attribute keys declared for
   * either.
   */
  public final static String TYPE_MIXIN_SECURABLE = "mix:securable";

  public final static String TYPE_MIXIN_ACLSECURABLE = "mix:aclsecurable";

  public final static String TYPE_MIXIN_LOCKABLE = "mix:lockable";
  public final static String TYPE_ATTRIBUTE_LOCK = "lock";

  /**
   * Stateable pairs the state key with a separate "stateComment" key rather than reusing the
   * "comment" key.
   */
  public final static String TYPE_MIXIN_STATEABLE = "mix:stateable";
  public final static String TYPE_ATTRIBUTE_STATE = "state";
  public final static String TYPE_ATTRIBUTE_STATE_COMMENT = "stateComment";

  public final static String TYPE_MIXIN_LEADABLE = "mix:leadable";
  public final static String TYPE_ATTRIBUTE_LEAD = "lead";
  public final static String TYPE_ATTRIBUTE_LEAD_NAME = "Lead";

  /**
   * The system mixin has no attribute keys in this class.
   */
  public final static String TYPE_MIXIN_SYSTEM = "mix:system";

  /**
   * Trashcan type.
   */
  public final static String TYPE_TRASHCAN = "sas:trashcan";
  // attributes
  public final static String TYPE_ATTRIBUTE_CONTEXT = "context";
  public final static String TYPE_ATTRIBUTE_WORKITEM_CONTEXT = "workItemContext";

  /**
   * Deleted mixin type.
   */
  public final static String TYPE_MIXIN_DELETED = "mix:deleted";
  // attributes
  public final static String TYPE_ATTRIBUTE_DELETED = "deleted";
  /**
   * Despite its _NAME suffix this is the key "deletedName", not a display label as the other _NAME
   * constants are.
   */
  public final static String TYPE_ATTRIBUTE_DELETED_NAME = "deletedName";
  public final static String TYPE_ATTRIBUTE_DELETED_BY = "deletedBy";
  public final static String TYPE_ATTRIBUTE_DELETED_DATE = "deletedDate";
  public final static String TYPE_ATTRIBUTE_DELETED_PATH = "deletedPath";

  /**
   * Syncable mixin type.
   */
  public final static String TYPE_MIXIN_SYNCABLE = "mix:syncable";
  // attributes
  public final static String TYPE_ATTRIBUTE_SYNCABLE = "syncable";
  /**
   * The label wording differs from the key: "syncable" is shown as "Copy to workspace".
   */
  public final static String TYPE_ATTRIBUTE_SYNCABLE_NAME = "Copy to workspace";

  /**
   * Special attribute logical types.
   */
  public final static String TYPE_ATTRIBUTE_LOGICAL_DATE = "DATE";
  /**
   * Logical types are upper-case, so "DATE" here and TYPE_ATTRIBUTE_DATE ("date") below are
   * distinct strings, and case matters when matching them.
   */
  public final static String TYPE_ATTRIBUTE_LOGICAL_DATETIME = "DATETIME";
  public final static String TYPE_ATTRIBUTE_LOGICAL_USER = "USER";
  public final static String TYPE_ATTRIBUTE_LOGICAL_MULTILINE = "MULTILINE";
  public final static String TYPE_ATTRIBUTE_LOGICAL_SYNCABLE = "SYNCABLE";

  /**
   * Security ACL elements
   */
  public final static String TYPE_ATTRIBUTE_PRINCIPAL = "principal";
  /**
   * The ACL key "user" is not the user type identifier, which is "sas:user" in TYPE_USER.
   */
  public final static String TYPE_ATTRIBUTE_USER = "user";
  public final static String TYPE_ATTRIBUTE_PRIVILEGE = "privilege";
  public final static String TYPE_ATTRIBUTE_PRIVILEGE_NAME = "Privilege";

  /**
   * Signable mixin type.
   */
  public final static String TYPE_MIXIN_SIGNABLE = "mix:signable";
  // attributes
  public final static String TYPE_ATTRIBUTE_SIGNATURES = "signatures";
  // attributes of Signature type
  public final static String TYPE_ATTRIBUTE_SIGNING_REASON = "reason";
  public final static String TYPE_ATTRIBUTE_SIGNING_REASON_NAME = "Reason";
  /**
   * Signature keys: the role key is "signatoryRole", while its label is "Signatory Role" with a
   * space.
   */
  public final static String TYPE_ATTRIBUTE_SIGNING_ROLE = "signatoryRole";
  public final static String TYPE_ATTRIBUTE_SIGNING_ROLE_NAME = "Signatory Role";
  public final static String TYPE_ATTRIBUTE_SIGNING_COMMENT = "comment";
  public final static String TYPE_ATTRIBUTE_SIGNING_COMMENT_NAME = "Comment";

  /**
   * Types.
   */
  public final static String TYPE_ATTRIBUTE_BOOLEAN = "boolean";
  /**
   * Lower-case value types for attributes, kept apart from the upper-case logical types declared
   * earlier.
   */
  public final static String TYPE_ATTRIBUTE_DATE = "date";
  public final static String TYPE_ATTRIBUTE_STRING = "string";
  public final static String TYPE_ATTRIBUTE_INT = "int";
  public final static String TYPE_ATTRIBUTE_LONG = "long";
  public final static String TYPE_ATTRIBUTE_DOUBLE = "double";

  /**
   * CheckedOut attribute.
   */
  public final static String TYPE_ATTRIBUTE_CHECKEDOUT_BY = "checkedOutBy";
  /**
   * Check-out keys have no label constants in this class.
   */
  public final static String TYPE_ATTRIBUTE_CHECKEDOUT_DATE = "checkedOutDate";

  /**
   * Run-as Owner attribute.
   */
  public final static String TYPE_ATTRIBUTE_RUNASOWNER = "runAsOwner";
  public final static String TYPE_ATTRIBUTE_RUNASOWNER_NAME = "Run-as Owner";
  
  /**
   * Process Flow Definition type.
   */
  public final static String TYPE_PROCESS_FLOW_DEFINITION = "sas:processFlowDefinition";
  // attributes
  public final static String TYPE_ATTRIBUTE_ID = "ID";
  /**
   * Process flow keys mix styles: upper-case "ID", dotted "XMLFile.*" names and spaced labels such
   * as "Deployed Version"; each value has to match exactly as written.
   */
  public final static String TYPE_ATTRIBUTE_XML_FILE_NAME = "XMLFile.Name";
  public final static String TYPE_ATTRIBUTE_XML_FILE_LOCATION = "XMLFile.Location";
  public final static String TYPE_ATTRIBUTE_XML_FILE_VERSION = "XMLFile.Version";  
  public final static String TYPE_ATTRIBUTE_DEPLOY_CONTEXTS = "Contexts";
  /**
   * The value "Comment" equals TYPE_ATTRIBUTE_SIGNING_COMMENT_NAME and
   * TYPE_ATTRIBUTE_VERSION_COMMENT_NAME, so the deploy comment key and those labels are the same
   * string.
   */
  public final static String TYPE_ATTRIBUTE_DEPLOY_COMMENT = "Comment";
  public final static String TYPE_ATTRIBUTE_PROCESS_DEFINITION_VERSION = "Deployed Version";
  public final static String TYPE_ATTRIBUTE_PROCESS_FLOW_DEFINITION_ID_NAME = "Process Flow Definition ID";
  public final static String TYPE_ATTRIBUTE_PROCESS_FLOW_DEFINITION_NAME_NAME = "Process Flow Definition Name";
  public final static String TYPE_ATTRIBUTE_PROCESS_FLOW_DEFINITION_DESCRIPTION_NAME = "Process Flow Definition Description";
  public final static String TYPE_ATTRIBUTE_FLOW_ELEMENT_ID_NAME = "Process Flow Element ID";
  public final static String TYPE_ATTRIBUTE_FLOW_ELEMENT_NAME_NAME = "Process Flow Element Name";
  public final static String TYPE_ATTRIBUTE_FLOW_ELEMENT_DESCRIPTION_NAME = "Process Flow Element Description";
  /**
   * Lower-case "status", unlike the capitalized process flow keys around it.
   */
  public final static String TYPE_ATTRIBUTE_STATUS = "status";
  public final static String TYPE_ATTRIBUTE_PROCESS_FLOW_DEFINITION_VERSION_NAME = "Process Flow Definition Version";

  /**
   * Process Flow type.
   */
  public final static String TYPE_PROCESS_FLOW = "sas:processFlow";
  public final static String TYPE_PROCESS_FLOW_NAME = "Process Flow";
  // attributes
  public final static String TYPE_ATTRIBUTE_PROCESS_FLOW_NAME_NAME = "Process Flow Name";
  
  /**
   * Root paths
   */
  // Folder-based paths
  public final static String PATH_FILES = "/Files";
  // User folder-based paths
  public final static String PATH_USERS = "/Users";
  
  /**
   * The flow element identifier sits after the root paths rather than with the process flow types;
   * its labels are the TYPE_ATTRIBUTE_FLOW_ELEMENT_*_NAME constants above.
   */
  public final static String TYPE_FLOW_ELEMENT = "sas:flowElement";

}
