package com.ralnoro.lsaf.svcs.scheduler.server;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.context.support.StaticMessageSource;

/**
 * Stand-in for the platform's SchedulerMessages, the message source of the scheduler. It holds no texts: a
 * message key is returned as its own text.
 */
public final class SchedulerMessages
{
	private static final MessageSourceAccessor	ACCESSOR;

	static
	{
		StaticMessageSource source = new StaticMessageSource();
		source.setUseCodeAsDefaultMessage(true);
		ACCESSOR = new MessageSourceAccessor(source);
	}

	private SchedulerMessages()
	{
	}

	public static MessageSourceAccessor getAccessor()
	{
		return ACCESSOR;
	}
}
