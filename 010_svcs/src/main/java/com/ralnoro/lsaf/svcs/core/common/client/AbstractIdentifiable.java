/*
 * Holds the object type and identifier that identifiable objects share, with a shallow clone and
 * an identity based only on the identifier. Subclasses such as the referenceable base add fields
 * but keep this equality.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Holds the object type and identifier. Identity for equals and hashCode is the identifier alone.
 */
public abstract class AbstractIdentifiable implements Identifiable, Cloneable
{
	private static final long	serialVersionUID	= 1L;

	private String				objectType;

	private String				identifier;

	public AbstractIdentifiable()
	{
		super();
	}

	public AbstractIdentifiable(String objectType)
	{
		this.objectType = objectType;
	}

	public AbstractIdentifiable(String objectType, String identifier)
	{
		this.objectType = objectType;
		this.identifier = identifier;
	}

	@Override
	public String getIdentifier()
	{
		return identifier;
	}

	@Override
	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	@Override
	public String getObjectType()
	{
		return objectType;
	}

	public void setObjectType(String objectType)
	{
		this.objectType = objectType;
	}

	/**
	 * Makes a shallow copy through Object.clone; this succeeds because the class implements
	 * Cloneable, and the String fields are shared between the copies.
	 */
	@Override
	public AbstractIdentifiable clone() throws CloneNotSupportedException
	{
		return (AbstractIdentifiable) super.clone();
	}

	@Override
	public int hashCode()
	{
		// For a null identifier the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the
		// identifier's hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Accepts obj of the same class or of a subclass of this object's class; objectType is
		// never compared.
		if (getClass() != obj.getClass() && !getClass().isAssignableFrom(obj.getClass()))
			return false;
		AbstractIdentifiable other = (AbstractIdentifiable) obj;
		// Two null identifiers count as equal.
		if (identifier == null)
		{
			if (other.identifier != null)
				return false;
		}
		else if (!identifier.equals(other.identifier))
			return false;
		return true;
	}

	@Override
	public String toString()
	{
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.append("objectType", objectType);
		sb.append("identifier", identifier);
		return sb.toString();
	}
}
