package com.ralnoro.hls.type.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Exception thrown when a requested {@link com.ralnoro.hls.type.Type}
 * cannot be found.
 */
public class TypeNotFoundException extends AbstractCheckedException {
  private static final long serialVersionUID = 1L;
  
  /**
   * Checked exception, so callers of getTypeByName must catch or declare it.
   */
  public TypeNotFoundException(String message) {
    super(message);
  }
}
