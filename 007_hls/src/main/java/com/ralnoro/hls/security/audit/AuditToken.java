package com.ralnoro.hls.security.audit;

import java.io.Serializable;

/**
 * Wraps only an identifier. The same token must be passed to both getAuditEntries and
 * clearAuditEntriesInfo to address one result.
 */
public class AuditToken implements Serializable {

  private static final long serialVersionUID = 1L;

  private String identifier;

  /**
   * Constructor for AuditToken.
   * 
   * @param identifier String This AuditToken is associated with.
   */
  public AuditToken(final String identifier) {
    super();
    this.identifier = identifier;
  }

  public String getIdentifier() {
    return identifier;
  }
}
