package com.ralnoro.lsaf.svcs.content.depot.client;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Contains a set of properties used to check in a file that has been previously
 * checked out from the repository.
 * 
 */
public class DepotCheckinSpecification implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Enumeration of values that indicate how a file should be incremented
     * upon check in.
     */
    public enum VersionType {
        /**
         * Indicates that the file version should be updated using the default
         * major increment (ex: version 1.0 becomes version 2.0).
         */
        MAJOR, 

        /**
         * Indicates that the file version should be updated using a minor
         * increment (ex: version 1.0 becomes version 1.1).
         */
        MINOR, 

        /**
         * Indicates that the file version should be set to the value of the
         * <code>customVersion</code> property. This value is only
         * honored if the configuration option <code>allowArbitraryVersion</code>
         * under <code>endPoints/RepositoryService/[repositoryName]/options/repositoryFeatures/versionHistory</code>
         * into <code>GridServerOptions.xml</code> is set to <code>true</code>.
         */
        CUSTOM
    }

    /**
     * MAJOR is the default, but setVersionType and the versionType constructors store any value,
     * including null, without a check.
     */
    private VersionType versionType = VersionType.MAJOR;
    /**
     * Only meaningful when versionType is CUSTOM. It is kept, not cleared, if the type is later
     * switched to MAJOR or MINOR.
     */
    private String customVersion;
    private String comment;

    /**
     * Constructor. 
     * Object created as if new DepotCheckinSpecification(VersionType.MAJOR, null); 
     * 
     */
    public DepotCheckinSpecification() {
        this.versionType = VersionType.MAJOR;        
        this.customVersion = null;     
        this.comment = null;
    }

    /**
     * Constructor. 
     * Object created as if new DepotCheckinSpecification(VersionType.MAJOR, comment);
     * 
     * @param comment a description or explanation of a changes to a file.
     */
    public DepotCheckinSpecification(String comment) {
        // A single String is taken as the comment, not as a version. For example, new
        // DepotCheckinSpecification("1.5") keeps MAJOR and sets comment "1.5".
        this.versionType = VersionType.MAJOR;        
        this.customVersion = null;     
        this.comment = comment;
    }

    /**
     * Constructor.
     * 
     * @param versionType the type of version to check in.
     */
    public DepotCheckinSpecification(VersionType versionType) {
        // The type is stored as given. Passing CUSTOM here leaves customVersion null until
        // setCustomVersion is called.
        this.versionType = versionType;        
        this.customVersion = null;     
        this.comment = null;
    }

    /**
     * Constructor.
     * 
     * @param versionType the type of version to check in.
     * @param comment a description or explanation of a changes to a file.
     */
    public DepotCheckinSpecification(VersionType versionType, String comment) {
        this.versionType = versionType;        
        this.customVersion = null;     
        this.comment = comment;
    }

    /**
     * Constructor - forces version type CUSTOM. 
     * 
     * @param customVersion a custom version string. This value is only used if
     * the type is CUSTOM.
     * @param comment a description or explanation of a changes to a file.
     */
    public DepotCheckinSpecification(String customVersion, String comment) {
        // Two Strings always select CUSTOM. For example, ("1.5", "fix") gives versionType CUSTOM,
        // customVersion "1.5" and comment "fix".
        this.versionType = VersionType.CUSTOM;
        this.customVersion = customVersion;
        this.comment = comment;
    }


    /**
     * Returns the type of version to check in.
     * 
     * @return the type of version to check in.
     */
    public VersionType getVersionType() {
        return versionType;
    }


    /**
     * Sets the type of version to check in.
     * 
     * @param versionType the type of version.
     */
    public void setVersionType(VersionType versionType) {
        // Changing the type leaves customVersion and comment as they are.
        this.versionType = versionType;
    }


    /**
     * Gets the customized version name to use for the checked-in file.
     * Caution: The content server honors this parameter only if 
     * <code>allowArbitraryVersion</code> has been set to <code>true</code>
     * in <code>GridServerOptions.xml</code>.
     * 
     * @return the custom version value to use for the file upon check in.
     */
    public String getCustomVersion() {
        return customVersion;
    }

    /**
     * Sets the customized version name to use for the checked-in file.
     * 
     * @param customVersion the custom version value. This value is only used
     * if the version type is <code>VersionType.CUSTOM</code>.
     */
    public void setCustomVersion(String customVersion) {
        // Setting a value does not switch the type to CUSTOM; setVersionType must be called as
        // well for it to take effect.
        this.customVersion = customVersion;
    }


    /**
     * Gets the description or explanation for a changes to a file.
     * 
     * @return the description or explanation for a changes to a file.
     */
    public String getComment() {
        return comment;
    }


    /**
     * Sets the description or explanation for a changes to a file.
     * 
     * @param comment describes the changes to the repository file.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
        // Puts Object's own toString output (class name and hash code) ahead of the fields.
        sb.appendSuper(super.toString());
        sb.append("versionType", versionType);
        
        // customVersion is printed only for CUSTOM, so a value left over from an earlier CUSTOM
        // setting does not appear for MAJOR or MINOR.
        if (versionType == VersionType.CUSTOM){
            sb.append("customVersion", customVersion);
        }
        
        sb.append("comment", comment);
        return sb.toString();
    }


}
