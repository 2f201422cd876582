package com.ralnoro.lsaf.svcs.core.common.client;

/**
 * Holds constants only; being abstract it cannot be instantiated, though it can still be
 * subclassed.
 */
public abstract class StateConstants
{
	/** Type attribute used to mark a resource with its current STATE. */
	public static final String TYPE_ATTRIBUTE_STATE = "state";

	/** Type attribute name with the human readable version of the STATE. */
	public static final String TYPE_ATTRIBUTE_STATE_NAME = "State";

	/** Type attribute used to add a comment to a resource during a STATE change. */
	public static final String TYPE_ATTRIBUTE_STATE_COMMENT = "stateComment";

	/** Type attribute name for the comment of a resource during a STATE change. */
	public static final String TYPE_ATTRIBUTE_STATE_COMMENT_NAME = "Comment";
}
