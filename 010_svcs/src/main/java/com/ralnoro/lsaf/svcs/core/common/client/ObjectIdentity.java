/*
 * Pairs an object type with an identifier. It has no setters, so the parts do not change once
 * built. equals and hashCode both cover the two fields, which makes it usable as a hash key; a
 * null part matches only null.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The type and identifier that together name one platform object. Equal when both parts are.
 */
public class ObjectIdentity implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	private String				objectType;

	private String				identifier;

	public ObjectIdentity(String objectType, String identifier)
	{
		this.objectType = objectType;
		this.identifier = identifier;
	}

	public String getObjectType()
	{
		return objectType;
	}

	public String getIdentifier()
	{
		return identifier;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// The identifier is mixed in first, then the type, so swapping the two strings changes the
		// hash. A null part adds 0; with both null the result is 31*(31*1+0)+0 = 961.
		result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
		result = prime * result + ((objectType == null) ? 0 : objectType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// instanceof admits subclasses, so a subclass instance with the same parts compares equal.
		if (!(obj instanceof ObjectIdentity))
			return false;
		ObjectIdentity other = (ObjectIdentity) obj;
		return (identifier == null ? other.identifier == null : identifier.equals(other.identifier))
				&& (objectType == null ? other.objectType == null : objectType.equals(other.objectType));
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
