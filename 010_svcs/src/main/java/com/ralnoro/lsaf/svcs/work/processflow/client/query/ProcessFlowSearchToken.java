package com.ralnoro.lsaf.svcs.work.processflow.client.query;

import java.io.Serializable;
import java.util.UUID;

/**
 * Names the cached results of a process flow search, for paging, resorting and clearing them.
 * Equal when the identifiers are.
 */
public class ProcessFlowSearchToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private String identifier;

    /**
     * Creates a token with a fresh random identifier.
     */
    public ProcessFlowSearchToken() {
        this.identifier = UUID.randomUUID().toString();
    }

    public ProcessFlowSearchToken(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public int hashCode() {
        return (identifier == null) ? 0 : identifier.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProcessFlowSearchToken other = (ProcessFlowSearchToken) obj;
        return (identifier == null) ? other.identifier == null : identifier.equals(other.identifier);
    }

    @Override
    public String toString() {
        return "ProcessFlowSearchToken [identifier=" + identifier + "]";
    }
}
