package com.ralnoro.hls.common.exception;

/**
 * Thrown for an unexpected failure of the server or of the transfer, with the original problem as message.
 */
public class SystemException extends AbstractRuntimeException {

    private static final long serialVersionUID = 1L;

    public SystemException(String message) {
        super(message);
    }

    public SystemException(String message, Throwable cause) {
        super(message, cause);
    }
}
