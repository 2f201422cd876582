/*
 * Both constructors only forward the message, and the cause when given, to
 * AbstractCheckedException; this class adds no state of its own and leaves the user id to its
 * subclasses.
 */
package com.ralnoro.lsaf.svcs.security.user.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Abstract base of the checked user exceptions.
 */
public abstract class UserException extends AbstractCheckedException {
  private static final long serialVersionUID = 1L;

  public UserException(String message) {
    super(message);
  }

  public UserException(String message, Throwable cause) {
    super(message, cause);
  }
}
