package com.ralnoro.hls.drug.project.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when a project of the same name already exists in the organization.
 */
public class ProjectExistsException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ProjectExistsException(String message) {
        super(message);
    }
}
