/*
 * Carries audit search criteria as a serializable value. Seven criteria are final and set together
 * by the constructor. sourceIdentifier alone is mutable and starts null, so a query built without
 * a call to setSourceIdentifier is not limited to one object. The lists are stored as given, so
 * later changes to the caller's lists also change the query.
 */
package com.ralnoro.hls.security.audit;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The criteria of an audit query. A null criterion matches every entry; the others must all match.
 */
public class AuditEntryQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String userId;
    private final List<String> sourceTypes;
    private final String sourceName;
    private final String sourceLocation;
    /**
     * Action names, see AuditConstants.
     */
    private final List<String> actions;
    /**
     * fromDate and toDate bound the entry time. Either may be null to leave that side open, and
     * nothing here checks that fromDate comes before toDate.
     */
    private final Date fromDate;
    private final Date toDate;
    private String sourceIdentifier;

    /**
     * Argument order matters: sourceName comes before sourceLocation and both are strings, so
     * swapping them still compiles.
     */
    public AuditEntryQuery(String userId, List<String> sourceTypes, String sourceName, String sourceLocation,
                           List<String> actions, Date fromDate, Date toDate) {
        this.userId = userId;
        this.sourceTypes = sourceTypes;
        this.sourceName = sourceName;
        this.sourceLocation = sourceLocation;
        this.actions = actions;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getSourceTypes() {
        return sourceTypes;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceLocation() {
        return sourceLocation;
    }

    public List<String> getActions() {
        return actions;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public String getSourceIdentifier() {
        return sourceIdentifier;
    }

    /**
     * Limits the query to the entries of one object.
     */
    public void setSourceIdentifier(String sourceIdentifier) {
        this.sourceIdentifier = sourceIdentifier;
    }

    @Override
    public String toString() {
        return "AuditEntryQuery[userId=" + userId + ", sourceTypes=" + sourceTypes + ", sourceName=" + sourceName
               + ", sourceLocation=" + sourceLocation + ", actions=" + actions + ", fromDate=" + fromDate
               + ", toDate=" + toDate + ", sourceIdentifier=" + sourceIdentifier + "]";
    }
}
