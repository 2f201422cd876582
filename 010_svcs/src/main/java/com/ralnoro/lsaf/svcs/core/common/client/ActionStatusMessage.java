/*
 * Holds one status message with a usage counter. The code and count can change after construction;
 * the text and level are fixed once built.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import java.io.Serializable;

/**
 * A message of an ActionStatus: its code, text and level, and how many entries use it.
 */
public class ActionStatusMessage implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	public enum Level
	{
		INFO, WARN, ERROR
	}

	private String				messageCode;

	private String				message;

	private Level				level;

	/**
	 * Starts at 0 because the constructor leaves it unset. setCount overwrites it, and
	 * incrementCount adds one each call.
	 */
	private int					count;

	public ActionStatusMessage(String messageCode, String message, Level level)
	{
		this.messageCode = messageCode;
		this.message = message;
		this.level = level;
	}

	public String getMessageCode()
	{
		return messageCode;
	}

	public void setMessageCode(String messageCode)
	{
		this.messageCode = messageCode;
	}

	public String getMessage()
	{
		return message;
	}

	public Level getLevel()
	{
		return level;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void incrementCount()
	{
		count++;
	}
}
