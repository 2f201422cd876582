package com.ralnoro.lsaf.svcs.core.common.client;

import java.io.Serializable;

/**
 * One path of an action together with the code of the message that ActionStatus keeps for it.
 */
public class ActionStatusEntry implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	private String				path;

	private String				messageCode;

	public ActionStatusEntry(String path, String messageCode)
	{
		this.path = path;
		this.messageCode = messageCode;
	}

	public String getPath()
	{
		return path;
	}

	public String getMessageCode()
	{
		return messageCode;
	}

	public void setMessageCode(String messageCode)
	{
		this.messageCode = messageCode;
	}
}
