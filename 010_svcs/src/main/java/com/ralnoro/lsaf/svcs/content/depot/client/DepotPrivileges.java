package com.ralnoro.lsaf.svcs.content.depot.client;

import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryPrivileges;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;

/**
 * Contains values that indicate the privileges, or permissions, that are
 * granted to users or groups on repository objects (files, containers etc).
 * 
 * <p>Be aware that granting a specific privilege does not imply the user can
 * perform the associated operation; in addition, there may be special
 * requirements. For example, the ability to use a container operation may also
 * require that there not be an (unlocked) workspace within a container
 * hierarchy.</p>
 * 
 * <p>The following privileges need only be considered for use on depot
 * containers individually - the value of these attributes is automatically 
 * inherited by files over their hierarchical parent containers.</p>
 * 
 * <p>   
 *      PRIVILEGE_ENABLE_VERSIONING
 *      PRIVILEGE_DISABLE_VERSIONING
 *      PRIVILEGE_MANAGE_CHECKEDOUT_FILES
 *      PRIVILEGE_OPEN_CONTEXT
 * </p>
 * 
 */
public final class DepotPrivileges {
	
	// Static class.
	private DepotPrivileges()
	{}
    
    /** The privilege that allows a user to enable versioning on depot nodes and container-defined attachments on files. */
    public static final Privilege PRIVILEGE_ENABLE_VERSIONING = RepositoryPrivileges.PRIVILEGE_ENABLE_VERSIONING;
    
    /** The privilege that allows a user to disable versioning on depot nodes and container-defined attachments on files. */
    public static final Privilege PRIVILEGE_DISABLE_VERSIONING = RepositoryPrivileges.PRIVILEGE_DISABLE_VERSIONING;
    
    /** The privilege that allows a user to perform the following operations on checked-out depot files: check in, undo checkout, permanently delete (unauthorized users may still delete a depot file that has been checked out). */
    public static final Privilege PRIVILEGE_MANAGE_CHECKEDOUT_FILES = RepositoryPrivileges.PRIVILEGE_MANAGE_CHECKEDOUT_FILES;
    
    /** The privilege that allows a user to add or remove depot children from the context of a project or container. When set at the depot level, this privilege is applied to all depot containers. */
    public static final Privilege PRIVILEGE_OPEN_CONTEXT = RepositoryPrivileges.PRIVILEGE_OPEN_CONTEXT;
    
    
}
