package com.ralnoro.lsaf.svcs.work.workflow.client.model;

import java.io.Serializable;

/**
 * An abstract class that the different types of possible Event Definitions are
 * derived from.
 * 
 */
public abstract class BPMNEventDefinition implements Serializable {
	/**
	 * Concrete subclasses declare their own serialVersionUID, separate from this one.
	 */
	private static final long serialVersionUID = 1L;

}
