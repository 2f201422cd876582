package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.messaging.system.client.InternalMessage;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

/**
 * A notification step in the workflow.  
 *
 */
public class ProcessNotificationTask extends ProcessTask
{
	/**
	 * Default priority of notifications originated by processflow.
	 */
	public static InternalMessage.Priority DEFAULT_PROCESSFLOW_MESSAGE_PRIORITY = InternalMessage.Priority.MEDIUM;
	
	private static final long serialVersionUID = -2627598199608496157L;

	/**
	 * Held as given, not copied; null until setRecipients is called.
	 */
	private Set<Principal> recipients;
	private String subject;
 	private String message;
 	private String messageText;
 	/**
 	 * Read from the static default each time a task is built, so reassigning
 	 * DEFAULT_PROCESSFLOW_MESSAGE_PRIORITY only changes tasks created afterwards.
 	 */
 	private InternalMessage.Priority messagePriority = DEFAULT_PROCESSFLOW_MESSAGE_PRIORITY;
 	
	public Set<Principal> getRecipients() {
		return recipients;
	}

	public void setRecipients(Set<Principal> recipients) {
		this.recipients = recipients;
	}

	/**
	 * Get the message subject
	 * @return subject
	 */
	public String getSubject()
	{
		return subject;
	}
	
	/**
	 * Set the message subject
	 * @param subject
	 */
	public void setSubject(String subject)
	{
		this.subject = subject;
	}
	
	/**
	 * Get the message body
	 * @return body
	 */
	public String getMessage()
	{
		return message;
	}
	
	/**
	 * Set the message body
	 * @param message
	 */
	public void setMessage(String message)
	{
		this.message = message;
	}
	
	/**
	 * Get the message text
	 * @return message text.
	 */
	public String getMessageText() {
		return messageText;
	}

	/**
	 * Set the message text.
	 * @param messageText
	 */
	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	/**
	 * Get the message priority.
	 * @return Priority.
	 */
	public InternalMessage.Priority getMessagePriority() {
		return messagePriority;
	}

	/**
	 * Set the message priority.
	 * @param messagePriority
	 */
	public void setMessagePriority(InternalMessage.Priority messagePriority) {
		this.messagePriority = messagePriority;
	}
	
	/**
	 * Copies the notification fields onto the result of the superclass clone. Each setter call
	 * hands over the same reference, so the copy and the source share one recipients set, and a
	 * change to its members shows in both.
	 */
	@Override
	public ProcessNotificationTask clone() throws CloneNotSupportedException {
		ProcessNotificationTask copy = (ProcessNotificationTask)super.clone();
		copy.setSubject(this.getSubject());
		copy.setMessage(this.getMessage());
		copy.setMessageText(this.getMessageText());
		copy.setMessagePriority(this.getMessagePriority());
		copy.setRecipients(this.getRecipients());
		return copy;
	}
}
