package com.ralnoro.hls.drug.analysis.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when the specified analysis, or its project, does not exist.
 */
public class AnalysisNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public AnalysisNotFoundException(String message) {
        super(message);
    }
}
