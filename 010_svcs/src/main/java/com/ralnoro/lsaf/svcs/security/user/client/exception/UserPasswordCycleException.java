package com.ralnoro.lsaf.svcs.security.user.client.exception;

/**
 * Thrown whenever the password change request contains a new password matching a
 * previously used password.
 * 
 */
public class UserPasswordCycleException extends UserPasswordException {

  private static final long serialVersionUID = 1L;

  /**
   * Adds no state of its own. The user id and message are handed straight to
   * UserPasswordException.
   */
  public UserPasswordCycleException(String userId, String message) {
    super(userId, message);
  }

  public UserPasswordCycleException(final String userId, String message, Throwable cause) {
    super(userId, message, cause);
  }

}
