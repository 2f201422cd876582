package com.ralnoro.lsaf.svcs.messaging.notification.client;

import java.io.Serializable;

/**
 * The type of a notification mechanism (e.g. "email"); each Notifier has its own. Equal when the
 * names are.
 */
public class NotifierType implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	public NotifierType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		return (name == null) ? 0 : name.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof NotifierType))
			return false;
		NotifierType other = (NotifierType) obj;
		return (name == null) ? other.name == null : name.equals(other.name);
	}

	@Override
	public String toString() {
		return name;
	}
}
