package com.ralnoro.lsaf.svcs.security.user.client.exception;

/**
 * Thrown whenever an invalid login state is detected on a user being deleted.
 * 
 */
public class UserInvalidLoginStateDeleteException extends UserDeleteException {

  private static final long serialVersionUID = 1L;

  /**
   * Adds no state of its own. The user id and message go unchanged to UserDeleteException.
   */
  public UserInvalidLoginStateDeleteException(String userId, String message) {
    super(userId, message);
  }

  public UserInvalidLoginStateDeleteException(final String userId, String message, Throwable cause) {
    super(userId, message, cause);
  }

}
