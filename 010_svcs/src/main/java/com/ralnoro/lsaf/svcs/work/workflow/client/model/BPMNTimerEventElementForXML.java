/*
 * Flattens an event element into a base element with a field typed to a timer definition. It
 * copies the base properties and keeps the definition only when it is a timer one.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client.model;

/**
 * Extends BPMNBaseElement and holds the Timer Event Definition
 * 
 */
public class BPMNTimerEventElementForXML extends BPMNBaseElement {
	private static final long serialVersionUID = 1L;
	private BPMNTimerEventDefinition timerDefinition;

	public BPMNTimerEventElementForXML() {
		super();
	}

	public BPMNTimerEventElementForXML(BPMNEventElement bebase) {
		super(bebase);
		BPMNEventDefinition bed = bebase.getEventDefinition();
		// A null or non-timer definition, such as a signal one, leaves timerDefinition null. A
		// match is stored by reference, not cloned.
		if (bed != null && bed instanceof BPMNTimerEventDefinition) {
			this.timerDefinition = (BPMNTimerEventDefinition) bebase.getEventDefinition();
		}
	}

	public BPMNTimerEventDefinition getTimerDefinition() {
		return timerDefinition;
	}

	public void setTimerDefinition(BPMNTimerEventDefinition timerDefinition) {
		this.timerDefinition = timerDefinition;
	}

}
