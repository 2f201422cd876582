package com.ralnoro.lsaf.svcs.security.user.client.exception;

/**
 * Thrown whenever the password being set does not pass validation.
 * 
 */
public class UserPasswordValidationException extends UserPasswordException {

  private static final long serialVersionUID = 1L;

  /**
   * Adds no state. The user id and message go straight to UserPasswordException.
   */
  public UserPasswordValidationException(String userId, String message) {
    super(userId, message);
  }

  public UserPasswordValidationException(final String userId, String message, Throwable cause) {
    super(userId, message, cause);
  }

}
