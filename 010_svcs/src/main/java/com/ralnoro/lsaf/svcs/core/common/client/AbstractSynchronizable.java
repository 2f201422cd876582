/*
 * Adds a synchronization policy to attributable objects. The policy starts as ALLOW, setSyncable
 * rejects null, and each policy maps to a display label. Cloning copies the policy after the
 * parent has deep-copied the attribute list, and equality is decided by identifier alone.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import java.util.List;

import org.springframework.util.Assert;

public abstract class AbstractSynchronizable extends AbstractAttributable implements Synchronizable
{

	private static final long	serialVersionUID	= 1L;

	private Syncable			syncable			= Syncable.ALLOW;

	public AbstractSynchronizable()
	{
		super();
	}

	public AbstractSynchronizable(String objectType)
	{
		super(objectType);
	}

	public AbstractSynchronizable(String objectType, String name)
	{
		super(objectType, name);
	}

	public AbstractSynchronizable(String objectType, String name, String path)
	{
		super(objectType, name, path);
	}

	public AbstractSynchronizable(String objectType, String name, String path, String identifier)
	{
		super(objectType, name, path, identifier);
	}

	public AbstractSynchronizable(String objectType, String name, String path, String identifier,
			List<Attribute> attributes)
	{
		super(objectType, name, path, identifier, attributes);
	}

	@Override
	public Syncable getSyncable()
	{
		return syncable;
	}

	@Override
	public void setSyncable(Syncable syncable)
	{
		// Spring's Assert.notNull throws IllegalArgumentException with this message when syncable
		// is null, so this setter never stores null.
		Assert.notNull(syncable, "Syncable attribute is required");
		this.syncable = syncable;
	}

	public static String toDisplayValue(Syncable s)
	{
		// A null policy gives null rather than a label. The final return is reached only for a
		// Syncable constant that is not listed in the switch.
		if (s == null)
		{
			return null;
		}
		switch (s)
		{
			case ALLOW:
				return "Allow all";
			case WARN:
				return "Warn";
			case DENY:
				return "Deny";
			case DENY_ALL:
				return "Deny all";
		}
		return "<Unknown>";
	}

	@Override
	public AbstractSynchronizable clone() throws CloneNotSupportedException
	{
		AbstractSynchronizable clone = (AbstractSynchronizable) super.clone();
		clone.setSyncable(getSyncable());
		return clone;
	}

	@Override
	public int hashCode()
	{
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
		// Accepts obj when its class is this object's runtime class or a subclass of it, so the
		// cast below cannot fail.
		if (getClass() != obj.getClass() && !getClass().isAssignableFrom(obj.getClass()))
			return false;
		AbstractSynchronizable other = (AbstractSynchronizable) obj;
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
