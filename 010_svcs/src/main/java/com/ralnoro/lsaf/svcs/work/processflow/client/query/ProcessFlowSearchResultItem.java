package com.ralnoro.lsaf.svcs.work.processflow.client.query;

import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessFlowDescriptor;

/**
 * One process flow found by a search, with its owner.
 */
public class ProcessFlowSearchResultItem extends ProcessFlowDescriptor {

    private static final long serialVersionUID = 1L;

    private String owner;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
