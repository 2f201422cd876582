package com.ralnoro.hls.security.audit;

import java.io.Serializable;

/**
 * The result of an audit query: the token for paging through its entries and how many there are.
 */
public class AuditEntriesInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final AuditToken auditToken;
    private final int rowCount;

    public AuditEntriesInfo(AuditToken auditToken, int rowCount) {
        this.auditToken = auditToken;
        this.rowCount = rowCount;
    }

    /**
     * Pass this token to AuditService.getAuditEntries to read the entries found.
     */
    public AuditToken getAuditToken() {
        return auditToken;
    }

    public int getRowCount() {
        return rowCount;
    }

    @Override
    public String toString() {
        return "AuditEntriesInfo[auditToken=" + auditToken + ", rowCount=" + rowCount + "]";
    }
}
