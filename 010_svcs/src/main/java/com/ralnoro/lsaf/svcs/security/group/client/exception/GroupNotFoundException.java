/*
 * Abstract base for missing-group errors; only subclasses can be instantiated, each supplying a
 * message.
 */
package com.ralnoro.lsaf.svcs.security.group.client.exception;

public abstract class GroupNotFoundException extends GroupException {
    private static final long serialVersionUID = 1L;

    public GroupNotFoundException(String message) {
        super(message);
    }
}
