/*
 * Read-only contract for a serializable BPMN diagram element, giving its id, name, element type,
 * activity type and list of location entries.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client.model;

import com.ralnoro.lsaf.svcs.work.workflow.client.ActivityType;

import java.io.Serializable;
import java.util.List;

/**
 * @see BPMNElementType
 */
public interface BPMNElement extends Serializable {
	public String getElementId();

	public List<LocationInfo> getLocation();

	public String getName();

	public BPMNElementType getElementType();

	public ActivityType getActivityType();
}
