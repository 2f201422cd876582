package com.ralnoro.lsaf.svcs.messaging.subscription.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A principal's subscription to an event on the object at a path. With includeChildren set, the
 * subscription also covers the objects below the path (for cascading events).
 */
public class Subscription implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Given by the subscription service when the subscription is created. */
	private String identifier;

	private String path;

	/** The object type of the object at the path, e.g. a resource subtype. */
	private String objectType;

	private Principal principal;

	private SubscribableEvent subscribableEvent;

	private boolean includeChildren;

	public Subscription() {
		super();
	}

	public Subscription(String path, String objectType, Principal principal, SubscribableEvent subscribableEvent,
			boolean includeChildren) {
		this.path = path;
		this.objectType = objectType;
		this.principal = principal;
		this.subscribableEvent = subscribableEvent;
		this.includeChildren = includeChildren;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public Principal getPrincipal() {
		return principal;
	}

	public void setPrincipal(Principal principal) {
		this.principal = principal;
	}

	public SubscribableEvent getSubscribableEvent() {
		return subscribableEvent;
	}

	public void setSubscribableEvent(SubscribableEvent subscribableEvent) {
		this.subscribableEvent = subscribableEvent;
	}

	public boolean getIncludeChildren() {
		return includeChildren;
	}

	public void setIncludeChildren(boolean includeChildren) {
		this.includeChildren = includeChildren;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.append("identifier", identifier);
		sb.append("path", path);
		sb.append("objectType", objectType);
		sb.append("principal", principal);
		sb.append("subscribableEvent", subscribableEvent);
		sb.append("includeChildren", includeChildren);
		return sb.toString();
	}
}
