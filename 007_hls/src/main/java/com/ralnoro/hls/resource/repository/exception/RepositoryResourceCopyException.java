/*
 * Holds a resource path and message and passes both to ResourceDeleteException, so any handler
 * catching that type also catches this one.
 */
package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.resource.exception.ResourceDeleteException;

public class RepositoryResourceCopyException extends ResourceDeleteException {
  private static final long serialVersionUID = 1L;

  public RepositoryResourceCopyException(String path, String message) {
    super(path, message);
  }
}
