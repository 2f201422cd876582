/*
 * Ties a failure to a resource path through ResourceException; the constructor taking a Throwable
 * passes that cause to the parent along with path and message.
 */
package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.resource.exception.ResourceException;

public class RepositoryResourceUndoCheckoutException extends ResourceException {
  private static final long serialVersionUID = 1L;

  public RepositoryResourceUndoCheckoutException(String path, String message) {
    super(path, message);
  }

  public RepositoryResourceUndoCheckoutException(String path, String message, Throwable cause) {
    super(path, message, cause);
  }
}
