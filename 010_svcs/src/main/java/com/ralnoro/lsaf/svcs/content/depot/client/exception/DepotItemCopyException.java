/*
 * Checked exception for a failed copy of a depot item. It keeps the destination path itself and
 * hands the source path, message and optional cause to the superclass.
 */
package com.ralnoro.lsaf.svcs.content.depot.client.exception;

/**
 * This exception occurs when a Depot Item is attempted to be copied.
 * 
 */
public class DepotItemCopyException extends AbstractDepotItemException {
	private static final long serialVersionUID = 1L;
	/**
	 * Fixed once by whichever constructor runs, with no null check.
	 */
	private final String destPath;

	public DepotItemCopyException(final String path, final String destPath, String message) {
		super(path, message);
		this.destPath = destPath;
	}

	public DepotItemCopyException(final String path, final String destPath, String message, Throwable cause) {
		super(path, message, cause);
		this.destPath = destPath;
	}

	public String getDestPath() {
		return destPath;
	}
}
