/*
 * Concrete GroupException with only a message; GroupContextNotFoundException extends it.
 */
package com.ralnoro.hls.security.group.exception;

public class GroupNotFoundException extends GroupException {

    private static final long serialVersionUID = 1L;

    public GroupNotFoundException(String message) {
        super(message);
    }
}
