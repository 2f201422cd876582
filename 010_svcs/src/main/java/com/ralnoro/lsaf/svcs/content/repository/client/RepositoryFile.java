package com.ralnoro.lsaf.svcs.content.repository.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.util.Date;
import java.util.List;

/**
 * Contains information about a file object in a repository.
 * 
 */
public class RepositoryFile extends RepositoryNode {

	/** auto-generated */
	private static final long serialVersionUID = 1L;
	/**
	 * The two flags default to false. Every other field defaults to null.
	 */
	private boolean versioned = false;	
	private VersionInfo versionInfo;
	private boolean checkedOut = false;
	/**
	 * Not tied to the checkedOut flag. Nothing here clears this or checkedOutDate when the flag is
	 * set to false.
	 */
	private String checkedOutBy;
	private Date checkedOutDate;
	private String currentComment;
	private RepositoryWorkingVersionInfo repositoryWorkingVersionInfo;

	/** empty constructor */
	public RepositoryFile(){}
	
	/**
	 * Creates a complete <RepositoryFile>
	 * 
	 * @param type <String> 
	 * @param name <String> 
	 * @param path <String> 
	 * @param identifier <String> 
	 * @param mixins <List> 
	 * @param attributes <List> 
	 */
	public RepositoryFile(String type, String name, String path, String identifier,
			List<String> mixins, List<Attribute> attributes) {
		super(type, name, path, identifier, mixins, attributes);
	}

	/**
	 * @return <VersionInfo> version information, or null if none has been set
	 */
	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

	/**
	 * Sets a <VersionInfo> object for this <RepositoryFile>
	 * 
	 * @param versionInfo <VersionInfo>
	 */
	public void setVersionInfo(VersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}

	/**
	 * Sets the versioned flag indicating whether this <RepositoryFile> is versioned.
	 * 
	 * @param versioned <boolean> true if versioned
	 */
	public void setVersioned(boolean versioned) {
		this.versioned = versioned;
	}

	/**
	 * Returns <boolean> flag that indicates whether this <RepositoryFile> is versioned.
	 * 
	 * @return <boolean> versioned flag
	 */
	public boolean isVersioned() {
		return versioned;
	}

	/**
	 * Returns <boolean> flag that indicates whether this <RepositoryFile> is versioned.
	 * 
	 * @return <boolean> versioned flag
	 */
	public boolean getVersioned() {
		// Reads the same field as isVersioned. Both accessor names expose one flag.
		return versioned;
	}

	/**
	 * Sets the checked out flag indicating whether this <RepositoryFile> has been checked out.
	 * 
	 * @param checkedOut <boolean> true if checked out
	 */
	public void setCheckedOut(boolean checkedOut) {
		this.checkedOut = checkedOut;
	}

	/**
	 * Returns <boolean> flag that indicates whether this <RepositoryFile> has been checked out.
	 * 
	 * @return <boolean> checked out flag
	 */
	public boolean isCheckedOut() {
		return checkedOut;
	}

	/**
	 * Returns <boolean> flag that indicates whether this <RepositoryFile> has been checked out.
	 * 
	 * @return <boolean> checked out flag
	 */
	public boolean getCheckedOut() {
		// Reads the same field as isCheckedOut. Both accessor names expose one flag.
		return checkedOut;
	}
	
	/**
	 * @return <String> the username of the user that checked out this item
	 */
	public String getCheckedOutBy() {
		return checkedOutBy;
	}

	/**
	 * @param checkedOutBy the username of the user that checked out this item
	 */
	public void setCheckedOutBy(String checkedOutBy) {
		this.checkedOutBy = checkedOutBy;
	}

	/**
	 * @return <Date> the checked out date of this item
	 */
	public Date getCheckedOutDate() {
		return checkedOutDate;
	}

	/**
	 * @param checkedOutDate the checked out date of this item
	 */
	public void setCheckedOutDate(Date checkedOutDate) {
		this.checkedOutDate = checkedOutDate;
	}

	/**
	 * @return <String> the comment applied to the most recent version
	 */
	public String getCurrentComment() {
		return currentComment;
	}

	/**
	 * @param currentComment the comment applied to the most recent version
	 */
	public void setCurrentComment(String currentComment) {
		this.currentComment = currentComment;
	}

	/**
	 * Returns working version information, or null if none has been set.
	 * 
	 * @return <RepositoryWorkingVersionInfo> the version information of the
	 * current working version.
	 */
	public RepositoryWorkingVersionInfo getRepositoryWorkingVersionInfo(){
		return this.repositoryWorkingVersionInfo;
	}

	/**
	 * Sets the <RepositoryWorkingVersionInfo> of this <RepositoryFile>.
	 * 
	 * @param repositoryWorkingVersionInfo <RepositoryWorkingVersionInfo>
	 */
	public void setWorkingVersionInfo(
			RepositoryWorkingVersionInfo repositoryWorkingVersionInfo) {
		this.repositoryWorkingVersionInfo = repositoryWorkingVersionInfo;
	}

	@Override
	public String toString() {
		// Only identifier and path are printed, not the version or checkout fields.
		return("RepositoryFile [identifier="+this.getIdentifier()+", path="+this.getPath()+"]");
	}

	
}
