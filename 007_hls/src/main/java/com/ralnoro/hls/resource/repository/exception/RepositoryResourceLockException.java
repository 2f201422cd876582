/*
 * Offers only a path-and-message constructor, so no cause can be attached when it is built; both
 * values go to ResourceException.
 */
package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.resource.exception.ResourceException;

public class RepositoryResourceLockException extends ResourceException {
  private static final long serialVersionUID = 1L;

  public RepositoryResourceLockException(String path, String message) {
    super(path, message);
  }
}
