/*
 * Plain mutable serializable bean describing one element of a process definition by its element
 * id, name, description and ActivityType. It does not override equals or hashCode, so instances
 * compare by identity.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

/**
 * Definition of one element of a process definition (task, event, gateway), found by its element id.
 */
public class FlowElementDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Not checked for null or uniqueness here, and equality does not use it.
	 */
	private String elementId;
	private String name;
	private String description;
	private ActivityType activityType;

	public String getElementId() {
		return elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ActivityType getActivityType() {
		return activityType;
	}

	public void setActivityType(ActivityType activityType) {
		this.activityType = activityType;
	}
}
