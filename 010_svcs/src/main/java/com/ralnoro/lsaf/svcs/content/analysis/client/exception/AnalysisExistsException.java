package com.ralnoro.lsaf.svcs.content.analysis.client.exception;

/**
 * Thrown when an analysis to be created already exists.
 */
public class AnalysisExistsException extends AnalysisException {

    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new exception with the specified detail message and the
     * specified root exception message.
     * 
     * @param message the detail message.
     * @param cause the root exception.
     */
    public AnalysisExistsException(String message, Throwable cause) {
        // This class has no message-only constructor, so every throw site has to pass a cause
        // argument as well.
        super(message, cause);
    }

}
