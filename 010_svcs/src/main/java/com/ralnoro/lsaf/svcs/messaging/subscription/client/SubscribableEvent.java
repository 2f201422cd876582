/*
 * Identifies a subscribable event by the simple name of its event class and an object type string.
 * It also holds a kind, an implicit subscription definition and a flag telling whether the class
 * is a CreatePostEvent. The constructors that take a Class chain down to the four-argument one,
 * defaulting the kind to NORMAL and the definition to a NONE one. Equality and hashing use only
 * the class name and the object type, the same two strings that
 * SubscriptionService.getSubscribableEvent takes.
 */
package com.ralnoro.lsaf.svcs.messaging.subscription.client;

import com.ralnoro.lsaf.svcs.core.event.server.stereotype.CreatePostEvent;

import java.io.Serializable;

public class SubscribableEvent implements Serializable {
	
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 1L;

	public enum SubscribableType {
		NORMAL, CASCADE, CASCADE_ONLY, LEAF 
	}
	
	/**
	 * Holds only the simple name. A class named FooEvent in any package yields "FooEvent", so
	 * event classes with the same simple name from different packages compare equal.
	 */
	private String eventClass;

	private String eventObjectType;

	private SubscribableType subscribableType;
	
	private ImplicitSubscriptionDefinition implicitSubscriptionDefinition;
	
	/**
	 * Stays false unless a class-based constructor finds a CreatePostEvent type, or the setter
	 * changes it.
	 */
	private boolean createEvent = false;
	
	

	/**
	 * Leaves every field null and createEvent false, so values arrive only through the setters.
	 */
	public SubscribableEvent() {
		super();
	}

	public SubscribableEvent(Class<?> eventClass, String eventObjectType) {
		this(eventClass, eventObjectType, SubscribableType.NORMAL);
	}
	
	public SubscribableEvent(Class<?> eventClass, String eventObjectType, SubscribableType subscribableType) {
		this(eventClass, eventObjectType, subscribableType, new ImplicitSubscriptionDefinition());
	}
	
	/**
	 * eventClass must not be null, because getSimpleName dereferences it. The other arguments are
	 * stored unchecked, and the definition is kept by reference.
	 */
	public SubscribableEvent(Class<?> eventClass, String eventObjectType, SubscribableType subscribableType, ImplicitSubscriptionDefinition implicitSubscriptionDefinition) {
		this.eventClass = eventClass.getSimpleName();
		this.eventObjectType = eventObjectType;
		this.subscribableType = subscribableType;
		this.implicitSubscriptionDefinition = implicitSubscriptionDefinition;
		// isAssignableFrom is true for CreatePostEvent itself and for any subtype. The flag is
		// computed only here, so a later setEventClass does not update it.
		this.createEvent = CreatePostEvent.class.isAssignableFrom(eventClass);
	}
	
	public SubscribableEvent(SubscribableEvent se) {
		this.eventClass = se.eventClass;
		this.eventObjectType = se.eventObjectType;
		this.subscribableType = se.subscribableType;
		// Copies the definition so that the two events do not share one. A null definition becomes
		// a NONE definition, so a copy never has a null definition.
		this.implicitSubscriptionDefinition = (null == se.getImplicitSubscriptionDefinition()) ? new ImplicitSubscriptionDefinition() : new ImplicitSubscriptionDefinition(se.getImplicitSubscriptionDefinition());
		this.createEvent = se.createEvent;
	}

	public String getEventClass() {
		return eventClass;
	}

	public void setEventClass(String eventClass) {
		this.eventClass = eventClass;
	}

	public String getEventObjectType() {
		return eventObjectType;
	}

	public void setEventObjectType(String eventObjectType) {
		this.eventObjectType = eventObjectType;
	}

	public SubscribableType getSubscribableType() {
		return subscribableType;
	}

	public void setSubscribableType(SubscribableType subscribableType) {
		this.subscribableType = subscribableType;
	}

	public ImplicitSubscriptionDefinition getImplicitSubscriptionDefinition() {
		return implicitSubscriptionDefinition;
	}

	public void setImplicitSubscriptionDefinition(
			ImplicitSubscriptionDefinition implicitSubscriptionDefinition) {
		this.implicitSubscriptionDefinition = implicitSubscriptionDefinition;
	}

	public boolean isCreateEvent() {
		return createEvent;
	}

	public void setCreateEvent(boolean createEvent) {
		this.createEvent = createEvent;
	}

	/**
	 * Uses the same two fields as equals, so equal events share a hash code.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((eventClass == null) ? 0 : eventClass.hashCode());
		result = prime * result
				+ ((eventObjectType == null) ? 0 : eventObjectType.hashCode());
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
		SubscribableEvent other = (SubscribableEvent) obj;
		if (eventClass == null) {
			if (other.eventClass != null)
				return false;
		} else if (!eventClass.equals(other.eventClass))
			return false;
		if (eventObjectType == null) {
			if (other.eventObjectType != null)
				return false;
		} else if (!eventObjectType.equals(other.eventObjectType))
			return false;
		return true;
	}

	/**
	 * The implicit definition and the create flag are left out of this text.
	 */
	@Override
	public String toString() {
		return "SubscribableEvent [eventClass=" + eventClass
				+ ", eventObjectType=" + eventObjectType + ", subscribableType="
				+ subscribableType + "]";
	}
	
}
