package com.ralnoro.lsaf.svcs.messaging.system.impl;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.context.support.StaticMessageSource;

/**
 * Stand-in for the platform's InternalMessageMessages, the message source of the internal message service. It holds no texts: a
 * message key is returned as its own text.
 */
public final class InternalMessageMessages
{
	private static final MessageSourceAccessor	ACCESSOR;

	static
	{
		StaticMessageSource source = new StaticMessageSource();
		source.setUseCodeAsDefaultMessage(true);
		ACCESSOR = new MessageSourceAccessor(source);
	}

	private InternalMessageMessages()
	{
	}

	public static MessageSourceAccessor getAccessor()
	{
		return ACCESSOR;
	}
}
