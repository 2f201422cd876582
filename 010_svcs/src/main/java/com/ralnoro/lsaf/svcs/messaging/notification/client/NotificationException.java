/*
 * Reports that a notification could not be sent, with a message and, through the second
 * constructor, the lower-level failure that stopped delivery.
 */
package com.ralnoro.lsaf.svcs.messaging.notification.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when a notification cannot be sent.
 */
public class NotificationException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public NotificationException(String message) {
        super(message);
    }

    public NotificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
