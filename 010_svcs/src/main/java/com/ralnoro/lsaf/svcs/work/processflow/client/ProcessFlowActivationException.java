package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Checked exception that can be thrown when a process flow can not be activated.
 */
public class ProcessFlowActivationException extends AbstractCheckedException
{
  private static final long serialVersionUID = 6623926406620375784L;

  /**
   * Constructs a ProcessFlowActivationException instance using the specified encoded exception message.
   * 
   * @param encodedExceptionMessage the exception message.
   */
  public ProcessFlowActivationException(String encodedExceptionMessage)
  {
    // The message is passed on unchanged as an encoded message.
    super(encodedExceptionMessage);
  }

  /**
   * Constructs a ProcessFlowActivationException with the specified encoded exception message and root cause.
   * 
   * @param encodedExceptionMessage the exception message.
   * @param cause the root cause.
   */
  public ProcessFlowActivationException(String encodedExceptionMessage, Throwable cause)
  {
    // The cause is kept so the original failure travels with this checked exception.
    super(encodedExceptionMessage, cause);
  }
}
