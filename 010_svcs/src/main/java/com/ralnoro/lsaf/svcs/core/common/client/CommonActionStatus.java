/*
 * Message codes for delete and get outcomes, used as keys into an ActionStatus message map. Delete
 * and get constants with the same suffix share one string value, so a code alone does not tell
 * which action produced it.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

public abstract class CommonActionStatus
{
	
	// Delete
	public static final String LOGICAL_DELETE_OK = "info.ok";
	public static final String LOGICAL_DELETE_ERROR_INVALID_PATH = "error.invalidPath";
	public static final String LOGICAL_DELETE_ERROR_INVALID_PARENT = "error.invalidParent";
	public static final String LOGICAL_DELETE_ERROR_OBJECT_MISSING = "error.objectMissing";
	public static final String LOGICAL_DELETE_ERROR_OBJECT_LOCKED = "error.objectLocked";
	public static final String LOGICAL_DELETE_ERROR_OBJECT_CHECKEDOUT = "error.objectCheckedOut";
	/**
	 * Unlike their siblings, the access-denied names omit ERROR_, yet their value still begins
	 * with error.
	 */
	public static final String LOGICAL_DELETE_ACCESS_DENIED = "error.accessDenied";
	
	// Get
	public static final String GET_OK = "info.ok";
	public static final String GET_ERROR_INVALID_PATH = "error.invalidPath";
	public static final String GET_ERROR_INVALID_PARENT = "error.invalidParent";
	public static final String GET_ERROR_OBJECT_MISSING = "error.objectMissing";
	public static final String GET_ERROR_OBJECT_LOCKED = "error.objectLocked";
	public static final String GET_ACCESS_DENIED = "error.accessDenied";

}
