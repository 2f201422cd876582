package com.ralnoro.lsaf.svcs.core.event.client;

import java.io.Serializable;

/**
 * Describes one event that the platform raises, found by its name through EventService.
 */
public class EventInfo implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	private String				name;

	public EventInfo()
	{
	}

	public EventInfo(String name)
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
