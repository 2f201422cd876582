package com.ralnoro.lsaf.svcs.content.resource.client;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Parameters for the Checkin operation.
 */
public class ResourceCheckinSpecification implements Serializable {

	/**
	 * Fixed at 1; a field added later arrives as false, null or zero on deserializing older data,
	 * not its initializer value.
	 */
	private static final long serialVersionUID = 1L;

	/** The version type. */
	public enum VersionType {
		
		/** The MAJOR version. */
		MAJOR,
		
		/** The MINOR version. */
		MINOR,
		
		/** The CUSTOM version */
		CUSTOM
	}
	
	/** Enable versioning for new files */
	private boolean enableVersioningForNewFiles = false;
	
	/** The version type. */
	private VersionType versionType = VersionType.MINOR;
	
	/** Checkin file to original location */
	private boolean checkoutInPlace = false;
	
	/** The custom version. */
	private String customVersion;
	
	/** The comment. */
	private String comment;
	
	/**
	 * Instantiates a new checkin specification.
	 */
	public ResourceCheckinSpecification() {
	}
	
	/**
	 * Instantiates a new checkin specification.
	 *
	 * @param enableVersioningForNewFiles Enable versioning for new files
	 * @param versionType The version type - {@link VersionType}
	 */
	public ResourceCheckinSpecification(boolean enableVersioningForNewFiles, VersionType versionType) {
		// Fields not taken here keep their defaults: checkoutInPlace false, customVersion and
		// comment null.
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		// A null argument replaces the MINOR default, and toString then prints null for it.
		this.versionType = versionType;
	}
	
	/**
	 * Instantiates a new checkin specification.
	 *
	 * @param enableVersioningForNewFiles Enable versioning for new files
	 * @param versionType The version type - {@link VersionType}
	 * @param checkoutInPlace Checkin file to original location
	 */
	public ResourceCheckinSpecification(boolean enableVersioningForNewFiles, VersionType versionType, boolean checkoutInPlace) {
            this.enableVersioningForNewFiles = enableVersioningForNewFiles;
            this.versionType = versionType;
            this.checkoutInPlace = checkoutInPlace;
	}
	
	/**
	 * Instantiates a new checkin specification.
	 *
	 * @param enableVersioningForNewFiles Enable versioning for new files
	 * @param versionType The version type - {@link VersionType}
	 * @param customVersion The custom version
	 */
	public ResourceCheckinSpecification(boolean enableVersioningForNewFiles, VersionType versionType, String customVersion) {
		// customVersion is stored for any versionType, but toString shows it only for CUSTOM.
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		this.versionType = versionType;
		this.customVersion = customVersion;
	}

        /**
        * Instantiates a new checkin specification.
        *
        * @param enableVersioningForNewFiles Enable versioning for new files
        * @param versionType The version type - {@link VersionType}
        * @param customVersion The custom version
        * @param checkoutInPlace Checkin file to original location
        */
       public ResourceCheckinSpecification(boolean enableVersioningForNewFiles, VersionType versionType, String customVersion, boolean checkoutInPlace) {
           this.enableVersioningForNewFiles = enableVersioningForNewFiles;
           this.versionType = versionType;
           this.customVersion = customVersion;
           this.checkoutInPlace = checkoutInPlace;
       }
        
	/**
	 * Instantiates a new checkin specification.
	 *
	 * @param enableVersioningForNewFiles Enable versioning for new files
	 * @param versionType The version type - {@link VersionType}
	 * @param customVersion The custom version
	 * @param comment The comment. 
	 */
	public ResourceCheckinSpecification(boolean enableVersioningForNewFiles, VersionType versionType, String customVersion, String comment) {
		// checkoutInPlace stays false here; the five-argument form sets it together with a
		// comment.
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
		this.versionType = versionType;
		this.customVersion = customVersion;
		this.comment = comment;
	}

        /**
 	 * Instantiates a new checkin specification.
 	 *
 	 * @param enableVersioningForNewFiles Enable versioning for new files
 	 * @param versionType The version type - {@link VersionType}
 	 * @param customVersion The custom version
         * @param checkoutInPlace Checkin file to original location
 	 * @param comment The comment. 
 	 */
 	public ResourceCheckinSpecification(boolean enableVersioningForNewFiles, VersionType versionType, String customVersion, boolean checkoutInPlace, String comment) {
            this.enableVersioningForNewFiles = enableVersioningForNewFiles;
            this.versionType = versionType;
            this.customVersion = customVersion;
            this.checkoutInPlace = checkoutInPlace;
            this.comment = comment;
    }
                
	/**
	 * Checks if is enable versioning for new files.
	 *
	 * @return true, if is enable versioning for new files
	 */
	public boolean isEnableVersioningForNewFiles() {
		return enableVersioningForNewFiles;
	}
	
	/**
	 * Checks if is enable versioning for new files.
	 *
	 * @return true, if is enable versioning for new files
	 */
	public boolean getEnableVersioningForNewFiles() {
		// Reads the same field as isEnableVersioningForNewFiles; both getters must keep returning
		// the same value.
		return enableVersioningForNewFiles;
	}	
	
	/**
	 * Sets the enable versioning for new files property.
	 *
	 * @param enableVersioningForNewFiles the new enable versioning for new files property
	 */
	public void setEnableVersioningForNewFiles(boolean enableVersioningForNewFiles) {
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
	}
	
	/**
	 * Gets the version type property.
	 *
	 * @return the version type property
	 */
	public VersionType getVersionType() {
		return versionType;
	}

	/**
	 * Sets the version type property.
	 *
	 * @param versionType the new version type property
	 */
	public void setVersionType(VersionType versionType) {
		this.versionType = versionType;
	}

	/**
	 * Gets the custom version property.
	 *
	 * @return the custom version property
	 */
	public String getCustomVersion() {
		return customVersion;
	}

	/**
	 * Sets the custom version property.
	 *
	 * @param customVersion the new custom version property
	 */
	public void setCustomVersion(String customVersion) {
		this.customVersion = customVersion;
	}

	/**
	 * Gets the comment property.
	 *
	 * @return the comment property
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets the comment property.
	 *
	 * @param comment the new comment property
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	/**
	 * Checks if is checked in file to original location.
	 *
	 * @return true, if is checked in file to original location
	 */
	public boolean isCheckoutInPlace() {
	    return checkoutInPlace;
	}
	
	/**
	 * Checks if is checked in file to original location.
	 *
	 * @return true, if is checked in file to original location
	 */
	public boolean getCheckoutInPlace() {
	    // Same field as isCheckoutInPlace; keep the two getters in step.
	    return checkoutInPlace;
	}
	
	/**
	 * Sets the checked in file to original location property.
	 *
	 * @param checkoutInPlace  new checked in file to original location property
	 */
	public void setCheckoutInPlace(boolean checkoutInPlace) {
	    this.checkoutInPlace = checkoutInPlace;
	}
	
	@Override
	public String toString() {
		// SHORT_PREFIX_STYLE prints the simple class name, e.g.
		// ResourceCheckinSpecification[versionType=MINOR,...].
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		// Embeds Object.toString, which adds the class name and identity hash code.
		sb.appendSuper(super.toString());
		sb.append("versionType", this.versionType);
		// customVersion is printed only for CUSTOM, even when it was set alongside MAJOR or MINOR.
		if (this.versionType == VersionType.CUSTOM) {
			sb.append("customVersion", this.customVersion);
		}
		// comment is never part of the output.
		sb.append("enableVersioningForNewFiles", this.enableVersioningForNewFiles);
                sb.append("checkoutInPlace", this.checkoutInPlace);
		return sb.toString();
	}

}
