package com.ralnoro.lsaf.svcs.content.synchronization.client;

import java.io.Serializable;

/**
 * Information about checkin including version types such as MINOR, MAJOR or CUSTOM along with the comment to be
 * associated with that version checked in. It also provides information about whether checkout should happen in
 * place, for new files whether versioning needs to be enabled and whether new files need to be marked for add or not.
 * 
 */
public class CheckinSpecifier implements Serializable {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -6585706190224286471L;

	/**
	 * Version type enumeration
	 */
	public enum VersionType {

		/**
		 * Major version type
		 */
		MAJOR,

		/**
		 * Minor version type
		 */
		MINOR,

		/**
		 * Custom version type
		 */
		CUSTOM
	}

	/**
	 * Defaults: versioning enabled for new files, MAJOR version, no in-place checkout, no mark for
	 * add. customVersion and comment stay null unless a constructor or setter supplies them.
	 */
	private boolean enableVersioningForNewFiles = true;
	private VersionType versionType = VersionType.MAJOR;
	private boolean checkoutInPlace = false;
	private boolean markForAddIfMissing = false;
	private String customVersion;
	private String comment;
	
	/**
	 * Create a checkin specifier with default values
	 */
	public CheckinSpecifier(){
	}

	/**
	 * Initializes the checkin specifier with provided values, remaining values are set to default values
	 * 
	 * @param enableVersioningForNewFiles Indicate whether versioning should be enabled for new files
	 * @param versionType Version type (MAJOR, MINOR or CUSTOM)
	 */
	public CheckinSpecifier(boolean enableVersioningForNewFiles, VersionType versionType) {
		// Values are stored as given, with no checks. Passing a null versionType replaces the
		// MAJOR default with null.
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		this.versionType = versionType;
	}
	
	/**
	 * Initializes the checkin specifier with provided values, remaining values are set to default values
	 * 
	 * @param enableVersioningForNewFiles Indicate whether versioning should be enabled for new files
	 * @param versionType Version type (MAJOR, MINOR or CUSTOM)
	 * @param checkoutInPlace Indicate whether checkout should happen in place
	 */
	public CheckinSpecifier(boolean enableVersioningForNewFiles, VersionType versionType, boolean checkoutInPlace) {
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		this.versionType = versionType;
		this.checkoutInPlace = checkoutInPlace;
	}
	
	/**
	 * Initializes the checkin specifier with provided values, remaining values are set to default values
	 * 
	 * @param enableVersioningForNewFiles Indicate whether versioning should be enabled for new files
	 * @param versionType Version type (MAJOR, MINOR or CUSTOM)
	 * @param customVersion custom version
	 */
	public CheckinSpecifier(boolean enableVersioningForNewFiles, VersionType versionType, String customVersion) {
		// This overload and the three-argument boolean one differ only in the third parameter's
		// type. A String selects this one and leaves checkoutInPlace false.
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		this.versionType = versionType;
		this.customVersion = customVersion;
	}
	
	/**
	 * Initializes the checkin specifier with provided values, remaining values are set to default values
	 * 
	 * @param enableVersioningForNewFiles Indicate whether versioning should be enabled for new files
	 * @param versionType Version type (MAJOR, MINOR or CUSTOM)
	 * @param customVersion custom version
	 * @param checkoutInPlace Indicate whether checkout should happen in place
	 */
	public CheckinSpecifier(boolean enableVersioningForNewFiles, VersionType versionType, String customVersion, boolean checkoutInPlace) {
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		this.versionType = versionType;
		this.customVersion = customVersion;
		this.checkoutInPlace = checkoutInPlace;
	}
	
	/**
	 * Initializes the checkin specifier with provided values, remaining values are set to default values
	 * 
	 * @param enableVersioningForNewFiles Indicate whether versioning should be enabled for new files
	 * @param versionType Version type (MAJOR, MINOR or CUSTOM)
	 * @param customVersion custom version
	 * @param comment comment associated with the version
	 */
	public CheckinSpecifier(boolean enableVersioningForNewFiles, VersionType versionType, String customVersion, String comment) {
		// customVersion and comment are adjacent Strings. Swapping the arguments compiles but
		// stores each value in the other field.
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		this.versionType = versionType;
		this.customVersion = customVersion;
		this.comment = comment;
	}

	/**
	 * Initializes the checkin specifier with provided values, remaining values are set to default values
	 * 
	 * @param enableVersioningForNewFiles Indicate whether versioning should be enabled for new files
	 * @param versionType Version type (MAJOR, MINOR or CUSTOM)
	 * @param customVersion custom version
	 * @param checkoutInPlace Indicate whether checkout should happen in place
	 * @param comment comment associated with the version
	 */
	public CheckinSpecifier(boolean enableVersioningForNewFiles, VersionType versionType, String customVersion, boolean checkoutInPlace, String comment) {
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		this.versionType = versionType;
		this.customVersion = customVersion;
		this.checkoutInPlace = checkoutInPlace;
		this.comment = comment;
	}

	/**
	 * Initializes the checkin specifier with provided values
	 * 
	 * @param enableVersioningForNewFiles Indicate whether versioning should be enabled for new files
	 * @param markForAddIfMissing Indicate whether new files should be marked for add
	 * @param versionType Version type (MAJOR, MINOR or CUSTOM)
	 * @param customVersion custom version
	 * @param checkoutInPlace Indicate whether checkout should happen in place
	 * @param comment comment associated with the version
	 */
	public CheckinSpecifier(boolean enableVersioningForNewFiles, boolean markForAddIfMissing, VersionType versionType, String customVersion, boolean checkoutInPlace, String comment) {
		// This is the only constructor that sets markForAddIfMissing; all others leave it false.
		// It sits beside enableVersioningForNewFiles, and both are boolean, so swapped arguments
		// compile silently.
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		this.markForAddIfMissing = markForAddIfMissing;
		this.versionType = versionType;
		this.customVersion = customVersion;
		this.checkoutInPlace = checkoutInPlace;
		this.comment = comment;
	}
	
	/**
	 * @return check whether versioning should be enabled for new files
	 */
	public boolean isEnableVersioningForNewFiles() {
		return enableVersioningForNewFiles;
	}

	/**
	 * @param enableVersioningForNewFiles Indicate whether versioning should be enabled for new files
	 */
	public void setEnableVersioningForNewFiles(boolean enableVersioningForNewFiles) {
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
	}

	/**
	 * @return version type (MAJOR, MINOR or CUSTOM)
	 */
	public VersionType getVersionType() {
		return versionType;
	}

	/**
	 * @param versionType Version type (MAJOR, MINOR or CUSTOM)
	 */
	public void setVersionType(VersionType versionType) {
		this.versionType = versionType;
	}

	/**
	 * @return custom version
	 */
	public String getCustomVersion() {
		return customVersion;
	}

	/**
	 * @param customVersion custom version
	 */
	public void setCustomVersion(String customVersion) {
		this.customVersion = customVersion;
	}

	/**
	 * @return comment associated with the version
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment comment associated with the version
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @return check whether checkout should happen in place
	 */
	public boolean isCheckoutInPlace() {
		return checkoutInPlace;
	}

	/**
	 * @param checkoutInPlace Indicate whether checkout should happen in place
	 */
	public void setCheckoutInPlace(boolean checkoutInPlace) {
		this.checkoutInPlace = checkoutInPlace;
	}

	/**
	 * @return the markForAddIfMissing
	 */
	public boolean isMarkForAddIfMissing() {
		// This and getMarkForAddIfMissing read the same field. Both accessor names exist, so any
		// change to one must be mirrored in the other.
		return markForAddIfMissing;
	}

	/**
	 * @return the markForAddIfMissing
	 */
	public boolean getMarkForAddIfMissing() {
		// Same value as isMarkForAddIfMissing.
		return markForAddIfMissing;
	}

	/**
	 * @param markForAddIfMissing the markForAddIfMissing to set
	 */
	public void setMarkForAddIfMissing(boolean markForAddIfMissing) {
		this.markForAddIfMissing = markForAddIfMissing;
	}

}
