/*
 * Flattens an event element into a base element with a field typed to a signal definition. It
 * copies the base properties and keeps the definition only when it is a signal one.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client.model;

/**
 * Extends BPMNBaseElement and holds a signal definition
 * 
 */
public class BPMNSignalEventElementForXML extends BPMNBaseElement {
	private static final long serialVersionUID = 1L;
	private BPMNSignalEventDefinition signalDefinition;

	public BPMNSignalEventElementForXML() {
		super();
	}

	public BPMNSignalEventElementForXML(BPMNEventElement bebase) {
		super(bebase);
		BPMNEventDefinition bed = bebase.getEventDefinition();
		// A null or non-signal definition, such as a timer one, leaves signalDefinition null. A
		// match is stored by reference, not cloned.
		if (bed != null && bed instanceof BPMNSignalEventDefinition) {
			this.signalDefinition = (BPMNSignalEventDefinition) bebase.getEventDefinition();
		}
	}

	public BPMNSignalEventDefinition getSignalDefinition() {
		return signalDefinition;
	}

	public void setSignalDefinition(BPMNSignalEventDefinition signalDefinition) {
		this.signalDefinition = signalDefinition;
	}

}
