package com.ralnoro.lsaf.svcs.work.workflow.client.model;

/**
 * A sequence flow: the connection from a source element to a target element, both named by
 * element id.
 * 
 */
public class BPMNSequenceFlowElement extends BPMNBaseElement {
	private static final long serialVersionUID = 1L;
	private String sourceRef;
	private String targetRef;

	public BPMNSequenceFlowElement() {
		super();
	}

	public BPMNSequenceFlowElement(BPMNBaseElement bebase) {
		super(bebase);
	}

	public String getSourceRef() {
		return sourceRef;
	}

	public void setSourceRef(String sourceRef) {
		this.sourceRef = sourceRef;
	}

	public String getTargetRef() {
		return targetRef;
	}

	public void setTargetRef(String targetRef) {
		this.targetRef = targetRef;
	}
}
