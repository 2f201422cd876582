package com.ralnoro.hls.drug.analysis.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when an analysis of the same name already exists in the project.
 */
public class AnalysisExistsException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public AnalysisExistsException(String message) {
        super(message);
    }
}
