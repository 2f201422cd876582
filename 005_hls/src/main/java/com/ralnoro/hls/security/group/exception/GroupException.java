/*
 * Abstract base on AbstractCheckedException shared by the not-found and exists group exceptions,
 * letting one catch cover both.
 */
package com.ralnoro.hls.security.group.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

public abstract class GroupException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public GroupException(String message) {
        super(message);
    }
}
