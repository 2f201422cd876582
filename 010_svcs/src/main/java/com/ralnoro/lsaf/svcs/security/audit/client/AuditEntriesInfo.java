/*
 * Result summary for an audit entry search: the token for fetching the matching rows, the row
 * count and whether a limit was reached. Instances come from the constructors or from setters,
 * since each field is mutable.
 */
package com.ralnoro.lsaf.svcs.security.audit.client;

import com.ralnoro.lsaf.svcs.core.common.client.QueryResultsInfo;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A <code>AuditEntriesInfo</code> encapsulates information about the result of an audit entry search query
 * @see AuditService#getAuditEntriesInfoByQuery
 */
public class AuditEntriesInfo implements QueryResultsInfo, Serializable {
	private static final long serialVersionUID = 1L;

	private AuditToken auditToken;
	/**
	 * Left at -1 by the no-argument constructor, so -1 means no count was supplied.
	 */
	private int rowCount = -1;
	private boolean limitReached;
	
	public AuditEntriesInfo() {
		super();
	}

	/**
	 * Equivalent to the three-argument form with limitReached set to false.
	 */
	public AuditEntriesInfo(AuditToken auditToken, int rowCount) {
		this.auditToken = auditToken;
		this.rowCount = rowCount;
		this.limitReached = false;
	}

	public AuditEntriesInfo(AuditToken auditToken, int rowCount, boolean limitReached) {
		this.auditToken = auditToken;
		this.rowCount = rowCount;
		this.limitReached = limitReached;
	}

	public int getRowCount() {
		return rowCount;
	}
	
	public boolean isLimitReached() {
		return limitReached;
	}
	
	public AuditToken getAuditToken() {
		return auditToken;
	}
	
	public void setAuditToken(AuditToken auditToken) {
		this.auditToken = auditToken;
	}
	
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}
	
	/**
	 * Returns the same field as isLimitReached.
	 */
	public boolean getLimitReached() {
		return limitReached;
	}
	
	public void setLimitReached(boolean limitReached) {
		this.limitReached = limitReached;
	}
	
	@Override
	public String toString() {
		// rowCount is not appended, so it does not appear in the text; super.toString() is
		// Object's, since the class extends Object directly.
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.appendSuper(super.toString());
		sb.append("auditToken", this.auditToken);
		sb.append("limitReached", this.limitReached);
		return sb.toString();
	}

}
