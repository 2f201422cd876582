package com.ralnoro.lsaf.svcs.security.user.client.exception;

/**
 * Thrown when no user with the given user id or identifier exists. The user id concerned is kept
 * (it may be null).
 */
public class UserNotFoundException extends UserException {
  private static final long serialVersionUID = 1L;

  private final String userId;

  public UserNotFoundException(String userId, String message) {
    super(message);
    this.userId = userId;
  }

  public UserNotFoundException(final String userId, String message, Throwable cause) {
    super(message, cause);
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }
}
