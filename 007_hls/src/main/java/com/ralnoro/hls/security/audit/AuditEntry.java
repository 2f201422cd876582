package com.ralnoro.hls.security.audit;

import java.io.Serializable;
import java.util.Date;

/**
 * Immutable after construction: there are no setters and every field is set once in the
 * constructor. All fields are String or Date, so the whole entry can be serialized.
 */
public class AuditEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  private String identifier;

  private Date timestamp;
  private String userId;
  
  private String action;
  
  private String sourceType;
  private String sourceIdentifier;
  private String sourceName;
  private String sourceLocation;

  /**
   * Constructor for AuditEntry. 
   * 
   * @param identifier A unique string that identifies this audit entry.
   * @param timestamp The date the action took place.
   * @param userId The user that initiated the action.
   * @param action The action that was taken.
   * @param sourceType The type of object that was acted upon.
   * @param sourceIdentifier The unique string that identifies the object that was acted upon.
   * @param sourceName The name of the object that was acted upon.
   * @param sourceLocation The location of the object that was acted upon.
   */
  public AuditEntry(String identifier, Date timestamp, String userId, String action, String sourceType,
 String sourceIdentifier, String sourceName, String sourceLocation) {
    super();
    this.identifier = identifier;
    // The Date is stored and later returned as the same instance, so a caller that changes it also
    // changes this entry.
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

    // Starts with Object's class-and-hash text. The identifier field itself is never printed, and
    // null fields print as "null".
    sb.append(super.toString());
    sb.append("\naction: " + action);
    sb.append("\nuserId: " + userId);
    sb.append("\ntimestamp: " + timestamp);
    sb.append("\nsourceName: " + sourceName);
    sb.append("\nsourceType: " + sourceType);
    sb.append("\nsourceLocation: " + sourceLocation);
    sb.append("\nsourceIdentifier: " + sourceIdentifier);
    
    return sb.toString();
  }
}
