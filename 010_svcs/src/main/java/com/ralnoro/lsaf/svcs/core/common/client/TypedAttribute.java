/*
 * Extends an attribute with its type, display name and order, taken either from explicit arguments
 * or from an AttributeDefinition.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import com.ralnoro.lsaf.svcs.core.type.client.AttributeDefinition;

import java.io.Serializable;

public class TypedAttribute extends Attribute
{

	private static final long serialVersionUID = 1L;

	private AttributeDefinition.AttributeType type;
	
	private String displayName;
	
	/**
	 * Position of the attribute, copied from the definition's order; it stays 0 with the
	 * no-argument constructor.
	 */
	private int order;
	
	public TypedAttribute()
	{
		super();
	}

	public TypedAttribute(String name, Serializable value, boolean editable, AttributeDefinition.AttributeType type, String displayName, int order)
	{
		super(name, value, editable);
		this.type = type;
		this.displayName = displayName;
		this.order = order;
	}
	
	/**
	 * Copies name, value and editable flag from the attribute, and type, display name and order
	 * from the definition; a null a or def throws NullPointerException.
	 */
	public TypedAttribute(Attribute a, AttributeDefinition def)
	{
		super(a.getName(), a.getValue(), a.getEditable());
		this.type = def.getAttributeType();
		this.displayName = def.getDisplayName();
		this.order = def.getOrder();
	}
	

	public AttributeDefinition.AttributeType getType()
	{
		return type;
	}

	public void setType(AttributeDefinition.AttributeType type)
	{
		this.type = type;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public int getOrder()
	{
		return order;
	}

	public void setOrder(int order)
	{
		this.order = order;
	}
	
	
	

}
