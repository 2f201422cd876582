/*
 * Holds the data shared by the diagram element types shown: element id, display name, location
 * bounds, element type and activity type. Gateway and sequence flow elements pass an existing
 * element to the copying constructor to take these base values, and the sequence flow then adds
 * its own source and target refs. hashCode and equals use only the element id and the exact class.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client.model;

import com.ralnoro.lsaf.svcs.work.workflow.client.ActivityType;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the diagram elements: id, name, type and location. Equality is by element id.
 * 
 */
public class BPMNBaseElement implements BPMNElement {
	private static final long serialVersionUID = 1L;
	private String elementId;
	private String name;
	/**
	 * Starts as an empty list, not null; the copying constructor and setLocation can replace it
	 * with a list that another object also holds.
	 */
	private List<LocationInfo> location = new ArrayList<LocationInfo>();
	private BPMNElementType elementType;
	private ActivityType activityType;

	public BPMNBaseElement() {
		super();
	}

	/**
	 * Copies the base properties of bebase; the location list is shared.
	 */
	public BPMNBaseElement(BPMNBaseElement bebase) {
		// The no-argument constructor runs first, and its empty location list is then replaced by
		// bebase's list; a null bebase throws NullPointerException on the next line.
		this();
		this.elementId = bebase.getElementId();
		this.name = bebase.getName();
		this.location = bebase.getLocation();
		this.elementType = bebase.getElementType();
		this.activityType = bebase.getActivityType();
	}

	@Override
	public String getElementId() {
		return elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	@Override
	public List<LocationInfo> getLocation() {
		return location;
	}

	public void setLocation(List<LocationInfo> location) {
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public BPMNElementType getElementType() {
		return elementType;
	}

	public void setElementType(BPMNElementType elementType) {
		this.elementType = elementType;
	}

	@Override
	public ActivityType getActivityType() {
		return activityType;
	}

	public void setActivityType(ActivityType activityType) {
		this.activityType = activityType;
	}

	@Override
	public int hashCode() {
		return (elementId == null) ? 0 : elementId.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Because getClass is compared, a gateway and a sequence flow with the same id are not
		// equal, and neither equals a plain base element.
		if (obj == null || getClass() != obj.getClass())
			return false;
		BPMNBaseElement other = (BPMNBaseElement) obj;
		return (elementId == null) ? other.elementId == null : elementId.equals(other.elementId);
	}
}
