package com.ralnoro.hls.drug.project.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when the specified project does not exist.
 */
public class ProjectNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ProjectNotFoundException(String message) {
        super(message);
    }
}
