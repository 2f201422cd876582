package com.ralnoro.lsaf.svcs.content.webdav.impl;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.context.support.StaticMessageSource;

/**
 * Stand-in for the platform's WebDAVMessages, the message source of WebDAV access. It holds no texts: a
 * message key is returned as its own text.
 */
public final class WebDAVMessages
{
	private static final MessageSourceAccessor	ACCESSOR;

	static
	{
		StaticMessageSource source = new StaticMessageSource();
		source.setUseCodeAsDefaultMessage(true);
		ACCESSOR = new MessageSourceAccessor(source);
	}

	private WebDAVMessages()
	{
	}

	public static MessageSourceAccessor getAccessor()
	{
		return ACCESSOR;
	}
}
