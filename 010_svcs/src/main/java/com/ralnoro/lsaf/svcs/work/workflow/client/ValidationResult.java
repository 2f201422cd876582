package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The messages found while validating a process definition. It is valid when no message is an
 * error; warnings alone do not make it invalid.
 */
public class ValidationResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<ValidationMessage> messages = new ArrayList<ValidationMessage>();

	public List<ValidationMessage> getMessages()
	{
		return messages;
	}

	public void setMessages(List<ValidationMessage> messages)
	{
		this.messages = messages;
	}

	public boolean isValid()
	{
		if (messages != null)
		{
			for (ValidationMessage m : messages)
			{
				if (!m.isWarning())
				{
					return false;
				}
			}
		}
		return true;
	}
}
