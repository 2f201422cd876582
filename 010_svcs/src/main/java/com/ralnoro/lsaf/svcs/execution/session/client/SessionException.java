/*
 * Common parent of the session failures, such as SessionCreateException, so one catch clause
 * handles each; constructors only pass message and optional cause upward.
 */
package com.ralnoro.lsaf.svcs.execution.session.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Checked base of the session failures; SessionNotFoundException extends it.
 */
public class SessionException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public SessionException(String message) {
        super(message);
    }

    public SessionException(String message, Throwable cause) {
        super(message, cause);
    }
}
