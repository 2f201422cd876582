package com.ralnoro.lsaf.svcs.content.analysis.client.exception;

/**
 * Thrown as a result of a problem related to an analysis's state and an attempt to change it.
 */
public class AnalysisStateException extends AnalysisException {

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
    public AnalysisStateException(String message) {
        // Use this form when there is no underlying exception to chain, so the message alone must
        // explain the state problem.
        super(message);
    }

    /**
     * Constructs a new exception with the specified detail message and the
     * specified root exception message.
     * 
     * @param message the detail message.
     * @param cause the root exception.
     */
    public AnalysisStateException(String message, Throwable cause) {
    	super(message, cause);
    }

}
