/*
 * Bundles a recipient list, a message context and a secured flag into one serializable object.
 * addRecipient keeps the list free of duplicates, but setRecipients and the list constructor
 * install whatever list they are given. The secured flag is fixed at construction. It is true
 * unless the boolean constructor passes false. equals and hashCode look only at the recipients and
 * the message context, so two contexts that differ only in the secured flag are equal.
 */
package com.ralnoro.lsaf.svcs.messaging.notification.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * A dto for the NotificationService.notify method.
 * 
 * Contains all the relevant information needed to build and send notifications.
 * 
 */
public class NotificationContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Principal> recipients;

	private MessageContext messageContext;
	
	/**
	 * Final, with no setter, so only the boolean constructor can make this false.
	 */
	private final boolean secured;

	public NotificationContext() {
		this.recipients = new ArrayList<Principal>();
		this.messageContext = new MessageContext();
		this.secured = true;
	}

	public NotificationContext(boolean secured) {
		this.recipients = new ArrayList<Principal>();
		this.messageContext = new MessageContext();
		this.secured = secured;
	}

	/**
	 * Neither argument is checked or copied. With a null list, addRecipient, removeRecipient and
	 * toString throw a NullPointerException, while equals, hashCode and toString all accept a null
	 * message context.
	 */
	public NotificationContext(List<Principal> recipients, MessageContext context) {
		this.recipients = recipients;
		this.messageContext = context;
		this.secured = true;
	}

	public MessageContext getMessageContext() {
		return messageContext;
	}

	public void setMessageContext(MessageContext messageContext) {
		this.messageContext = messageContext;
	}

	/**
	 * Returns the live list, so elements added through it skip the duplicate check in
	 * addRecipient.
	 */
	public List<Principal> getRecipients() {
		return recipients;
	}

	public void setRecipients(List<Principal> recipients) {
		this.recipients = recipients;
	}

	public boolean isSecured() {
		return this.secured;
	}
	
	/**
	 * The contains check uses Principal.equals, so each equal principal is stored at most once.
	 * Adding the same principal twice leaves the size unchanged.
	 */
	public void addRecipient(Principal principal) {
		Assert.notNull(principal, "Principal is required");
		if (!this.recipients.contains(principal)) {
			this.recipients.add(principal);
		}
	}

	/**
	 * List.remove(Object) drops only the first equal element. A list filled only through
	 * addRecipient holds at most one.
	 */
	public void removeRecipient(Principal principal) {
		Assert.notNull(principal, "Principal is required");
		if (this.recipients.contains(principal)) {
			this.recipients.remove(principal);
		}
	}

	/**
	 * secured is left out here, as it is in equals, so equal objects still share a hash code.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((messageContext == null) ? 0 : messageContext.hashCode());
		result = prime * result
				+ ((recipients == null) ? 0 : recipients.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NotificationContext other = (NotificationContext) obj;
		if (messageContext == null) {
			if (other.messageContext != null)
				return false;
		} else if (!messageContext.equals(other.messageContext))
			return false;
		if (recipients == null) {
			if (other.recipients != null)
				return false;
		} else if (!recipients.equals(other.recipients))
			return false;
		return true;
	}

	@Override
	public String toString() {
		final ToStringBuilder sb = new ToStringBuilder(this,
				ToStringStyle.SHORT_PREFIX_STYLE);
		// appendSuper adds Object's identity-based text, so two equal contexts still print
		// differently.
		sb.appendSuper(super.toString());
		sb.append("recipients [");
		if (this.recipients.isEmpty()) {
			sb.append("<no recipients>");
		} else {
			sb.append("principals",
					StringUtils.collectionToCommaDelimitedString(this.recipients));
		}
		sb.append("]");
		sb.append("message context [");
		// Each key adds its own key/value pair. For example, keys a and b print as key=a,
		// value=..., key=b, value=....
		if (this.messageContext == null || this.messageContext.keySet().isEmpty()) {
			sb.append("<no context>");
		} else {
			for (String key : this.messageContext.keySet()) {
				sb.append("key", key);
				sb.append("value", this.messageContext.get(key));
			}
		}
		sb.append("]");
		return sb.toString();
	}
}
