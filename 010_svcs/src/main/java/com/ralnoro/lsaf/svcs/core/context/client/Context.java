package com.ralnoro.lsaf.svcs.core.context.client;

import java.io.Serializable;

/**
 * An application context, found by its name through ContextService.
 */
public class Context implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	private String				name;

	public Context()
	{
	}

	public Context(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
