// Stand-in part of the platform's content storage: the failure that InMemoryContentStore reports;
// each service stand-in turns it into the exception that its interface declares.
package com.ralnoro.lsaf.svcs.content.repository.server;

/**
 * A refused store operation, with its kind and the path concerned.
 */
public class ContentStoreException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** What went wrong. */
	public enum Kind {
		/** No item (or version) at the path. */
		NOT_FOUND,
		/** An item is already at the path. */
		EXISTS,
		/** The item is in a state that refuses the operation (checked out, locked, not versioned...). */
		ILLEGAL_STATE,
		/** A value given is not acceptable (a version label, a name, a location). */
		INVALID
	}

	private final Kind kind;
	private final String path;

	public ContentStoreException(Kind kind, String path, String message) {
		super(message);
		this.kind = kind;
		this.path = path;
	}

	public Kind getKind() {
		return kind;
	}

	public String getPath() {
		return path;
	}
}
