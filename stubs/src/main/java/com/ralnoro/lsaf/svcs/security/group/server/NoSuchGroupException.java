// Part of the stand-in for the platform's group service: the concrete "group not found" that it
// throws (the platform's GroupNotFoundException is abstract).
package com.ralnoro.lsaf.svcs.security.group.server;

import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException;

/**
 * No group has the identifier, or the name in the context, that was asked for.
 */
public class NoSuchGroupException extends GroupNotFoundException {

	private static final long serialVersionUID = 1L;

	public NoSuchGroupException(String message) {
		super(message);
	}
}
