// Part of the stand-in for the platform's trashcan service: the concrete "trashcan item not found"
// that it throws (the platform's TrashcanItemNotFoundException is abstract).
package com.ralnoro.lsaf.svcs.content.trashcan.server;

import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemNotFoundException;

/**
 * No item in the trashcan has the identifier that was asked for.
 */
public class NoSuchTrashcanItemException extends TrashcanItemNotFoundException {

	private static final long serialVersionUID = 1L;

	public NoSuchTrashcanItemException(String message) {
		super(message);
	}
}
