package com.ralnoro.lsaf.svcs.execution.results.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown when a job manifest cannot be read as a manifest.
 */
public class ManifestFormatException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ManifestFormatException(String message) {
        super(message);
    }

    public ManifestFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
