package com.ralnoro.hls.recyclebin.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Thrown when the items of the recycle bin cannot be listed.
 */
public class RecycleBinItemSearchException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public RecycleBinItemSearchException(String message) {
        super(message);
    }

    public RecycleBinItemSearchException(String message, Throwable cause) {
        super(message, cause);
    }
}
