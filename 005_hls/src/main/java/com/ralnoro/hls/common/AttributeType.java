package com.ralnoro.hls.common;

/**
 * High level descriptor that represents the type of metadata attribute which
 * does not contain any back end specific details such as column name,
 * participant datatype, etc.
 * 
 */
@Deprecated
public enum AttributeType {
	/**
	 * Reordering these constants changes their ordinal() values and compareTo order.
	 */
	LONG, STRING, DATE, BOOLEAN;
}
