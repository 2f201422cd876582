/*
 * Checked exception in the results client package that passes its message, and optionally a
 * causing Throwable, straight to AbstractCheckedException.
 */
package com.ralnoro.lsaf.svcs.execution.results.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class NoOutputsException extends AbstractCheckedException {

    private static final long serialVersionUID = -941498021298458567L;

    public NoOutputsException(String msg) {
        super(msg);
    }

    public NoOutputsException(String msg, Throwable x) {
        super(msg, x);
    }

}
