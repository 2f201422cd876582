/*
 * Delete failure carrying a resource path; handlers of ResourceDeleteException catch it too, and
 * the cause-taking constructor passes the original exception up as well.
 */
package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.resource.exception.ResourceDeleteException;

public class RepositoryResourceDeleteException extends ResourceDeleteException {
  private static final long serialVersionUID = 1L;

  public RepositoryResourceDeleteException(String path, String message) {
    super(path, message);
  }

  public RepositoryResourceDeleteException(String path, String message, Throwable cause) {
    super(path, message, cause);
  }
}
