package com.ralnoro.lsaf.svcs.work.workflow.client.model;

import com.ralnoro.lsaf.svcs.work.workflow.client.SignalDefinition;

/**
 * This class holds a Signal definition for the element.
 * 
 */
public class BPMNSignalEventDefinition extends BPMNEventDefinition {
	private static final long serialVersionUID = 1L;
	/**
	 * No constructor sets this, so it is null until setSignal is called.
	 */
	private SignalDefinition signal;

	public SignalDefinition getSignal() {
		return signal;
	}

	public void setSignal(SignalDefinition signal) {
		this.signal = signal;
	}

}
