/*
 * Checked exception for a rejected recipient. Its four constructors pass a message, and optionally
 * a localized message and a cause, straight to the checked-exception base, with no state of their
 * own.
 */
package com.ralnoro.lsaf.svcs.work.task.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class InvalidRecipientException extends AbstractCheckedException {

    private static final long serialVersionUID = 9030683686558303203L;

    public InvalidRecipientException(String message) {
        super(message);
    }

    public InvalidRecipientException(String message, String localizedMessage, Throwable cause) {
        super(message, localizedMessage, cause);
    }

    public InvalidRecipientException(String message, String localizedMessage) {
        super(message, localizedMessage);
    }

    public InvalidRecipientException(String message, Throwable cause) {
        super(message, cause);
    }

}
