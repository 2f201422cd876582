/*
 * Exception for a failed user import; its constructors pass the message, and optionally the
 * underlying cause, straight to UserException.
 */
package com.ralnoro.lsaf.svcs.security.user.client.exception;

/**
 * Thrown whenever a user import request fails.
 * 
 */
public class UserImportException extends UserException {

  private static final long serialVersionUID = 1L;

  public UserImportException(String message) {
    super(message);
  }

  public UserImportException(String message, Throwable cause) {
    super(message, cause);
  }

}
