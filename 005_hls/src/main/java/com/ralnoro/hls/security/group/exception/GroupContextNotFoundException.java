/*
 * GroupNotFoundException subtype, so code catching GroupNotFoundException also handles a missing
 * group context.
 */
package com.ralnoro.hls.security.group.exception;

public class GroupContextNotFoundException extends GroupNotFoundException {

    private static final long serialVersionUID = 1L;

    public GroupContextNotFoundException(String message) {
        super(message);
    }
}
