/*
 * Checked exception for an invalid process flow manifest request; both constructors hand the
 * message, and optionally a cause, to AbstractCheckedException.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Exception thrown when a process flow manifest request is invalid.
 *
 */
public class InvalidProcessFlowManifestRequestException extends AbstractCheckedException {

  private static final long serialVersionUID = 1L;

  public InvalidProcessFlowManifestRequestException(String message) {
    super(message);
  }

  public InvalidProcessFlowManifestRequestException(String message, Throwable cause) {
    super(message, cause);
  }

}
