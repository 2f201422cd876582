/*
 * Extends ResourceNotFoundException, so existing not-found handlers also catch it; both
 * constructors forward path and message, and the longer one also the cause.
 */
package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.resource.exception.ResourceNotFoundException;

public class RepositoryResourceNotFoundException extends ResourceNotFoundException {
  private static final long serialVersionUID = 1L;

  public RepositoryResourceNotFoundException(String path, String message) {
    super(path, message);
  }

  public RepositoryResourceNotFoundException(String path, String message, Throwable cause) {
    super(path, message, cause);
  }
}
