/*
 * Checked exception raised by ProcessFlowSearchService search, resort and getResults, carrying
 * only a message to its checked-exception base.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client.query;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class ProcessFlowSearchException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ProcessFlowSearchException(String message) {
        super(message);
    }
}
