package com.ralnoro.hls.security.audit.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Raised when audit entries cannot be searched or read, e.g. when too many rows are requested.
 */
public class AuditEntrySearchException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the message-only constructor is used.
     */
    private String path;

    public AuditEntrySearchException(String message) {
        super(message);
    }

    public AuditEntrySearchException(String path, String message, Throwable cause) {
        super(message, cause);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
