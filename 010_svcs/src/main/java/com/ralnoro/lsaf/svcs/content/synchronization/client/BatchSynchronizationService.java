/*
 * Declares batch forms of workspace synchronization operations. Each takes a list of paths,
 * version specifications or workspace items and reports its outcome as a single ActionStatus,
 * rather than through declared exceptions.
 */
package com.ralnoro.lsaf.svcs.content.synchronization.client;

import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

import java.util.List;

/**
 * Batch synchronization service SDK allowing for multiple repository and workspace items at a time.
 * 
 */
public interface BatchSynchronizationService {
	ActionStatus getSpecificVersions(Workspace workspace, List<VersionSpecification> versionSpecifications);

	ActionStatus getLatestVersions(Workspace workspace, List<String> paths, boolean overwrite, boolean emptyFolders);
	
	ActionStatus markForAdd(Workspace workspace, List<String> paths);
	
	/**
	 * Takes version specifications rather than plain paths, as getSpecificVersions and checkin
	 * also do.
	 */
	ActionStatus enableVersioning(Workspace workspace, List<VersionSpecification> versionSpecifications, String comment);
	
	ActionStatus disableVersioning(Workspace workspace, List<String> paths, boolean keepFiles, String comment);
	
	ActionStatus checkout(Workspace workspace, List<String> paths);
	
	/**
	 * Unlike the other operations, this and revert take no Workspace argument, only the listed
	 * WorkspaceItems.
	 */
	ActionStatus undoCheckout(List<WorkspaceItems> workspaceItems);

	ActionStatus revert(List<WorkspaceItems> workspaceItems);

	ActionStatus checkin(Workspace workspace, List<VersionSpecification> versionSpecifications, String comment);
}
