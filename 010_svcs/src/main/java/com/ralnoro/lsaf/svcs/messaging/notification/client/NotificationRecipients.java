/*
 * Maps each notifier type to a list of principals by delegating every query and update to one
 * wrapped map. The map can be replaced whole through the constructor or the setter. Methods that
 * return collections hand back the live map's data. equals and hashCode depend only on the wrapped
 * map, and both accept a null map.
 */
package com.ralnoro.lsaf.svcs.messaging.notification.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A dto for notification recipients per notifier type.
 * 
 */
public class NotificationRecipients implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The no-arg constructor starts this as an empty HashMap. Otherwise it holds whatever map the
	 * caller supplied.
	 */
	private Map<NotifierType, List<Principal>> notificationRecipients;
	
	public NotificationRecipients() {
		this.notificationRecipients = new HashMap<NotifierType, List<Principal>>();
	}

	/**
	 * Stores the caller's map by reference, so later changes on either side are seen by both. A
	 * null map makes the delegating methods throw a NullPointerException.
	 */
	public NotificationRecipients(
			Map<NotifierType, List<Principal>> messageContext) {
		this.notificationRecipients = messageContext;
	}

	/**
	 * Returns the wrapped map itself, not a copy.
	 */
	public Map<NotifierType, List<Principal>> getNotificationRecipients() {
		return this.notificationRecipients;
	}

	public void setNotificationRecipients(
			Map<NotifierType, List<Principal>> notificationRecipients) {
		this.notificationRecipients = notificationRecipients;
	}

	public void clear() {
		this.notificationRecipients.clear();
	}

	public boolean containsKey(NotifierType key) {
		return this.notificationRecipients.containsKey(key);
	}

	public boolean containsValue(List<Principal> value) {
		return this.notificationRecipients.containsValue(value);
	}

	public List<Principal> get(NotifierType key) {
		return this.notificationRecipients.get(key);
	}

	public boolean isEmpty() {
		return this.notificationRecipients.isEmpty();
	}

	/**
	 * Per the Map contract, this view is backed by the map, so removing a key through it removes
	 * the entry.
	 */
	public Set<NotifierType> keySet() {
		return this.notificationRecipients.keySet();
	}

	/**
	 * Returns the list previously stored under the key, or null if there was none, typed as
	 * Object.
	 */
	public Object put(NotifierType key, List<Principal> value) {
		return this.notificationRecipients.put(key, value);
	}

	public void putAll(Map<NotifierType, List<Principal>> m) {
		this.notificationRecipients.putAll(m);
	}

	public List<Principal> remove(NotifierType key) {
		return this.notificationRecipients.remove(key);
	}

	public int size() {
		return this.notificationRecipients.size();
	}

	public Collection<List<Principal>> values() {
		return this.notificationRecipients.values();
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((notificationRecipients == null) ? 0 : notificationRecipients.hashCode());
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
		NotificationRecipients other = (NotificationRecipients) obj;
		if (notificationRecipients == null) {
			if (other.notificationRecipients != null)
				return false;
		} else if (!notificationRecipients.equals(other.notificationRecipients))
			return false;
		return true;
	}

}
