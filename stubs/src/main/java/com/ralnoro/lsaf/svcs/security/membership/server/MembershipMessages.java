package com.ralnoro.lsaf.svcs.security.membership.server;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.context.support.StaticMessageSource;

/**
 * Stand-in for the platform's MembershipMessages, the message source of the membership service. It holds no texts: a
 * message key is returned as its own text.
 */
public final class MembershipMessages
{
	private static final MessageSourceAccessor	ACCESSOR;

	static
	{
		StaticMessageSource source = new StaticMessageSource();
		source.setUseCodeAsDefaultMessage(true);
		ACCESSOR = new MessageSourceAccessor(source);
	}

	private MembershipMessages()
	{
	}

	public static MessageSourceAccessor getAccessor()
	{
		return ACCESSOR;
	}
}
