package com.ralnoro.hls.recyclebin.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Thrown when an item does not exist in the recycle bin.
 */
public class RecycleBinItemNotFoundException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public RecycleBinItemNotFoundException(String message) {
        super(message);
    }

    public RecycleBinItemNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
