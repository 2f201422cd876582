/*
 * Holds a signal name and a set of location strings for a process flow element, with plain getters
 * and setters and a clone override.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.util.Set;

public class ProcessSignalEvent extends ProcessFlowElement {

	private static final long serialVersionUID = 1L;
	private String signalName;
	private Set<String> locations;

	public String getSignalName() {
		return signalName;
	}

	public void setSignalName(String signalName) {
		this.signalName = signalName;
	}

	public Set<String> getLocations() {
		return locations;
	}

	public void setLocations(Set<String> locations) {
		this.locations = locations;
	}
	
	@Override
	public ProcessSignalEvent clone() throws CloneNotSupportedException {
		// Sets the signal name on the copy returned by the superclass clone.
		ProcessSignalEvent copy = (ProcessSignalEvent)super.clone();
		copy.setSignalName(this.getSignalName());
		return copy;
	}

}
