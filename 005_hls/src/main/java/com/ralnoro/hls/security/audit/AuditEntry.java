/*
 * Holds one audit record: who (userId) performed which action, when, and against which source,
 * described by type, identifier, name and location. The constructor sets all eight fields, which
 * are final, and the getters only read them back. toString joins them into multi-line text.
 */
package com.ralnoro.hls.security.audit;

import java.io.Serializable;
import java.util.Date;

public class AuditEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String identifier;
    private final Date timestamp;
    private final String userId;
    private final String action;
    private final String sourceType;
    private final String sourceIdentifier;
    private final String sourceName;
    private final String sourceLocation;

    /**
     * Stores each argument as given, with no null checks or copying, so any field may be null and
     * the timestamp is the caller's own Date instance.
     */
    public AuditEntry(String identifier, Date timestamp, String userId, String action, String sourceType,
            String sourceIdentifier, String sourceName, String sourceLocation) {
        this.identifier = identifier;
        this.timestamp = timestamp;
        this.userId = userId;
        this.action = action;
        this.sourceType = sourceType;
        this.sourceIdentifier = sourceIdentifier;
        this.sourceName = sourceName;
        this.sourceLocation = sourceLocation;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getUserId() {
        return userId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceIdentifier() {
        return sourceIdentifier;
    }

    public String getSourceLocation() {
        return sourceLocation;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAction() {
        return action;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Starts with the inherited Object text (class name and hash code), then adds one "name:
        // value" line per field. Null fields print as "null".
        sb.append(super.toString());
        sb.append("\naction: " + action);
        sb.append("\nuserId: " + userId);
        // Uses Date.toString, so the timestamp is shown in the JVM's default time zone.
        sb.append("\ntimestamp: " + timestamp);
        sb.append("\nsourceName: " + sourceName);
        sb.append("\nsourceType: " + sourceType);
        sb.append("\nsourceLocation: " + sourceLocation);
        sb.append("\nsourceIdentifier: " + sourceIdentifier);
        return sb.toString();
    }

}
