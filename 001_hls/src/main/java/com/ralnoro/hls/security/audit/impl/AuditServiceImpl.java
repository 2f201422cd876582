/*
 * Validates audit lookups and forwards each one to a ServerAuditService injected through a
 * required setter. The query method does the most checking: optional text fields may be absent but
 * must not be blank. Methods that take an AuditToken only null-check it before passing it on, and
 * the page size limit comes straight from the delegate.
 */
package com.ralnoro.hls.security.audit.impl;

import com.ralnoro.hls.commons.security.audit.ServerAuditService;
import com.ralnoro.hls.commons.utils.AssertionUtils;
import com.ralnoro.hls.security.audit.AuditEntriesInfo;
import com.ralnoro.hls.security.audit.AuditEntry;
import com.ralnoro.hls.security.audit.AuditEntryDetail;
import com.ralnoro.hls.security.audit.AuditEntryQuery;
import com.ralnoro.hls.security.audit.AuditService;
import com.ralnoro.hls.security.audit.AuditToken;
import com.ralnoro.hls.security.audit.exception.AuditEntrySearchException;

import java.util.List;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

/**
 * Delegate implementation of {@link AuditService}.
 */
public class AuditServiceImpl implements AuditService {

	/**
	 * Delegate for every operation; null until the setter is called.
	 */
	private ServerAuditService serverAuditService;

	@Required
	public void setServerAuditService(ServerAuditService serverAuditService) {
		this.serverAuditService = serverAuditService;
	}


	/**
	 * The identifier must have text before the delegate's detail lookup runs.
	 */
	public List<AuditEntryDetail> getAuditEntryDetails(String identifier) {
		AssertionUtils.assertHasText(identifier, "Identifier is required to get audit entry details, null or empty value specified");
		return serverAuditService.getAuditEntryDetails(identifier);
	}

	public AuditEntriesInfo getAuditEntriesInfoByQuery(AuditEntryQuery aq) {
		AssertionUtils.assertNotNull(aq, "AuditEntryQuery is required to get audit entries info, null value specified");
		// Each optional filter may be null, but when present Spring's Assert.hasText needs at
		// least one non-whitespace character, so a null sourceName passes while "  " throws
		// IllegalArgumentException.
		if(aq.getSourceIdentifier() != null) {
			Assert.hasText(aq.getSourceIdentifier(), "AuditEntryQuery sourceIdentifier must be null or contain a non-empty value.");
		}
		if(aq.getSourceName() != null) {
			Assert.hasText(aq.getSourceName(), "AuditEntryQuery sourceName must be null or contain a non-empty value.");
		}
		if(aq.getSourceLocation() != null) {
			Assert.hasText(aq.getSourceLocation(), "AuditEntryQuery sourceLocation must be null or contain a non-empty value.");
		}
		if(aq.getUserId() != null) {
			Assert.hasText(aq.getUserId(), "AuditEntryQuery userId must be null or contain a non-empty value.");
		}
		// A null list skips the check, and an empty list passes because the loop runs zero times;
		// otherwise every element must have text, and the first blank one stops the query.
		if(aq.getSourceTypes() != null) {
			for(String type : aq.getSourceTypes()) {
				Assert.hasText(type, "A type in the AuditEntryQuery sourceTypes list contains an empty value.  Please make sure each type has a non-empty value.");
			}
		}
		if(aq.getActions() != null) {
			for(String type : aq.getActions()) {
				Assert.hasText(type, "An action in the AuditEntryQuery actions list contains an empty value.  Please make sure each type has a non-empty value.");
			}
		}
		return serverAuditService.getAuditEntriesInfoByQuery(aq);
	}

	public List<AuditEntry> getAuditEntries(AuditToken token, int fromRow, int toRow) throws AuditEntrySearchException {
		AssertionUtils.assertNotNull(token, "Token is required to get audit entries, null value specified");
		// fromRow and toRow are passed on unchecked, so range handling belongs to the delegate.
		return serverAuditService.getAuditEntries(token, fromRow, toRow);
	}

	public void clearAuditEntriesInfo(AuditToken token) {
		AssertionUtils.assertNotNull(token, "Token is required to get audit entries, null value specified");
		serverAuditService.clearAuditEntriesInfo(token);
	}

	/**
	 * No checks; the value comes straight from the delegate.
	 */
	public int getPageSizeLimit() {
		return serverAuditService.getPageSizeLimit();
	}
}
