/*
 * Gathers shared string constants: resource type identifiers, each written as a prefix and colon
 * before a lowercase name, and metadata attribute names used as plain keys; the class is abstract
 * and only its static fields are used.
 */
package com.ralnoro.hls.common;

/**
 * Wrapper to hold the type and attribute name constants for work order.
 * 
 */
public abstract class TypeConstants {

	// Types
	public static final String TYPE_ORGANIZATION = "sas:organization";
	public static final String TYPE_PROJECT = "sas:project";
	public static final String TYPE_ANALYSIS = "sas:analysis";
	public static final String TYPE_FOLDER = "sas:folder";
	public static final String TYPE_FILE = "sas:file";
	public static final String TYPE_GROUP = "sas:group";
	public static final String TYPE_USER = "sas:user";
	public static final String TYPE_ROLE = "sas:role";
	public static final String TYPE_SCHEDULE = "sas:schedule";
	public static final String TYPE_PDF = "sas:pdf";
	/**
	 * The value runs the words together with no separator, unlike the constant's name, so compare
	 * against the string itself.
	 */
	public static final String TYPE_SAS_DATASET = "sas:sasdataset";
	public static final String TYPE_JOB = "sas:job";
	public static final String TYPE_SASPROGRAM = "sas:sasprogram";

	// Attributes
	public static final String ATTRIBUTE_CONTENTTYPE = "contentType";
	/**
	 * Attribute names carry no prefix, unlike the type identifiers above, and are written in camel
	 * case.
	 */
	public static final String ATTRIBUTE_CREATED = "created";
	public static final String ATTRIBUTE_CREATEDBY = "createdBy";
	public static final String ATTRIBUTE_DESCRIPTION = "description";
	public static final String ATTRIBUTE_LASTMODIFIED = "lastModified";
	public static final String ATTRIBUTE_LASTMODIFIEDBY = "lastModifiedBy";
	/**
	 * These keys are separate from lastModified and lastModifiedBy, so a lookup on one never
	 * returns the other.
	 */
	public static final String ATTRIBUTE_PROPERTIESLASTMODIFIED = "propertiesLastModified";
	public static final String ATTRIBUTE_PROPERTIESLASTMODIFIEDBY = "propertiesLastModifiedBy";
	public static final String ATTRIBUTE_SIGNATURES = "signatures";
	public static final String ATTRIBUTE_LEAD = "lead";
	public static final String ATTRIBUTE_STATE = "state";
	public static final String ATTRIBUTE_STATECOMMENT = "stateComment";

}
