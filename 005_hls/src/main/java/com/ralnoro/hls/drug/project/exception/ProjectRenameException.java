package com.ralnoro.hls.drug.project.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when a project cannot be renamed.
 */
public class ProjectRenameException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ProjectRenameException(String message) {
        super(message);
    }
}
