package com.ralnoro.lsaf.svcs.security.user.client.exception;

/**
 * Thrown when a password change is requested but is not supported.
 * 
 */
public class UserPasswordChangeUnsupportedException extends UserPasswordException {

  private static final long serialVersionUID = 1L;

  /**
   * Adds no state. The user id and message are handed straight to UserPasswordException.
   */
  public UserPasswordChangeUnsupportedException(String userId, String message) {
    super(userId, message);
  }

  public UserPasswordChangeUnsupportedException(final String userId, String message, Throwable cause) {
    super(userId, message, cause);
  }

}
