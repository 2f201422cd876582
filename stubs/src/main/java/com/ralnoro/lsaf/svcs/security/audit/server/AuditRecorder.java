// Stand-in for the platform's audit trail: every platform stand-in records the actions it performs
// here; the entries are kept in memory, in the order they were recorded, and InMemoryAuditService
// answers its queries from them.
package com.ralnoro.lsaf.svcs.security.audit.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import com.ralnoro.lsaf.svcs.security.audit.client.AuditEntry;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;

/**
 * The in-memory store of audit entries, written by the platform stand-ins.
 */
public final class AuditRecorder
{
	private static final List<AuditEntry>	ENTRIES	= new ArrayList<AuditEntry>();

	private AuditRecorder()
	{
	}

	/**
	 * Records an action of the current user, now.
	 * @param action the action performed, one of the values of the audit action names
	 *            (com.ralnoro.hls.security.audit.AuditConstants), e.g. "created", "updated", "deleted",
	 *            "checkedIn", "checkedOut", "memberAdded", "aclUpdated", "signed"
	 * @param sourceType the object type of the object acted on, as its model gives it
	 * @param sourceIdentifier the identifier of the object
	 * @param sourceName the name of the object
	 * @param sourceLocation the path of the object itself (queries by location also match the
	 *            objects below a path), or null for an object that has none
	 */
	public static void record(String action, String sourceType, String sourceIdentifier, String sourceName,
			String sourceLocation)
	{
		String userId;
		try
		{
			userId = ServerSecurityContext.getCurrentUserId();
		}
		catch (SecurityException e)
		{
			// an action of the host itself (e.g. the first user made at start-up)
			userId = null;
		}
		AuditEntry entry = new AuditEntry(UUID.randomUUID().toString(), new Date(), userId, action, sourceType,
				sourceIdentifier, sourceName, sourceLocation);
		synchronized (ENTRIES)
		{
			ENTRIES.add(entry);
		}
	}

	/**
	 * @return a copy of all entries, oldest first
	 */
	static List<AuditEntry> getEntries()
	{
		synchronized (ENTRIES)
		{
			return new ArrayList<AuditEntry>(ENTRIES);
		}
	}
}
