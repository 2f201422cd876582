package com.ralnoro.lsaf.svcs.work.workflow.client.model;

/**
 * An event element. It holds the key element, the Definition, and inherits
 * the properties from BPMNBaseElement
 * 
 */
public class BPMNEventElement extends BPMNBaseElement {
	private static final long serialVersionUID = 1L;
	private BPMNEventDefinition eventDefinition;

	public BPMNEventElement() {
		super();
	}

	/**
	 * Passes bebase to the BPMNBaseElement constructor; eventDefinition stays null until
	 * setEventDefinition is called.
	 */
	public BPMNEventElement(BPMNBaseElement bebase) {
		super(bebase);
	}

	public BPMNEventDefinition getEventDefinition() {
		return eventDefinition;
	}

	public void setEventDefinition(BPMNEventDefinition eventDefinition) {
		this.eventDefinition = eventDefinition;
	}
}
