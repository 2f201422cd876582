package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Checked exception that can be thrown when it is not possible to create a process flow from a
 * process flow manifest.
 */
public class ProcessFlowManifestException extends AbstractCheckedException
{
  /**
   * Covers building a flow from a manifest; ProcessFlowManifestCreateException covers the reverse.
   * Callers can tell the direction apart only by the exception type.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Constructs an ProcessFlowManifestException instance using the specified encoded exception
   * message and root cause.
   * 
   * @param encodedExceptionMessage the encoded exception message.
   * @param cause the root cause.
   */
  public ProcessFlowManifestException(String encodedExceptionMessage, Throwable cause)
  {
    // The cause is kept so the failure from reading the manifest stays attached.
    super(encodedExceptionMessage, cause);
  }

  /**
   * Constructs an ProcessFlowManifestException instance using the specified encoded exception
   * message.
   * 
   * @param encodedExceptionMessage the encoded exception message.
   */
  public ProcessFlowManifestException(String encodedExceptionMessage)
  {
    super(encodedExceptionMessage);
  }

}
