/*
 * Checked exception that hands its message, and optionally a causing Throwable, unchanged to
 * AbstractCheckedException, adding no fields or behaviour of its own.
 */
package com.ralnoro.lsaf.svcs.execution.results.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class OutOfSyncException extends AbstractCheckedException {

    private static final long serialVersionUID = -941498021298458567L;

    public OutOfSyncException(String msg) {
        super(msg);
    }

    public OutOfSyncException(String msg, Throwable x) {
        super(msg, x);
    }

}
