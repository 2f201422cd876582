package com.ralnoro.lsaf.svcs.messaging.notification.client;

import java.util.HashMap;

/**
 * The named values a notifier builds its message from, keyed by the NotificationConstants
 * property names.
 */
public class MessageContext extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	public MessageContext() {
		super();
	}
}
