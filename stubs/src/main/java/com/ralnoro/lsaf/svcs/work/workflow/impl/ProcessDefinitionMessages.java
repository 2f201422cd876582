package com.ralnoro.lsaf.svcs.work.workflow.impl;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.context.support.StaticMessageSource;

/**
 * Stand-in for the platform's ProcessDefinitionMessages, the message source of process definitions. It holds no texts: a
 * message key is returned as its own text.
 */
public final class ProcessDefinitionMessages
{
	private static final MessageSourceAccessor	ACCESSOR;

	static
	{
		StaticMessageSource source = new StaticMessageSource();
		source.setUseCodeAsDefaultMessage(true);
		ACCESSOR = new MessageSourceAccessor(source);
	}

	private ProcessDefinitionMessages()
	{
	}

	public static MessageSourceAccessor getAccessor()
	{
		return ACCESSOR;
	}
}
