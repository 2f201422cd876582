package com.ralnoro.lsaf.svcs.messaging.subscription.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when the subscription a call names does not exist.
 */
public class SubscriptionNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public SubscriptionNotFoundException(String message) {
        super(message);
    }

    public SubscriptionNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
