package com.ralnoro.lsaf.svcs.content.synchronization.client;

import com.ralnoro.lsaf.svcs.content.common.client.exception.VersionException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.BatchCheckinException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.UndoCheckoutException;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.synchronization.client.exception.SynchronizationItemException;
import com.ralnoro.lsaf.svcs.content.synchronization.client.exception.SynchronizationItemRevertException;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemExistsException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;

import java.io.IOException;
import java.util.List;

/**
 * Synchronization service SDK allowing content pinup/pindown from content repository, operations between workspace and
 * repository such as checkin, checkout, undo checkout and update content as well as providing information about
 * synchronization status.
 * 
 */
public interface SynchronizationService {
	
	/**
	 * get a specific version for an item
	 * @param workspace context for the synchronization
	 * @param item - the specific item to version and path to get the specific version if the item has multiple versions
	 * @throws IOException 
	 * @throws RepositoryItemNotFoundException on repository item not found
	 * @throws WorkspaceItemNotFoundException on workspace item not found
	 * @throws VersionException on error version the item
	 */
	public void getVersion(Workspace workspace, VersionSpecification item) throws IOException,
			VersionException, RepositoryItemNotFoundException, WorkspaceItemNotFoundException;
	
	/**
	 * get a specific version for multiple items not limited by folder location in the synchronization
	 * @param workspace context for the get action
	 * @param items - Includes the specific items and paths to version
	 * @throws IOException 
	 * @throws RepositoryItemNotFoundException on repository item not found
	 * @throws WorkspaceItemNotFoundException on workspace item not found
	 * @throws VersionException on error version the item
	 */
	public void getVersionAllItems(Workspace workspace, List<VersionSpecification> items) throws IOException,
			VersionException, RepositoryItemNotFoundException, WorkspaceItemNotFoundException;

	/**
	 * Retrieve multiple version information for checkin
	 * 
	 * @param workspace Context for the synchronization
	 * @param paths List of paths for the batch
	 * @return List of checkin entry details for all workspace items to check in
	 */
	List<CheckinEntry> getCheckinEntries(Workspace workspace, List<String> paths);
	
	/**
	 * Retrieve multiple version information for checkin at root of workspace
	 * 
	 * @param workspace Context for the synchronization
	 * @return List of checkin entry details for all workspace items to check in in the base directory of the workspace
	 */
	List<CheckinEntry> getAllCheckinEntries(Workspace workspace);
	
	/**
	 * Perform checkin for multiple items not limited by folder location in the synchronization
	 * @param workspace context for the checkin operation
	 * @param checkinSpecifier Specifier details associated with bulk checkin
	 * @param items Includes the specific items and paths to version 
	 * @return List of item of resources for items that have been checked in
	 * @throws BatchCheckinException Multiple item checkin exception
	 */
	List<Resource> checkinAllItems(Workspace workspace, CheckinSpecifier checkinSpecifier,
			List<String> items) throws BatchCheckinException;
	
	/**
	 * Synchronize specified workspace relative path with repository version. If the item was not in the workspace,
	 * latest version from repository is pinup to workspace whereas if the item was missing from repository, latest
	 * version from workspace is checked into repository.
	 * 
	 * @param workspace Information about workspace
	 * @param path Path to sync relative to both repository and workspace (starting with root path Resources (/) in
	 *            repository and Workspace (~ and ../) in workspace)
	 * @param overwrite Overwrite all files while synchronizing whether they are modified or checked out to current user
	 * @param includeEmptyFolders Filter which includes empty folders for sync in workspace
	 * @throws WorkspaceItemNotFoundException Workspace item not found exception
	 * @throws WorkspaceItemExistsException Workspace item exists exception
	 * @throws IOException IOException exception
	 * @throws RepositoryItemNotFoundException Repository item not found exception
	 */
	void getLatestVersion(Workspace workspace, String path, boolean overwrite, boolean includeEmptyFolders)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException,
			RepositoryItemNotFoundException;

	/**
	 * Pinup the latest version of multiple paths relative to the workspace.
	 * @param workspace - information about the workspace
	 * @param paths - specify the relative paths to the items within the workspace
	 * @param overwrite - specify whether to overwrite writable artifacts
	 * @param includeEmptyFolders Filter which includes empty folders for sync in workspace
	 * @throws WorkspaceItemNotFoundException on workspace item not found
	 * @throws WorkspaceItemExistsException on workspace item exists
	 * @throws RepositoryItemNotFoundException on repository item not found
	 * @throws IOException on IO error
	 */
	void getLatestVersions(Workspace workspace, List<String> paths, boolean overwrite, boolean includeEmptyFolders)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException,
			RepositoryItemNotFoundException;

	/**
	 * Pinup a specific version of a path within relative to the workspace.
	 * @param workspace - information about the workspace
	 * @param versionSpecification - specify the relative path to the the item within the workspace and indicate the specific version to get or pin up into the workspace
	 * @throws WorkspaceItemNotFoundException on workspace item not found
	 * @throws WorkspaceItemExistsException on workspace item exists
	 * @throws RepositoryItemNotFoundException on repository item not found
	 * @throws IOException on IO error
	 */
	void getSpecificVersion(Workspace workspace, VersionSpecification versionSpecification)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException,
			RepositoryItemNotFoundException;

	/**
	 * Pinup a specific version of multiple paths within relative to the workspace.
	 * @param workspace - information about the workspace
	 * @param versionSpecifications - specify the relative path to the the item within the workspace and indicate the specific version to get or pin up into the workspace
	 * @throws WorkspaceItemNotFoundException on workspace item not found
	 * @throws WorkspaceItemExistsException on workspace item exists
	 * @throws RepositoryItemNotFoundException on repository item not found
	 * @throws IOException on IO error
	 */
	void getSpecificVersions(Workspace workspace, List<VersionSpecification> versionSpecifications)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException,
			RepositoryItemNotFoundException;

	/**
	 * Checkout specified workspace relative path from repository
	 * 
	 * @param workspace Information about workspace
	 * @param path Path to synchronize
	 * @throws WorkspaceItemNotFoundException Workspace item not found exception
	 * @throws RepositoryItemNotFoundException Repository item not found exception
	 * @throws CheckoutException Checkout exception
	 * @throws IOException IOException exception
	 */
	void checkout(Workspace workspace, String path) throws WorkspaceItemNotFoundException,
			RepositoryItemNotFoundException, CheckoutException, IOException;

	/**
	 * Checkout specified workspace relative paths from repository
	 * 
	 * @param workspace Information about workspace
	 * @param paths Paths to synchronize
	 * @throws WorkspaceItemNotFoundException Workspace item not found exception
	 * @throws RepositoryItemNotFoundException Repository item not found exception
	 * @throws CheckoutException Checkout exception
	 * @throws IOException IOException exception
	 */
	void checkoutAll(Workspace workspace, List<String> paths) throws WorkspaceItemNotFoundException,
			RepositoryItemNotFoundException, CheckoutException, IOException;

	/**
	 * Undo previously made checkout for a file specified relative to workspace, pinup remote changes and revert back to
	 * original, synchronized version.
	 * 
	 * @param workspace Information about workspace
	 * @param path Relative path
	 * @throws UndoCheckoutException Undo checkout exception
	 */
	void undoCheckout(Workspace workspace, String path) throws UndoCheckoutException;

	/**
	 * Undo previously made checkout for multiple files specified relative to workspace, pinup remote changes and revert
	 * back to original, synchronized versions.
	 * 
	 * @param workspace Information about workspace
	 * @param paths Relative paths
	 * @throws UndoCheckoutException Undo checkout exception
	 */
	void undoCheckoutAll(Workspace workspace, List<String> paths) throws UndoCheckoutException;

	/**
	 * Undo previously made checkout for multiple files specified in list of workspace items, pinup remote changes and
	 * revert back to original, synchronized versions.
	 * 
	 * @param workspaceItems List of workspace items for which the checkout should be undone
	 * @throws UndoCheckoutException Undo checkout exception
	 * @throws WorkspaceItemNotFoundException Workspace item not found exception
	 */
	void undoCheckoutWorkspaceItems(List<WorkspaceItems> workspaceItems) throws WorkspaceItemNotFoundException, UndoCheckoutException;

	/**
	 * Revert specified workspace / repository relative path to original synchronized version, overwrite all locally
	 * modified content
	 * 
	 * @param workspace Information about workspace
	 * @param path Path to revert relative to both repository and workspace (starting with root path Resources (/) in
	 *            repository and Workspace (~ and ../) in workspace)
	 * @throws RepositoryItemNotFoundException Repository item not found exception
	 * @throws WorkspaceItemNotFoundException Workspace item not found exception
	 * @throws UndoCheckoutException Undo checkout exception
	 * @throws SynchronizationItemRevertException Synchronization item revert exception
	 * @throws IOException IOException exception
	 */
	void revert(Workspace workspace, String path) throws RepositoryItemNotFoundException,
			WorkspaceItemNotFoundException, UndoCheckoutException, SynchronizationItemRevertException, IOException;

	/**
	 * Revert specified workspace / repository relative paths to original synchronized version, overwrite all locally
	 * modified content
	 * 
	 * @param workspace Information about workspace
	 * @param paths Paths to revert relative to both repository and workspace (starting with root path Resources (/) in
	 *            repository and Workspace (~ and ../) in workspace)
	 * @throws RepositoryItemNotFoundException Repository item not found exception
	 * @throws WorkspaceItemNotFoundException Workspace item not found exception
	 * @throws UndoCheckoutException Undo checkout exception
	 * @throws SynchronizationItemRevertException Synchronization item revert exception
	 * @throws IOException IOException exception
	 */
	void revertAll(Workspace workspace, List<String> paths) throws RepositoryItemNotFoundException,
			WorkspaceItemNotFoundException, UndoCheckoutException, SynchronizationItemRevertException, IOException;

	/**
	 * Revert specified workspace items to original synchronized version, overwrite all locally modified content
	 * 
	 * @param workspaceItems List of workspace items for which the changes state should be reverted
	 * @throws RepositoryItemNotFoundException Repository item not found exception
	 * @throws WorkspaceItemNotFoundException Workspace item not found exception
	 * @throws UndoCheckoutException Undo checkout exception
	 * @throws SynchronizationItemRevertException Synchronization item revert exception
	 * @throws IOException IOException exception
	 */
	void revertWorkspaceItems(List<WorkspaceItems> workspaceItems) throws RepositoryItemNotFoundException,
			WorkspaceItemNotFoundException, UndoCheckoutException, SynchronizationItemRevertException,
			IOException;

	/**
	 * Get paths for which versioning should be disabled given the provided list of paths
	 * @param paths List of paths for which versioning should be disabled
	 * @return List of items which should correspond to paths from input 
	 * @throws RepositoryItemNotFoundException Repository item not found exception
	 */
	List<String> getDisableVersioningPaths(List<String> paths) throws RepositoryItemNotFoundException;
	
	/**
	 * Get paths for which versioning should be enabled given the provided list of paths
	 * @param paths List of paths for which versioning should be enabled
	 * @return List of items which should correspond to paths from input 
	 * @throws RepositoryItemNotFoundException Repository item not found exception
	 */
	List<String> getEnableVersioningPaths(List<String> paths) throws RepositoryItemNotFoundException;

	/**
	 * Mark for add all files in given workspace, including subdirectories
	 * 
	 * @param workspace Information about workspace
	 * @param path Path relative to both repository and workspace (starting with root path Resources (/) in repository
	 *            and Workspace (~ and ../) in workspace) to include in mark for add or none in case all files in
	 *            workspace should be marked for add
	 * @throws SynchronizationItemException Synchronization item exception
	 */
	void markForAdd(Workspace workspace, String path) throws SynchronizationItemException;

	/**
	 * Mark for add all files in given workspace, including subdirectories
	 * 
	 * @param workspace Information about workspace
	 * @param paths Paths relative to both repository and workspace (starting with root path Resources (/) in repository
	 *            and Workspace (~ and ../) in workspace) to include in mark for add
	 * @throws SynchronizationItemException Synchronization item exception
	 */
	void markForAddAll(Workspace workspace, List<String> paths) throws SynchronizationItemException;

	/**
	 * Get synchronization status for item mapped by a specified relative path with a workspace
	 * 
	 * @param workspace Information about workspace
	 * @param path Path to synchronize
	 * @return Synchronization entry corresponding to the given workspace and relative path
	 */
	SynchronizationEntry getSynchronizationEntry(Workspace workspace, String path);

	/**
	 * Get synchronization status for all items in given workspace
	 * 
	 * @param workspace Information about workspace
	 * @param paths for which synchronization status should be retrieved
	 * @return List of synchronization entries corresponding given workspace (the list is empty in case no entries exist
	 *         for given workspace)
	 */
	List<SynchronizationEntry> getSynchronizationEntries(Workspace workspace, List<String> paths);

	/**
	 * @param workspace Information about workspace
	 * @param paths for which synchronization status should be retrieved
	 * @return all items for the workspace
	 */
	List<SynchronizationEntry> getSynchronizationEntriesIncludeSubfolders(Workspace workspace, List<String> paths);
	/**
	 * Get list of files in workspace (using the provided paths) which may be out of date with content in the repository
	 * 
	 * @param workspace - information about the workspace to filter out synchronization entries
	 * @param paths - reference paths from which to filter out synchronization entries
	 * @return list of paths that may be out of date depending on related to the provided reference paths
	 */
	List<SynchronizationEntry> getSynchronizationEntriesWithAvailableVersions(Workspace workspace, List<String> paths);
	
	/**
	 * Get list of outdated entries
	 * 
	 * @param workspace - information about the workspace to filter out synchronization entries
	 * @param paths - reference paths from which to filter out synchronization entries
	 * @return list of outdated entries
	 */
	List<SynchronizationEntry> getSyncableSynchronizationEntriesWithAvailableVersions(Workspace workspace, List<String> paths);
	
	/**
	 * Get list of checkinable entries
	 * @param workspace - information about the workspace to filter out synchronization entries
	 * @param paths - reference paths from which to filter out synchronization entries
	 * @param includeSubfolders Include subfolders. 
	 * @return list of checkinable entries
	 */
	List<SynchronizationEntry> getCheckinSynchronizationEntriesByPaths(Workspace workspace, List<String> paths, boolean includeSubfolders);
	
	/**
	 * Get list of workspace items in list of folders in the workspace and subfolders which match the given search text and can be checked in. This
	 * method also allows for filtering by checkout status.
	 * 
	 * @param workspace Information about user workspace
	 * @param folders List of workspace folders or all files if empty string
	 * @param searchText Text to search for in files and folders names (empty list should be specified if no file should
	 *            be returned, e.g. to allow for retrieving only files currently checked out or marked for add by user)
	 * @return List of file names matched in workspace specified in workspaceItems
	 */
	List<SynchronizationEntry> getCheckinSynchronizationEntries(Workspace workspace, String folders,
			String searchText);

	/**
	 * Get list of workspace items in list of folders in the workspace and subfolders which match the given search text and can be checked in. This
	 * method also allows for filtering by checkout status.
	 * 
	 * @param workspace Information about user workspace
	 * @param folders List of workspace folders or all files if empty string
	 * @param searchText Text to search for in files and folders names (empty list should be specified if no file should
	 *            be returned, e.g. to allow for retrieving only files currently checked out or marked for add by user)
	 * @return List of file names matched in workspace specified in workspaceItems
	 */
	List<SynchronizationEntry> getAllCheckinSynchronizationEntries(Workspace workspace, String folders,
			String searchText);
}
