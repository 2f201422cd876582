package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinSpecifier;

import java.io.Serializable;

/**
 * Determines how to handle Output Files after job execution
 *
 */
public class OutputFileSpec implements Serializable {

	/**
	 * An explicit UID, so keep it unchanged to stay compatible with serialized specs.
	 */
	private static final long serialVersionUID = -6585706190224286471L;
	//**Whether or not new outputs versioning-control is enabled
	private boolean enableVersioningForNewFiles = false;
	/**
	 * Indicates whether this version is used to identify
	 * a major, minor change, or custom value
	 */
	private CheckinSpecifier.VersionType versionType = CheckinSpecifier.VersionType.MINOR;
	//**The custom version-label to be used 
	private String customVersionValue;
	
	/**
	 * Defaults are versioning off for new files, versionType MINOR and no custom label.
	 */
	public OutputFileSpec() {
		
	}

	/**
	 * 
	 * @param enableVersioningForNewFiles Whether or not versioning will apply for new outputs
	 * @param versionType CheckinSpecifier.VersionType specific version/release
	 * @param customVersionValue a custom version-label
	 */
	public OutputFileSpec(boolean enableVersioningForNewFiles, CheckinSpecifier.VersionType versionType,
			String customVersionValue) {
		// Values are stored as given. A null versionType replaces the MINOR default, and
		// customVersionValue is kept whatever the type is.
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		this.versionType = versionType;
		this.customVersionValue = customVersionValue;
	}

	public boolean isEnableVersioningForNewFiles() {
		return enableVersioningForNewFiles;
	}

	public void setEnableVersioningForNewFiles(boolean enableVersioningForNewFiles) {
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
	}

	public CheckinSpecifier.VersionType getVersionType() {
		return versionType;
	}

	public void setVersionType(CheckinSpecifier.VersionType versionType) {
		this.versionType = versionType;
	}

	public String getCustomVersionValue() {
		return customVersionValue;
	}

	public void setCustomVersionValue(String customVersionValue) {
		this.customVersionValue = customVersionValue;
	}

	
}
