/*
 * Collects the string constants that notification code uses as names. Each value is a fixed
 * literal, and the private constructor means the values are only ever reached through static
 * references.
 */
package com.ralnoro.lsaf.svcs.messaging.notification.client;

public final class NotificationConstants {
	
	/**
	 * Private and empty, so no instance of this holder can be created.
	 */
	private NotificationConstants() {		
	}
	public static final String PROPERTY_BASE_RESOURCE_KEYS = "baseResourceKeys";
	public static final String PROPERTY_APPLICATION = "application";
	public static final String PROPERTY_SENDER = "sender";
	public static final String PROPERTY_SENDER_DISPLAYNAME= "senderDisplayName";
	public static final String PROPERTY_PRIORITY = "priority";
	public static final String PROPERTY_USER = "user";
	public static final String PROPERTY_EVENT = "event";
	public static final String PROPERTY_EVENT_DETAILS = "eventDetails";
	public static final String PROPERTY_EVENT_INFO = "eventInfo";
	public static final String PROPERTY_AUDIT_INFO = "auditInfo";
	public static final String PROPERTY_SUBJECT = "subject";
	public static final String PROPERTY_MESSAGE = "message";
	public static final String PROPERTY_RESOURCES = "resources";
	public static final String PROPERTY_DATE_TOOL = "dateTool";
	public static final String PROPERTY_DATE_TOOL_LOCALE = "dateToolLocale";
	public static final String PROPERTY_DATE_TOOL_TIMEZONE = "dateToolTimeZone";
	/**
	 * The value "esc" does not follow the constant's name the way the other values do, so code
	 * must look it up through this constant rather than by spelling out a name.
	 */
	public static final String PROPERTY_ESCAPE_TOOL = "esc";
	public static final String PROPERTY_CHANGES = "changes";
	public static final String PROPERTY_URI = "uri";
	public static final String PROPERTY_TYPE_DISPLAY_NAME = "typeDisplayName";
	public static final String PROPERTY_ACTED_ON_BY_DISPLAY_NAME ="actedOnByDisplayName";
	public static final String PROPERTY_SECURABLE = "securable";
	public static final String PROPERTY_SECURITY_MODE = "securityMode";
	/**
	 * This is the only constant without the PROPERTY_ prefix, and its value is a dotted key rather
	 * than a single word.
	 */
	public static final String PREFERENCE_USER_NOTIFICATION = "notification.types";
}
