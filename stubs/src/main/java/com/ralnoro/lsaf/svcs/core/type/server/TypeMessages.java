package com.ralnoro.lsaf.svcs.core.type.server;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.context.support.StaticMessageSource;

/**
 * Stand-in for the platform's TypeMessages, the message source of the type service. It holds no texts: a
 * message key is returned as its own text.
 */
public final class TypeMessages
{
	private static final MessageSourceAccessor	ACCESSOR;

	static
	{
		StaticMessageSource source = new StaticMessageSource();
		source.setUseCodeAsDefaultMessage(true);
		ACCESSOR = new MessageSourceAccessor(source);
	}

	private TypeMessages()
	{
	}

	public static MessageSourceAccessor getAccessor()
	{
		return ACCESSOR;
	}
}
