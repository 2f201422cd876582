// Stand-in for the platform's audit service: answers queries over the entries that the platform
// stand-ins record through AuditRecorder. A query's result is kept under a token until it is
// cleared; its rows are numbered from 1, oldest first. Entries carry no details.
package com.ralnoro.lsaf.svcs.security.audit.server;

import com.ralnoro.lsaf.svcs.security.audit.client.AuditActionInfo;
import com.ralnoro.lsaf.svcs.security.audit.client.AuditEntriesInfo;
import com.ralnoro.lsaf.svcs.security.audit.client.AuditEntry;
import com.ralnoro.lsaf.svcs.security.audit.client.AuditEntryDetail;
import com.ralnoro.lsaf.svcs.security.audit.client.AuditEntryQuery;
import com.ralnoro.lsaf.svcs.security.audit.client.AuditService;
import com.ralnoro.lsaf.svcs.security.audit.client.AuditToken;
import com.ralnoro.lsaf.svcs.security.audit.client.exception.AuditEntrySearchException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Searches the recorded audit entries; each result is a list of copies kept by token.
 */
public class InMemoryAuditService implements AuditService
{
	private final Map<String, List<AuditEntry>>	results	= new HashMap<String, List<AuditEntry>>();

	@Override
	public AuditEntry createAuditEntry(AuditEntry auditEntry)
	{
		throw new UnsupportedOperationException("createAuditEntry is not supported by this host");
	}

	@Override
	public AuditEntry createAuditEntryWithDetails(AuditEntry auditEntry, List<AuditEntryDetail> auditEntryDetails)
	{
		throw new UnsupportedOperationException("createAuditEntryWithDetails is not supported by this host");
	}

	/**
	 * The recorded entries have no details, so the list is empty.
	 */
	@Override
	public List<AuditEntryDetail> getAuditEntryDetails(String auditEntryId)
	{
		return new ArrayList<AuditEntryDetail>();
	}

	@Override
	public synchronized AuditEntriesInfo getAuditEntriesInfoByQuery(AuditEntryQuery query)
	{
		List<AuditEntry> found = new ArrayList<AuditEntry>();
		for (AuditEntry e : AuditRecorder.getEntries())
		{
			if (matches(query, e))
			{
				found.add(copy(e));
			}
		}
		AuditToken token = new AuditToken(UUID.randomUUID().toString());
		results.put(token.getIdentifier(), found);
		return new AuditEntriesInfo(token, found.size());
	}

	/**
	 * The rows startRow to endRow of the result, both included and counted from 1; rows past the end
	 * are left out.
	 */
	@Override
	public synchronized List<AuditEntry> getAuditEntries(AuditToken auditToken, int startRow, int endRow)
			throws AuditEntrySearchException
	{
		List<AuditEntry> found = auditToken == null ? null : results.get(auditToken.getIdentifier());
		if (found == null)
		{
			throw new AuditEntrySearchException(null, "No audit query result is kept for the token " + auditToken
					+ "; it was cleared or never issued.");
		}
		if (startRow > endRow)
		{
			throw new AuditEntrySearchException(null, "The start row " + startRow + " is after the end row "
					+ endRow + ".");
		}
		int from = Math.max(startRow, 1) - 1;
		int to = Math.min(endRow, found.size());
		List<AuditEntry> rows = new ArrayList<AuditEntry>();
		for (int i = from; i < to; i++)
		{
			rows.add(copy(found.get(i)));
		}
		return rows;
	}

	@Override
	public synchronized void clearAuditEntriesInfo(AuditToken auditToken)
	{
		if (auditToken != null)
		{
			results.remove(auditToken.getIdentifier());
		}
	}

	@Override
	public Set<AuditActionInfo> getAuditActionInfos()
	{
		throw new UnsupportedOperationException("getAuditActionInfos is not supported by this host");
	}

	@Override
	public Date getLatestAuditTimestamp()
	{
		throw new UnsupportedOperationException("getLatestAuditTimestamp is not supported by this host");
	}

	/**
	 * Every criterion given must hold. A location matches the entries at that path and below it. A
	 * to date given as a day (midnight) takes in the whole of that day.
	 */
	private static boolean matches(AuditEntryQuery q, AuditEntry e)
	{
		if (q.getUserId() != null && !q.getUserId().equals(e.getUserId()))
		{
			return false;
		}
		if (q.getActions() != null && !q.getActions().isEmpty() && !q.getActions().contains(e.getAction()))
		{
			return false;
		}
		if (q.getSourceTypes() != null && !q.getSourceTypes().isEmpty()
				&& !q.getSourceTypes().contains(e.getSourceType()))
		{
			return false;
		}
		if (q.getSourceName() != null && !q.getSourceName().equals(e.getSourceName()))
		{
			return false;
		}
		if (q.getSourceIdentifier() != null && !q.getSourceIdentifier().equals(e.getSourceIdentifier()))
		{
			return false;
		}
		if (q.getSourceLocation() != null)
		{
			String loc = q.getSourceLocation();
			String at = e.getSourceLocation();
			String under = loc.endsWith("/") ? loc : loc + "/";
			if (at == null || !(at.equals(loc) || at.startsWith(under)))
			{
				return false;
			}
		}
		if (q.getMode() != null && q.getMode() != e.getMode())
		{
			return false;
		}
		if (q.getFromDate() != null && e.getTimestamp().before(q.getFromDate()))
		{
			return false;
		}
		if (q.getToDate() != null && !e.getTimestamp().before(endOf(q.getToDate())))
		{
			return false;
		}
		return true;
	}

	/**
	 * The first moment after the given to date: the next day for a date at midnight, else the next
	 * millisecond.
	 */
	private static Date endOf(Date to)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(to);
		boolean midnight = c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0
				&& c.get(Calendar.SECOND) == 0 && c.get(Calendar.MILLISECOND) == 0;
		if (midnight)
		{
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		else
		{
			c.add(Calendar.MILLISECOND, 1);
		}
		return c.getTime();
	}

	private static AuditEntry copy(AuditEntry e)
	{
		AuditEntry c = new AuditEntry(e.getIdentifier(), e.getTimestamp() == null ? null : new Date(e.getTimestamp()
				.getTime()), e.getUserId(), e.getAction(), e.getSourceType(), e.getSourceIdentifier(),
				e.getSourceName(), e.getSourceLocation());
		c.setMode(e.getMode());
		return c;
	}
}
