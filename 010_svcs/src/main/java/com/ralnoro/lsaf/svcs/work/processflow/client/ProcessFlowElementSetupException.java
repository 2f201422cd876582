package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Checked exception that can be thrown when a process flow element setup can't be executed.
 */
public class ProcessFlowElementSetupException extends AbstractCheckedException
{
  /**
   * Parent of the signal and timer setup exceptions; catching this type covers both of them.
   */
  private static final long serialVersionUID = 6623926406620375784L;

  /**
   * Constructs a ProcessFlowElementSetupException instance using the specified encoded exception message.
   * 
   * @param encodedExceptionMessage the exception message.
   */
  public ProcessFlowElementSetupException(String encodedExceptionMessage)
  {
    super(encodedExceptionMessage);
  }

  /**
   * Constructs a ProcessFlowElementSetupException with the specified encoded exception message and root cause.
   * 
   * @param encodedExceptionMessage the exception message.
   * @param cause the root cause.
   */
  public ProcessFlowElementSetupException(String encodedExceptionMessage, Throwable cause)
  {
    // The cause is kept so the underlying failure stays attached.
    super(encodedExceptionMessage, cause);
  }
}
