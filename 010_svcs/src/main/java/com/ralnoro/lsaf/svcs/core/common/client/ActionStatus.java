/*
 * Collects the outcome of one action: per-path entries, a summary, start and end times, and an
 * arbitrary result value. Each entry points by message code to a shared message in a map, and that
 * message counts how many entries use it. addEntry keeps each code bound to a single text,
 * renumbering the code when it arrives with different text, so getActionStatusMessage can resolve
 * any entry's code.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.granite.collections.BasicMap;

public class ActionStatus implements Serializable
{

	private static final long	serialVersionUID	= 1L;

	private List<ActionStatusEntry> entries = new ArrayList<ActionStatusEntry>();

	private Map<String, ActionStatusMessage> messages = new BasicMap<String, ActionStatusMessage>();

	private String				summaryMessage;

	private String				actionCode;

	
	private Date				startTime;

	private Date				endTime;
	
	private Object				value;

	public ActionStatus()
	{
	}

	public ActionStatus(String actionCode)
	{
		this.actionCode = actionCode;
		// Only this constructor stamps the start time; the no-argument one leaves it null.
		this.startTime = new Date();
	}

	public List<ActionStatusEntry> getEntries()
	{
		return entries;
	}

	public void setEntries(List<ActionStatusEntry> entries)
	{
		this.entries = entries;
	}

	public Map<String, ActionStatusMessage> getMessages()
	{
		return messages;
	}

	public void setMessages(Map<String, ActionStatusMessage> messages)
	{
		this.messages = messages;
	}

	public String getActionCode()
	{
		return actionCode;
	}

	public void setActionCode(String actionCode)
	{
		this.actionCode = actionCode;
	}

	public Date getStartTime()
	{
		return startTime;
	}

	public void setStartTime(Date startTime)
	{
		this.startTime = startTime;
	}

	public String getSummaryMessage()
	{
		return summaryMessage;
	}

	public void setSummaryMessage(String summaryMessage)
	{
		this.summaryMessage = summaryMessage;
	}

	public Date getEndTime()
	{
		return endTime;
	}

	public void setEndTime(Date endTime)
	{
		this.endTime = endTime;
	}

	/**
	 * Appends the entry, then files asm under its code. A new code stores asm with count 1, and
	 * the same code with the same text increments the stored message. The same code with other
	 * text walks code.1, code.2 and onward until it finds a free slot or matching text. Example:
	 * with error.x stored as A, adding error.x with B stores it as error.x.1, and a later B under
	 * error.x increments error.x.1.
	 */
	public void addEntry(ActionStatusEntry entry, ActionStatusMessage asm)
	{
		entries.add(entry);
		ActionStatusMessage m = messages.get(asm.getMessageCode());
		if (m != null)
		{
			if (!m.getMessage().equals(asm.getMessage()))
			{
				// Same code with different text: reuse or create a numbered variant of the code
				for (int i = 1;;i++)
				{
					String mc = asm.getMessageCode() + '.' + i;
					m = messages.get(mc);
					if (m == null)
					{
						// Both the entry and the message take the suffixed code, so the entry
						// later resolves to this text.
						entry.setMessageCode(mc);
						asm.setMessageCode(mc);
						asm.setCount(1);
						messages.put(mc, asm);
						break;
					}
					else if (m.getMessage().equals(asm.getMessage()))
					{
						m.incrementCount();
						entry.setMessageCode(mc);
						break;
					}
				}
			}
			else
			{
				this.messages.get(asm.getMessageCode()).incrementCount();
			}
		}
		else
		{
			asm.setCount(1);
			messages.put(asm.getMessageCode(), asm);
		}
	}
	
	public void addEntry(String path, ActionStatusMessage asm)
	{
		addEntry(new ActionStatusEntry(path, asm.getMessageCode()), asm);
	}

	public ActionStatusMessage getActionStatusMessage(ActionStatusEntry entry)
	{
		return this.messages.get(entry.getMessageCode());
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	public Object getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.appendSuper(super.toString());
		sb.append("actionCode", this.actionCode);
		sb.append("startTime", this.startTime);
		sb.append("endTime", this.endTime);
		sb.append("entries", this.entries.size());
		return sb.toString();
	}

	

	

}
