package com.ralnoro.lsaf.svcs.security.user.client.exception;

/**
 * Thrown when a user with the given user id already exists. The user id concerned is kept
 * (it may be null).
 */
public class UserExistsException extends UserException {
  private static final long serialVersionUID = 1L;

  private final String userId;

  public UserExistsException(String userId, String message) {
    super(message);
    this.userId = userId;
  }

  public UserExistsException(final String userId, String message, Throwable cause) {
    super(message, cause);
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }
}
