package com.ralnoro.lsaf.svcs.content.repository.client;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Contains information that is used to check a file into the repository.
 * 
 */
public class RepositoryCheckinSpecification implements Serializable {

	/** auto-generated */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Version type describes if the new version is major, minor or custom.
	 */
	public enum VersionType{
		/** major version */
		MAJOR,
		/** minor version */
		MINOR,
		/** custom version */
		CUSTOM
	}

	/**
	 * MAJOR is the default, so the empty constructor and the comment-only constructor both produce
	 * a major-version spec.
	 */
	private VersionType versionType = VersionType.MAJOR;
	/**
	 * Null unless set. Only the (String, String) constructor sets it together with CUSTOM. The
	 * setters change version type and custom version independently of each other.
	 */
	private String customVersion = null;
	private String comment = null;

	/** empty constructor */
	public RepositoryCheckinSpecification(){}
	
	/**
	 * Creates a complete &lt;RepositoryCheckinSpecification&gt;.
	 * 
	 * @param comment <String> comment of this version specification
	 */
	public RepositoryCheckinSpecification(String comment){
		// The version type keeps its MAJOR default.
		this.comment = comment;
	}
	
	/**
	 * Creates a complete &lt;RepositoryCheckinSpecification&gt;.
	 * 
	 * @param versionType <VersionType> of this version specification
	 */	
	public RepositoryCheckinSpecification(VersionType versionType){
		// The comment stays null. A null argument is stored as given and replaces the MAJOR
		// default.
		this.versionType = versionType;
	}
	
	/**
	 * Creates a complete &lt;RepositoryCheckinSpecification&gt;.
	 * 
	 * @param versionType <VersionType> of this version specification
	 * @param comment <String> comment of this version specification.
	 */	
	public RepositoryCheckinSpecification(VersionType versionType,
			String comment) {
		super();
		this.versionType = versionType;
		this.comment = comment;
	}

	/**
	 * Creates a complete &lt;RepositoryCheckinSpecification&gt;.
	 * 
	 * @param customVersion <String> representing the new desired version
	 * @param comment <String> comment of this version specification
	 */
	public RepositoryCheckinSpecification(String customVersion,
			String comment) {
		super();
		// Any custom version forces CUSTOM, even a null one. A literal null first argument matches
		// this constructor and the (VersionType, String) one, so callers must cast it to pick one.
		this.versionType = VersionType.CUSTOM;
		this.customVersion = customVersion;
		this.comment = comment;
	}

	/**
	 * Gets the &lt;VersionType&gt; of this version specification
	 * @return <VersionType> version type of this version specification
	 */
	public VersionType getVersionType() {
		return versionType;
	}

	/**
	 * Sets the &lt;VersionType&gt; of this version specification
	 * @param versionType <VersionType> version type of this version specification
	 */
	public void setVersionType(VersionType versionType) {
		this.versionType = versionType;
	}

	/**
	 * Gets custom defined version.
	 * 
	 * @return <String> custom version or null
	 */
	public String getCustomVersion() {
		return customVersion;
	}

	/**
	 * Sets custom defined version.
	 * 
	 * @param customVersion <String> custom version
	 */
	public void setCustomVersion(String customVersion) {
		this.customVersion = customVersion;
	}

	/**
	 * Returns the comment of this version specification, or null if none has 
	 * been set.
	 * 
	 * @return <String> comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets a comment for this <RepositoryCheckinSpecification>.
	 * 
	 * @param comment <String> comment
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		// Adds Object.toString, meaning the class name and hash, ahead of the fields.
		sb.appendSuper(super.toString());
		sb.append("versionType", this.versionType);
		// A custom version set while the type is MAJOR or MINOR does not appear in the output.
		if(this.versionType == VersionType.CUSTOM){
			sb.append("customVersion", this.customVersion);	
		}
		sb.append("comment", this.comment);
		return(sb.toString());
	}

}
