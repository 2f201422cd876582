package com.ralnoro.lsaf.svcs.work.processflow.client;

import java.io.Serializable;

/**
 * Base of the setups of a process flow's elements (tasks, events), each tied to a flow element by
 * its element id.
 */
public abstract class FlowElementSetup implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/** ID of the flow element in the process definition */
	private String elementId;

	public String getElementId() {
		return this.elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	@Override
	public FlowElementSetup clone() throws CloneNotSupportedException {
		return (FlowElementSetup) super.clone();
	}
}
