/*
 * Reports that a group context could not be found, forwarding the message and the causing
 * throwable to the runtime exception base.
 */
package com.ralnoro.lsaf.svcs.security.group.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

public class GroupContextNotFoundException extends AbstractRuntimeException {
    private static final long serialVersionUID = 1L;

    public GroupContextNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
