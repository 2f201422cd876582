/*
 * Subtype of ResourceExistsException, so a catch of the parent also covers it; each constructor
 * forwards path and message, and the longer one the triggering cause.
 */
package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.resource.exception.ResourceExistsException;

public class RepositoryResourceExistsException extends ResourceExistsException {
  private static final long serialVersionUID = 1L;

  public RepositoryResourceExistsException(String path, String message) {
    super(path, message);
  }

  public RepositoryResourceExistsException(String path, String message, Throwable cause) {
    super(path, message, cause);
  }
}
