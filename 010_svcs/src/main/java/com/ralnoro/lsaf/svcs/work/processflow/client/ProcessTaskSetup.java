package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attributable;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 *
 * Represents an object created by TasKSetup configuration elements associated with Process Flow Steps. Provides
 * information like TaskId and other properties.
 *
 */
public abstract class ProcessTaskSetup extends FlowElementSetup implements Validatable, Attributable {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every task setup reports this object type.
	 */
	public static final String OBJECT_TYPE = "sas:task";

	/** ID of the task associated with the task setup */
	@NotNull
	private String taskId;

	/**
	 * A list of custom attributes of key/value.
	 */
	private List<Attribute> attributes;

	private String objectType = OBJECT_TYPE;

	/**
	 * The object type of this task setup.
	 */
	public String getObjectType() {
		return this.objectType;
	}

	public void setObjectType(final String objectType) {
		this.objectType = OBJECT_TYPE;
	}

	@Override
	public List<Attribute> getAttributes() {
		return this.attributes;
	}

	@Override
	public void setAttributes(final List<Attribute> attributes) {
		this.attributes = attributes;
	}

	/**
	 * Sets the new value on every attribute with the same name, not only the first. The new
	 * attribute is appended only when none match. A null list is created on first use. The name
	 * must not be null while the list has entries.
	 */
	public void setAttribute(Attribute newAttribute) {
		boolean found = false;
		if (this.attributes != null) {
			for (Attribute oldAttribute : this.attributes) {
				if (newAttribute.getName().equals(oldAttribute.getName())) {
					oldAttribute.setValue(newAttribute.getValue());
					found = true;
				}
			}
		}
		else {
			this.attributes = new ArrayList<Attribute>();
		}
		if (!found) {
			this.attributes.add(newAttribute);
		}
	}

	@Override
	public ProcessTaskSetup clone() throws CloneNotSupportedException {
		// The clone shares this object's attribute list, so setAttribute on either one changes
		// both.
		ProcessTaskSetup clone = (ProcessTaskSetup) super.clone();
		clone.setAttributes(this.getAttributes());
		clone.setTaskId(this.getTaskId());
		return clone;
	}

	/**
	 * TaskId is the identifying value for the TaskSetup, so all TaskSetup's with unique Id's are considered different TaskSetups
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.getTaskId() == null) ? 0 : this.getTaskId().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Any ProcessTaskSetup passes this check, so setups of different subclasses with equal
		// taskIds are equal.
		if (this.getClass() != obj.getClass() && !(obj instanceof ProcessTaskSetup)) {
			return false;
		}
		ProcessTaskSetup other = (ProcessTaskSetup) obj;
		if (this.getTaskId() == null) {
			if (other.getTaskId() != null) {
				return false;
			}
		}
		else if (!this.getTaskId().equals(other.getTaskId())) {
			return false;
		}
		return true;
	}

	public String getTaskId() {
		return this.taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
		// The task id doubles as the flow element id, so the two always stay in step.
		setElementId(taskId);
	}

}
