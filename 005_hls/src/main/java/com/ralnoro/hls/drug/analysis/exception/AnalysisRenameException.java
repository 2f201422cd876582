package com.ralnoro.hls.drug.analysis.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when an analysis cannot be renamed.
 */
public class AnalysisRenameException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public AnalysisRenameException(String message) {
        super(message);
    }
}
