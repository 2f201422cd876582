/*
 * Describes an object type by its name, display name, three flags and a list of attribute
 * definitions. The flags are file type, mixin and extendable. The class does not enforce any
 * relation between them.
 */
package com.ralnoro.lsaf.svcs.core.type.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An object type of the platform (e.g. "file") with the definitions of its attributes. Mixin
 * types add attributes to other types; only extendable types take extended attributes.
 */
public class Type implements Serializable
{
	private static final long			serialVersionUID		= 1L;

	private String						name;

	private String						displayName;

	private boolean						fileType;

	private boolean						mixin;

	private boolean						extendable;

	/**
	 * Starts as an empty mutable list. The getter returns this same list, so callers can add
	 * definitions in place; the setter replaces it, possibly with null.
	 */
	private List<AttributeDefinition>	attributeDefinitions	= new ArrayList<AttributeDefinition>();

	/**
	 * Every flag starts false and both names start null.
	 */
	public Type()
	{
	}

	/**
	 * The flags stay false and the list stays empty.
	 */
	public Type(String name, String displayName)
	{
		this.name = name;
		this.displayName = displayName;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public boolean isFileType()
	{
		return fileType;
	}

	public void setFileType(boolean fileType)
	{
		this.fileType = fileType;
	}

	public boolean isMixin()
	{
		return mixin;
	}

	public void setMixin(boolean mixin)
	{
		this.mixin = mixin;
	}

	public boolean isExtendable()
	{
		return extendable;
	}

	public void setExtendable(boolean extendable)
	{
		this.extendable = extendable;
	}

	public List<AttributeDefinition> getAttributeDefinitions()
	{
		return attributeDefinitions;
	}

	public void setAttributeDefinitions(List<AttributeDefinition> attributeDefinitions)
	{
		this.attributeDefinitions = attributeDefinitions;
	}
}
