package com.ralnoro.hls.drug.analysis.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when the state of an analysis cannot be set.
 */
public class AnalysisStateException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public AnalysisStateException(String message) {
        super(message);
    }
}
