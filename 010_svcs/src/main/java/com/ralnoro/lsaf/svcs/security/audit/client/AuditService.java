package com.ralnoro.lsaf.svcs.security.audit.client;

import com.ralnoro.lsaf.svcs.security.audit.client.exception.AuditEntrySearchException;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * An <code>AuditService</code> provides a set of calls for creating and retrieving audits.
 */
public interface AuditService {
	
	/**
	 * Creates a new audit entry in the store.
	 * @param auditEntry the audit entry to be created.
	 * @return the newly created audit entry.
	 */
	AuditEntry createAuditEntry(AuditEntry auditEntry);
	/**
	 * Creates a new audit entry and its related details in the store.
	 * @param auditEntry the audit entry to be created.
	 * @param auditEntryDetails the details for the audit entry to be created.
	 * @return the newly created audit entry.
	 */
	AuditEntry createAuditEntryWithDetails(AuditEntry auditEntry, List<AuditEntryDetail> auditEntryDetails);
	/**
	 * Retrieves the details for an audit entry.
	 * @param auditEntryId the audit entry identifier.
	 * @return the retrieved details for an audit entry.
	 */
	List<AuditEntryDetail> getAuditEntryDetails(String auditEntryId);
	/**
	 * Finds in the store audit entries using the given query.
	 * @param auditEntryQuery the query the audits must satisfy.
	 * @return information about the result of the query.
	 */
	AuditEntriesInfo getAuditEntriesInfoByQuery(AuditEntryQuery auditEntryQuery);
	/**
	 * Retrieves the audit entries in the given row range.
	 * @param auditToken the audit entry token.
	 * @param startRow the audit entry start index.
	 * @param endRow the audit entry end index.
	 * @return the retrieved audit entries.
	 * @throws AuditEntrySearchException the audit entries could not be retrieved.
	 */
	List<AuditEntry> getAuditEntries(AuditToken auditToken, int startRow, int endRow) throws AuditEntrySearchException;
	/**
	 * Clears the audit entry results for the given token.
	 * @param auditToken the audit entry token.
	 */
	void clearAuditEntriesInfo(AuditToken auditToken);

	/**
	 * Retrieves information about all of the audit actions.
	 * @return a Set containing information about all of the audit actions.
	 */
	Set<AuditActionInfo> getAuditActionInfos();

	/**
	 * Retrieves the latest audit timestamp.
	 * @return the timestamp of the audit entry that was most recently created.
	 */
	Date getLatestAuditTimestamp();
}
