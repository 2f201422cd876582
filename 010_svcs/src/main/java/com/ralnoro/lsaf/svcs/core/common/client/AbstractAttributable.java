package com.ralnoro.lsaf.svcs.core.common.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Attributes are kept in list order and matched by Attribute equality. Identity for equals and
 * hashCode is the identifier alone, not the attributes.
 */
public abstract class AbstractAttributable extends AbstractReferenceable implements Attributable
{
	private static final long	serialVersionUID	= 1L;
	/**
	 * Starts empty. The five-argument constructor or setAttributes can replace it with null, after
	 * which the lookups below throw NullPointerException.
	 */
	private List<Attribute>		attributes			= new ArrayList<Attribute>();

	public AbstractAttributable()
	{
		super();
	}

	public AbstractAttributable(String objectType)
	{
		super(objectType);
	}

	public AbstractAttributable(String objectType, String name)
	{
		super(objectType, name);
	}

	public AbstractAttributable(String objectType, String name, String path)
	{
		super(objectType, name, path);
	}

	public AbstractAttributable(String objectType, String name, String path, String identifier)
	{
		super(objectType, name, path, identifier);
	}

	public AbstractAttributable(String objectType, String name, String path, String identifier, List<Attribute> attributes)
	{
		super(objectType, name, path, identifier);
		// Keeps the caller's list rather than a copy, so changes made through either reference are
		// seen by both.
		this.attributes = attributes;
	}

	@Override
	public List<Attribute> getAttributes()
	{
		return attributes;
	}

	@Override
	public void setAttributes(List<Attribute> attributes)
	{
		this.attributes = attributes;
	}
	
	/**
	 * Returns the attribute with specified name. If there is no such attribute, null will be returned.
	 * 
	 * @param name
	 *            the name of the attribute to retrieve
	 * @return the attribute with the specified name, or null if no such attribute exists
	 */
	public Attribute getAttribute(String name)
	{
		// Finds the first attribute equal to a probe with a null value, which works only if
		// Attribute equality matches by name regardless of value.
		int index = attributes.indexOf(new Attribute(name, null));
		if (index > -1)
		{
			return attributes.get(index);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Add or replace the specified attribute. If there is currently no attribute equal to the one provided, then it
	 * will be added. Otherwise the existing attribute will be replaced with the provided one.
	 * 
	 * @param attribute
	 *            the attribute to add or replace
	 */
	public void addAttribute(Attribute attribute)
	{
		int index = attributes.indexOf(attribute);
		if (index > -1)
		{
			// Replaces in place so the attribute keeps its position in the list.
			attributes.set(index, attribute);
		}
		else
		{
			attributes.add(attribute);
		}

	}

	/**
	 * Remove the attribute with the specified name. Returns the removed attribute if found, otherwise null.
	 * 
	 * @param name
	 *            the name of the attribute to remove
	 * @return the removed attribute or null
	 */
	public Attribute removeAttribute(String name)
	{
		int index = attributes.indexOf(new Attribute(name, null));
		if (index > -1)
		{
			return attributes.remove(index);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Set the value of the specified attribute. If an attribute with the specified name exists, then it will be set
	 * with the provided value. If there is no such attribute, a new one will be created.
	 * 
	 * @param name
	 *            the name of the attribute
	 * @param value
	 *            the value of the attribute
	 */
	public void setAttribute(String name, Serializable value)
	{
		int index = attributes.indexOf(new Attribute(name, null));
		if (index > -1)
		{
			// Changes the stored Attribute object itself, so anyone holding that object sees the
			// new value.
			attributes.get(index).setValue(value);
		}
		else
		{
			attributes.add(new Attribute(name, value));
		}
	}
	
	/**
	 * Returns the {@link Boolean} value of the specified attribute name. If there is not such attribute, then null will
	 * be returned;
	 * 
	 * @param name
	 *            the name of the attribute to retrieve
	 * @return the boolean value of the specified attribute, or null if there is no such attribute
	 */
	public Boolean getAttributeAsBoolean(String name)
	{
		Attribute a = getAttribute(name);
		// A missing attribute and one with a null value both give null. A value of another type
		// throws rather than being converted.
		if (a != null && a.getValue() != null)
		{
			if (a.getValue() instanceof Boolean)
			{
				return (Boolean) a.getValue();
			}
			else
			{
				throw new IllegalStateException("Attribute is not a boolean");
			}
		}
		return null;
	}
	
	/**
	 * Returns the {@link Date} value of the specified attribute name. If there is not such attribute, then null will be
	 * returned;
	 * 
	 * @param name
	 *            the name of the attribute to retrieve
	 * @return the date value of the specified attribute, or null if there is no such attribute
	 */
	public Date getAttributeAsDate(String name)
	{
		Attribute a = getAttribute(name);
		if (a != null && a.getValue() != null)
		{
			if (a.getValue() instanceof Date)
			{
				return (Date) a.getValue();
			}
			else
			{
				throw new IllegalStateException("Attribute is not a date");
			}
		}
		return null;
	}

	/**
	 * Returns the {@link Long} value of the specified attribute name. If there is not such attribute, then the
	 * provided default will be returned.
	 * 
	 * @param name
	 *            the name of the attribute to retrieve
	 * @param def
	 *            the default value to return if there is no such attribute
	 * @return the long value of the specified attribute, or the default value if there is no such attribute
	 */
	public Long getAttributeAsLong(String name, long def)
	{
		// The default applies only when the value is missing or null; a non-Long value still
		// throws IllegalStateException.
		Long l = getAttributeAsLong(name);
		return l == null ? def : l;
	}

	/**
	 * Returns the {@link Long} value of the specified attribute name. If there is not such attribute, then null will be
	 * returned;
	 * 
	 * @param name
	 *            the name of the attribute to retrieve
	 * @return the long value of the specified attribute, or null if there is no such attribute
	 */
	public Long getAttributeAsLong(String name)
	{
		Attribute a = getAttribute(name);
		if (a != null && a.getValue() != null)
		{
			if (a.getValue() instanceof Long)
			{
				return (Long) a.getValue();
			}
			else
			{
				throw new IllegalStateException("Attribute is not a long");
			}
		}
		return null;
	}

	/**
	 * Same rules as the other typed getters: null when missing or null, IllegalStateException when
	 * the value is not a String.
	 */
	public String getAttributeAsString(String name)
	{
		Attribute a = getAttribute(name);
		if (a != null && a.getValue() != null)
		{
			if (a.getValue() instanceof String)
			{
				return (String) a.getValue();
			}
			else
			{
				throw new IllegalStateException("Attribute is not a string");
			}
		}
		return null;
	}

	@Override
	public AbstractAttributable clone() throws CloneNotSupportedException
	{
		AbstractAttributable clone = (AbstractAttributable) super.clone();
		// The copy gets its own list of cloned attributes, so adding, removing or changing
		// attributes on either object leaves the other untouched.
		List<Attribute> clonedAttributes = new ArrayList<Attribute>(clone.getAttributes().size());
		for (Attribute attribute : clone.getAttributes())
		{
			clonedAttributes.add(attribute.clone());
		}
		clone.setAttributes(clonedAttributes);

		return clone;
	}

	@Override
	public int hashCode()
	{
		// The hash uses only the identifier, to match equals. A null identifier gives 31 * 1 + 0 =
		// 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getIdentifier() == null) ? 0 : getIdentifier().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Accepts obj only of exactly this object's runtime class. Two objects with null
		// identifiers are equal.
		if (getClass() != obj.getClass())
			return false;
		AbstractAttributable other = (AbstractAttributable) obj;
		if (getIdentifier() == null)
		{
			if (other.getIdentifier() != null)
				return false;
		}
		else if (!getIdentifier().equals(other.getIdentifier()))
			return false;
		return true;
	}


}
