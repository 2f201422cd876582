/*
 * Carries one job parameter's name, optional label, value, type and previous value, and implements
 * Validatable. Equality rests on name and value: equals matches two instances when their names are
 * equal and non-null and their values are equal or both null. hashCode hashes only the name, so
 * equal instances always share a hash. Label, type and oldValue never affect equality.
 */
package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ParameterValue implements Validatable, Serializable {

	private static final long serialVersionUID = 7941506518467933896L;
	
	private String name;
	private String label;
	private Object value;
	private Object oldValue;
	private JobParameter.ParameterType type;
    
	public ParameterValue(String name, String label,  Object value,
			JobParameter.ParameterType type) {
		this.name = name;
		this.label = label;
		this.value = value;
		this.type = type;
		// oldValue starts null in every constructor and is filled only through setOldValue.
		this.oldValue = null;
	}
	/**
	 * Leaves label null; the two-argument form below routes through here with type CHARACTER.
	 */
	public ParameterValue(String name,  Object value, JobParameter.ParameterType type) {
		this.name = name;
		this.value = value;
		this.type = type;
		this.oldValue = null;
	}
	public ParameterValue(String name,  Object value) {
		this(name, value, JobParameter.ParameterType.CHARACTER);
	}

	/**
	 * Only type gets a value, so name and value stay null until set.
	 */
	public ParameterValue(){
		this.type = JobParameter.ParameterType.CHARACTER;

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
	
	public Object getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		this.value = value;
	}

	public Object getOldValue() {
		return oldValue;
	}
	/**
	 * Keeps oldValue out of JAXB XML binding, so it is neither written to XML nor read from it.
	 */
	@XmlTransient
	public void setOldValue(Object oldValue) {
		this.oldValue = oldValue;
	}

	public void setType(JobParameter.ParameterType type) {
		this.type = type;
	}

	public JobParameter.ParameterType getType() {
		return type;
	}	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		String n = getName();
		// Uses the name only, so two parameters named "a" with values 1 and 2 share a hash yet
		// differ under equals.
		result = prime * result + ( (n == null) ? 0 : n.hashCode() );
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass()){
        	return false;}

        ParameterValue other = (ParameterValue) obj;
		final String otherName = other.getName(); 
		final Object otherVal = other.getValue();
        // When both names are null neither branch matches and the result is false, so two separate
        // nameless instances are never equal.
        if ((name == null) && (otherName != null))
        {
            return false;
        }else if ((otherName != null) && (otherName.equals(name)))
        {
			// Example: ("a", null) equals ("a", null) gives true, while ("a", null) against ("a",
			// "x") gives false.
			if (getValue() == null) {
				if (otherVal != null)
					return false;
			} else if (!getValue().equals(otherVal))
				return false;
			return true;
		}
		return false;
	}

	
	@Override
	public String toString() {
		final ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		// Prefixes Object's own toString, which gives the class name and identity hash, before the
		// name, type, value and old value entries.
		sb.appendSuper(super.toString()); //for the class hierarchy
		sb.append("Parameter Name", getName());
		sb.append("Parameter Type", getType().name());
		sb.append("Parameter Value", getValue());
		sb.append("Parameter Old Value", getOldValue());
		return sb.toString();
	}
	
}
