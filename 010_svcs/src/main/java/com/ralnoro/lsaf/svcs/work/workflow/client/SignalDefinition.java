/*
 * Serializable description of a signal: its id, its name, an async flag and a scope, where the
 * scope is global or processInstance.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

public class SignalDefinition implements Serializable{
	
	private String signalId;
	/**
	 * Defaults to false until setAsync is called.
	 */
	private boolean async;
	private String signalName;
	
	public enum SignalScope {
		global, 
		processInstance};
		
	/**
	 * Defaults to global; the constructor assigns global again, so a new instance stays global
	 * until setScope is called.
	 */
	private SignalScope scope = SignalScope.global;
	private static final long serialVersionUID = -2816381135420654613L;
	
	public SignalDefinition() {
		this.scope = SignalScope.global;
	}
	public String getSignalId() {
		return signalId;
	}
	public void setSignalId(String signalId) {
		this.signalId = signalId;
	}
	public boolean isAsync() {
		return async;
	}
	public void setAsync(boolean async) {
		this.async = async;
	}
	public String getSignalName() {
		return signalName;
	}
	public void setSignalName(String signalName) {
		this.signalName = signalName;
	}
	public SignalScope getScope() {
		return scope;
	}
	public void setScope(SignalScope scope) {
		this.scope = scope;
	}
}
