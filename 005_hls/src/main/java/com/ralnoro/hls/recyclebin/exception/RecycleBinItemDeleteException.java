package com.ralnoro.hls.recyclebin.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Thrown when items of the recycle bin cannot be deleted.
 */
public class RecycleBinItemDeleteException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public RecycleBinItemDeleteException(String message) {
        super(message);
    }

    public RecycleBinItemDeleteException(String message, Throwable cause) {
        super(message, cause);
    }
}
