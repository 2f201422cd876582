package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Checked exception that can be thrown when attempting to create a process flow manifest from a
 * process flow.
 */
public class ProcessFlowManifestCreateException extends AbstractCheckedException
{

  /**
   * Covers building a manifest from a flow; ProcessFlowManifestException covers the reverse.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Constructs a ProcessFlowManifestCreateException instance with the specified exception message
   * and root cause.
   * 
   * @param encodedMessage the encoded message.
   * @param cause the root cause
   */
  public ProcessFlowManifestCreateException(String encodedMessage, Throwable cause)
  {
    // The cause is kept so the failure behind the manifest creation stays attached.
    super(encodedMessage, cause);
  }

  /**
   * Constructs a ProcessFlowManifestCreateException instance with the specified encoded message.
   * 
   * @param encodedMessage the encoded message.
   */
  public ProcessFlowManifestCreateException(String encodedMessage)
  {
    super(encodedMessage);
  }

}
