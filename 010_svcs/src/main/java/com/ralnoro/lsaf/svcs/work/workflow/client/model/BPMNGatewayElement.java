package com.ralnoro.lsaf.svcs.work.workflow.client.model;

/**
 * A gateway element (exclusive, inclusive, parallel or event based); the kind is given by the
 * element and activity types.
 * 
 */
public class BPMNGatewayElement extends BPMNBaseElement {
	private static final long serialVersionUID = 1L;

	public BPMNGatewayElement() {
		super();
	}

	public BPMNGatewayElement(BPMNBaseElement bebase) {
		super(bebase);
	}
}
