package com.ralnoro.hls.security.audit;

import com.ralnoro.hls.security.audit.exception.AuditEntrySearchException;

import java.util.List;

/**
 * Results are read in pages through an AuditToken. Call clearAuditEntriesInfo with that token when
 * paging through a result is finished.
 */
public interface AuditService {

  /**
   * Retrieves details associated with the given audit entry identifier.
   * 
   * @param id
   *          the id of the AuditEntry
   * @return the list of AuditEntryDetail for the audit entry
   */
  public List<AuditEntryDetail> getAuditEntryDetails(String id);

  /**
   * Retrieves information about the audit entries that meet the
   * search criteria.
   * 
   * @return the AuditEntriesInfo for the query
   * @param query
   *  the search criteria for the audit entries.
   */
  public AuditEntriesInfo getAuditEntriesInfoByQuery(AuditEntryQuery query);
  
  /**
   * Retrieve a page of audit entries.
   * @param token
   *          identifier for the AuditEntry list to page through
   * @param startIndex
   *          The starting index count, zero-based.
   * @param pageSize
   *          The number of audit entries to retrieve.
   * @return List<AuditEntry>
   */
  public List<AuditEntry> getAuditEntries(AuditToken token, int startIndex, int pageSize)
      throws AuditEntrySearchException;
  
  /**
   * Clears the AuditEntriesInfo for the given AuditToken.
   * 
   * @param token
   *          AuditToken
   */
  public void clearAuditEntriesInfo(AuditToken token);
  
  /**
   * Max page size constrained by this implementation.
   * @return int
   */
  public int getPageSizeLimit();
}
