package com.ralnoro.lsaf.svcs.execution.job.client;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Describes one parameter of a job: its name, label, type and default value. A FILE or FOLDER
 * default is held as a TypedVersionSpecification.
 */
public class JobParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The parameter types; the API's ParameterType maps onto these by constant name.
	 */
	public enum ParameterType {
		FOLDER, FILE, NUMERIC, DATE, CHARACTER, CHARACTER_MASKED
	}

	private String name;
	private String label;
	private Object defaultValue;
	private ParameterType type = ParameterType.CHARACTER;

	public JobParameter() {
	}

	public JobParameter(String name, Object defaultValue, ParameterType type, String label) {
		this.name = name;
		this.defaultValue = defaultValue;
		this.type = type;
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public ParameterType getType() {
		return type;
	}

	public void setType(ParameterType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		final ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.append("name", name);
		sb.append("label", label);
		sb.append("type", type);
		sb.append("defaultValue", defaultValue);
		return sb.toString();
	}
}
