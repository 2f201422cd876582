/*
 * Mutable criteria for an audit entry search: user, actions, source types, name, location and
 * identifier, a date range and a mode. Each field starts null until set. List setters keep the
 * given reference, and both date accessors route through DateUtils.getNullSafeDate.
 */
package com.ralnoro.lsaf.svcs.security.audit.client;

import com.ralnoro.lsaf.svcs.core.utils.client.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An <code>AuditEntryQuery</code> encapsulates the search criteria specified when the
 * <code>AuditService.getAuditEntriesInfoByQuery</code> method is invoked 
 */
public class AuditEntryQuery implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String userId               = null;
	/**
	 * No initializer, but as a field it is null until either setter runs, like the others.
	 */
	private List<String> actions;
	private List<String> sourceTypes    = null;
	private String sourceName           = null;
	private String sourceLocation       = null;
	private Date fromDate               = null;
	private Date toDate                 = null;
	private String sourceIdentifier     = null;
	private AuditEntry.Mode mode        = null;

	public AuditEntryQuery() {
		super();
	}
	
	public List<String> getActions() {
		return actions;
	}

	/**
	 * Replaces any earlier actions with a new one-element list. For example, after setActions of
	 * ["a","b"], setAction("c") leaves just ["c"].
	 */
	public void setAction(String action) {
		this.actions = new ArrayList<String>();
		this.actions.add(action);
	}
	
	/**
	 * Stores the caller's list itself, so later changes to that list alter this query, and
	 * getActions hands back the same instance.
	 */
	public void setActions(List<String> actions) {
		this.actions = actions;
	}
	
	public List<String> getSourceTypes() {
		return sourceTypes;
	}
	
	/**
	 * Keeps the reference as given, like setActions; no copy is made.
	 */
	public void setSourceTypes(List<String> sourceTypes) {
		this.sourceTypes = sourceTypes;
	}
	
	public String getSourceName() {
		return sourceName;
	}
	
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	
	public String getSourceLocation() {
		return sourceLocation;
	}
	
	public void setSourceLocation(String sourceLocation) {
		this.sourceLocation = sourceLocation;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * Reads through DateUtils.getNullSafeDate instead of returning the field directly, and so does
	 * getToDate.
	 */
	public Date getFromDate() {
		return DateUtils.getNullSafeDate(fromDate);
	}
	
	/**
	 * Passes the value through DateUtils.getNullSafeDate before storing it, and so does setToDate.
	 */
	public void setFromDate(Date fromDate) {
		this.fromDate = DateUtils.getNullSafeDate(fromDate);
	}
	
	public Date getToDate() {
		return DateUtils.getNullSafeDate(toDate);
	}
	
	public void setToDate(Date toDate) {
		this.toDate = DateUtils.getNullSafeDate(toDate);
	}

	public String getSourceIdentifier() {
		return sourceIdentifier;
	}

	public void setSourceIdentifier(String sourceIdentifier) {
		this.sourceIdentifier = sourceIdentifier;
	}

	public AuditEntry.Mode getMode() {
		return this.mode;
	}

	public void setMode(AuditEntry.Mode mode) {
		this.mode = mode;
	}

}
