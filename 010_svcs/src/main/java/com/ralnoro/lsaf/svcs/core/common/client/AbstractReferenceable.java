/*
 * Extends the identifiable base with a name and a path. Because equals and hashCode are inherited,
 * two objects with the same identifier are equal whatever their names or paths.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Adds a name and a path to the identifiable; equality still looks at the identifier only.
 */
public abstract class AbstractReferenceable extends AbstractIdentifiable implements Referenceable
{
	private static final long	serialVersionUID	= 1L;

	private String				name;

	private String				path;

	public AbstractReferenceable()
	{
		super();
	}

	public AbstractReferenceable(String objectType)
	{
		super(objectType);
	}

	public AbstractReferenceable(String objectType, String name)
	{
		super(objectType);
		this.name = name;
	}

	public AbstractReferenceable(String objectType, String name, String path)
	{
		super(objectType);
		this.name = name;
		this.path = path;
	}

	/**
	 * Only this constructor sets the identifier; the shorter ones leave it null until
	 * setIdentifier is called.
	 */
	public AbstractReferenceable(String objectType, String name, String path, String identifier)
	{
		super(objectType, identifier);
		this.name = name;
		this.path = path;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public String getPath()
	{
		return path;
	}

	@Override
	public void setPath(String path)
	{
		this.path = path;
	}

	@Override
	public String toString()
	{
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		// Nests the base class's object type and identifier text ahead of name and path.
		sb.appendSuper(super.toString());
		sb.append("name", name);
		sb.append("path", path);
		return sb.toString();
	}
}
