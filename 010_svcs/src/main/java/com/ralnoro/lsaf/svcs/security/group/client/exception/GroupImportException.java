/*
 * Group exception for import failures, built either from a message alone or from a message with
 * its underlying cause.
 */
package com.ralnoro.lsaf.svcs.security.group.client.exception;

public class GroupImportException extends GroupException {

    private static final long serialVersionUID = 1L;

    public GroupImportException(String defaultMessage) {
        super(defaultMessage);
    }

    public GroupImportException(String defaultMessage, Throwable e) {
        super(defaultMessage, e);
    }
}
