package com.ralnoro.lsaf.svcs.core.common.client;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A named value of an object. Two attributes are equal when their names are, whatever their
 * values, so a probe with a null value finds an attribute in a list by name.
 */
public class Attribute implements Serializable, Cloneable
{
	private static final long	serialVersionUID	= 1L;

	private String				name;

	private Serializable		value;

	private boolean				editable			= true;

	public Attribute()
	{
		super();
	}

	public Attribute(String name, Serializable value)
	{
		this.name = name;
		this.value = value;
	}

	public Attribute(String name, Serializable value, boolean editable)
	{
		this.name = name;
		this.value = value;
		this.editable = editable;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Serializable getValue()
	{
		return value;
	}

	public void setValue(Serializable value)
	{
		this.value = value;
	}

	public boolean getEditable()
	{
		return editable;
	}

	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

	/**
	 * Shallow copy: the value object is shared with the original.
	 */
	@Override
	public Attribute clone()
	{
		try
		{
			return (Attribute) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int hashCode()
	{
		return 31 + ((name == null) ? 0 : name.hashCode());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof Attribute))
			return false;
		Attribute other = (Attribute) obj;
		return name == null ? other.name == null : name.equals(other.name);
	}

	@Override
	public String toString()
	{
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.append("name", name);
		sb.append("value", value);
		return sb.toString();
	}
}
