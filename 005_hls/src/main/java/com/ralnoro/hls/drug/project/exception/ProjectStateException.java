package com.ralnoro.hls.drug.project.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when the state of a project cannot be set.
 */
public class ProjectStateException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ProjectStateException(String message) {
        super(message);
    }
}
