package com.ralnoro.lsaf.svcs.security.user.client.exception;

/**
 * Thrown when a password cannot be set or changed; subclasses tell why. The user id concerned is kept
 * (it may be null).
 */
public class UserPasswordException extends UserException {
  private static final long serialVersionUID = 1L;

  private final String userId;

  public UserPasswordException(String userId, String message) {
    super(message);
    this.userId = userId;
  }

  public UserPasswordException(final String userId, String message, Throwable cause) {
    super(message, cause);
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }
}
