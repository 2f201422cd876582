package com.ralnoro.lsaf.svcs.content.analysis.client.exception;

/**
 * Thrown as a result of a analysis being unable to be renamed.
 */
public class AnalysisRenameException extends AnalysisException {

    /**
     * This class adds no fields of its own, so this serialization version only needs changing if
     * instance fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new exception with the specified detail message.
     * 
     * @param message the detail message.
     */
    public AnalysisRenameException(String message) {
        // Use this form when there is no underlying exception to chain, so the message alone must
        // explain why the rename was refused.
        super(message);
    }

    /**
     * Constructs a new exception with the specified detail message and the
     * specified root exception message.
     * 
     * @param message the detail message.
     * @param cause the root exception.
     */
    public AnalysisRenameException(String message, Throwable cause) {
        super(message, cause);
    }
}
