/*
 * Checked exception that carries only a message, handed unchanged to the shared checked base, so
 * callers must catch or declare it.
 */
package com.ralnoro.lsaf.svcs.messaging.subscription.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class SubscriptionExistsException extends AbstractCheckedException {
    private static final long serialVersionUID = 1L;

    public SubscriptionExistsException(String message) {
        super(message);
    }

}
