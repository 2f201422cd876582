package com.ralnoro.lsaf.svcs.content.synchronization.client;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Information about synchronization status of a particular workspace, includes file status, synchronization status and
 * checkout status.
 * 
 */
public class SynchronizationEntry implements Serializable {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * File status enumeration
	 */
	public enum FileStatus {
		/**
		 * File neither exists in workspace nor in repository
		 */
		NON_EXISTENT,
		
		/**
		 * File exists in workspace only
		 */
		WORKSPACE_ONLY, 
		
		/**
		 * File exists in repository only
		 */
		REPOSITORY_ONLY, 
		
		/**
		 * File exists in both repository and workspace
		 */
		WORKSPACE_AND_REPOSITORY
	}

	/**
	 * Synchronization status enumeration
	 */
	public enum SynchronizationStatus {
		/**
		 * File exists in workspace only
		 */
		NOT_SYNCED, 
		
		/**
		 * File exists both in repository and in workspace but is not synchronized
		 */
		OUT_OF_SYNC, 
		
		/**
		 * File both exist in repository and in workspace and are synchronized
		 */
		IN_SYNC
	}
	
	/**
	 * Checkout status enumeration
	 */
	public enum CheckoutStatus {
		/**
		 * File is not checked out
		 */
		NOT_CHECKED_OUT, 
		
		/**
		 * File is checked out to current user
		 */
		CHECKED_OUT,
		
		/**
		 * File is marked for add and does not exist in the repository
		 */
		MARKED_FOR_ADD
	}
	
	/**
	 * Status defaults to NON_EXISTENT, NOT_SYNCED and NOT_CHECKED_OUT until a setter changes it.
	 * The four-argument constructor fills only path and the three info objects, leaving these
	 * defaults in place.
	 */
	private String identifier = null;
	private String workspaceIdentifier = null;
	private String userId = null;
	private String userDisplayName = null;
	private String path = null;
	/**
	 * Null until set. The getter and setter share the Date reference itself, so mutating it
	 * outside changes this entry.
	 */
	private Date synchronizationDate;
	private FileStatus fileStatus = FileStatus.NON_EXISTENT;
	private SynchronizationStatus synchronizationStatus = SynchronizationStatus.NOT_SYNCED;
	private CheckoutStatus checkoutStatus = CheckoutStatus.NOT_CHECKED_OUT;
	private RepositoryFileInfo repositoryFileInfo;
	private SynchronizationFileInfo synchronizationFileInfo;
	private WorkspaceFileInfo workspaceFileInfo;

	/**
	 * Create a SynchronizationEntry object with default values
	 */
	public SynchronizationEntry() {
	}
	
	/**
	 * Create a SynchronizationEntry from the provided values for attributes
	 * 
	 * @param path Path of the object
	 * @param repositoryFileInfo RepositoryFileInfo of the object
	 * @param synchronizationFileInfo SynchronizationFileInfo of the object
	 * @param workspaceFileInfo WorkspaceFileInfo of the object
	 */
	public SynchronizationEntry(String path, RepositoryFileInfo repositoryFileInfo,
			SynchronizationFileInfo synchronizationFileInfo, WorkspaceFileInfo workspaceFileInfo) {
		// Arguments are stored as given; any of them may be null.
		this.path = path;
		this.repositoryFileInfo = repositoryFileInfo;
		this.synchronizationFileInfo = synchronizationFileInfo;
		this.workspaceFileInfo = workspaceFileInfo;
	}

	/**
	 * Get identifier
	 * 
	 * @return unique identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Configures the synchronization entry with an identifier
	 * @param identifier value to be used as an identifier
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * Get workspace correlation identifier
	 * 
	 * @return the workspaceIdentifier identifier for the workspace relative to the context
	 */
	public String getWorkspaceIdentifier() {
		return workspaceIdentifier;
	}

	/**
	 *  Configures the correlating synchronization entry with the workspace
	 * @param workspaceIdentifier value to be used as a correlation identifier to associate
	 * 	synchronization entry
	 */
	public void setWorkspaceIdentifier(String workspaceIdentifier) {
		this.workspaceIdentifier = workspaceIdentifier;
	}

	/**
	 * @return the userId corresponding to the user who's workspace this synchronization entry belongs to.
	 */
	public String getUserId() {
		return userId;
	}
	
	/**
	 * @param userId of the user running the operation
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * @return the userDisplayName corresponding to the user who's workspace this synchronization entry belongs to.
	 */
	public String getUserDisplayName() {
		return userDisplayName;
	}

	/**
	 * @param userDisplayName corresponding to the user running the operation
	 */
	public void setUserDisplayName(String userDisplayName) {
		this.userDisplayName = userDisplayName;
	}
	
	/**
	 * Get synchronization entry unique path mapped by repository relative path to workspace
	 * 
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Set synchronization entry unique path mapped by repository relative path to workspace
	 * 
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Get information about synchronization entry from repository
	 * 
	 * @return the repositoryFileInfo
	 */
	public RepositoryFileInfo getRepositoryFileInfo() {
		return repositoryFileInfo;
	}

	/**
	 * Set information about synchronization entry from repository
	 * 
	 * @param repositoryFileInfo the repositoryFileInfo to set
	 */
	public void setRepositoryFileInfo(RepositoryFileInfo repositoryFileInfo) {
		this.repositoryFileInfo = repositoryFileInfo;
	}

	/**
	 * Get information about synchronization entry from workspace manifest
	 * 
	 * @return the synchronizationFileInfo
	 */
	public SynchronizationFileInfo getSynchronizationFileInfo() {
		return synchronizationFileInfo;
	}

	/**
	 * Set information about synchronization entry from workspace manifest
	 * 
	 * @param synchronizationFileInfo the synchronizationFileInfo to set
	 */
	public void setSynchronizationFileInfo(SynchronizationFileInfo synchronizationFileInfo) {
		this.synchronizationFileInfo = synchronizationFileInfo;
	}

	/**
	 * Get information about synchronization entry from workspace
	 * 
	 * @return the workspaceFileInfo
	 */
	public WorkspaceFileInfo getWorkspaceFileInfo() {
		return workspaceFileInfo;
	}

	/**
	 * Set information about synchronization entry from workspace
	 * 
	 * @param workspaceFileInfo the workspaceFileInfo to set
	 */
	public void setWorkspaceFileInfo(WorkspaceFileInfo workspaceFileInfo) {
		this.workspaceFileInfo = workspaceFileInfo;
	}

	/**
	 * Return the date and time when file was last synchronized
	 * 
	 * @return the synchronization date and time
	 */
	public Date getSynchronizationDate() {
		// Returns the stored instance, not a copy.
		return synchronizationDate;
	}

	/**
	 * Set the date and time when file was last synchronized
	 * 
	 * @param synchronizationDate the synchronization date and time to set
	 */
	public void setSynchronizationDate(Date synchronizationDate) {
		this.synchronizationDate = synchronizationDate;
	}

	/**
	 * Get synchronization status which indicates whether synchronization entry is NOT_SYNCED, OUT_OF_SYNC or IN_SYNC
	 * between workspace and repository
	 * 
	 * @return the synchronizationStatus
	 */
	public SynchronizationStatus getSynchronizationStatus() {
		return synchronizationStatus;
	}

	/**
	 * Set synchronization status which indicates whether synchronization entry is NOT_SYNCED, OUT_OF_SYNC or IN_SYNC
	 * between workspace and repository
	 * 
	 * @param synchronizationStatus the synchronizationStatus to set
	 */
	public void setSynchronizationStatus(SynchronizationStatus synchronizationStatus) {
		this.synchronizationStatus = synchronizationStatus;
	}

	/**
	 * Get file status which indicates whether synchronization entry is NON_EXISTENT, WORKSPACE_ONLY, REPOSITORY_ONLY or
	 * WORKSPACE_AND_REPOSITORY
	 * 
	 * @return the fileStatus
	 */
	public FileStatus getFileStatus() {
		return fileStatus;
	}

	/**
	 * Set file status which indicates whether synchronization entry is NON_EXISTENT, WORKSPACE_ONLY, REPOSITORY_ONLY or
	 * WORKSPACE_AND_REPOSITORY
	 * 
	 * @param fileStatus the fileStatus to set
	 */
	public void setFileStatus(FileStatus fileStatus) {
		this.fileStatus = fileStatus;
	}

	/**
	 * Get checkout status associated with synchronization entry i.e. whether it is NOT_CHECKED_OUT, CHECKED_OUT or
	 * MARKED_FOR_ADD
	 * 
	 * @return the checkoutStatus
	 */
	public CheckoutStatus getCheckoutStatus() {
		return checkoutStatus;
	}

	/**
	 * Set checkout status associated with synchronization entry i.e. whether it is NOT_CHECKED_OUT, CHECKED_OUT or
	 * MARKED_FOR_ADD
	 * 
	 * @param checkoutStatus the checkoutStatus to set
	 */
	public void setCheckoutStatus(CheckoutStatus checkoutStatus) {
		this.checkoutStatus = checkoutStatus;
	}

	/**
	 * Only path takes part in hashing and equality. Entries for the same path in different
	 * workspaces, or with different statuses, count as equal and collapse into one element of a
	 * HashSet or HashMap key.
	 */
	@Override
	public int hashCode() {
		// Worked number: a null path hashes to 31 * 1 + 0 = 31.
		final int prime = 31;
		int result = 1;
		// path is mutable through setPath. Changing it while the entry sits in a hash-based
		// collection leaves it filed under the old hash, where lookups no longer find it.
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// An exact class match is required, so an instance of a subclass is never equal to a plain
		// SynchronizationEntry, even with the same path.
		if (getClass() != obj.getClass()) {
			return false;
		}
		SynchronizationEntry other = (SynchronizationEntry) obj;
		// Two entries with null paths are equal to each other.
		if (path == null) {
			if (other.path != null) {
				return false;
			}
		} else if (!path.equals(other.path)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// SHORT_PREFIX_STYLE prints the unqualified class name before the fields.
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		// Object.toString includes the identity hash code. Two entries that are equal by path
		// therefore still print differently.
		sb.appendSuper(super.toString());
		sb.append("path", this.path);
		return sb.toString();
	}
}
