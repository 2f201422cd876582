/*
 * Path-and-message only, like the lock exception beside it; no constructor accepts a cause, so
 * none can be supplied at construction.
 */
package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.resource.exception.ResourceException;

public class RepositoryResourceUnlockException extends ResourceException {
  private static final long serialVersionUID = 1L;

  public RepositoryResourceUnlockException(String path, String message) {
    super(path, message);
  }
}
