/*
 * Carries only a message, with no resource path, and passes it unchanged to the
 * AbstractRuntimeException constructor when thrown.
 */
package com.ralnoro.hls.resource.repository.exception;

import com.ralnoro.hls.common.exception.AbstractRuntimeException;

public class RepositoryResourceCheckedoutException extends AbstractRuntimeException {
  private static final long serialVersionUID = 1L;
  public RepositoryResourceCheckedoutException(String message) {
    super(message);
  }
}
