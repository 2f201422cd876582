package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Checked exception that can be thrown when a process flow element setup can't be found.
 */
public class ProcessFlowElementSetupNotFoundException extends AbstractCheckedException
{
  /**
   * Extends AbstractCheckedException directly, not ProcessFlowElementSetupException, so a handler
   * for setup failures does not catch a missing setup.
   */
  private static final long serialVersionUID = 6623926406620375784L;

  /**
   * Constructs a ProcessFlowElementSetupNotFoundException instance using the specified encoded exception message.
   * 
   * @param encodedExceptionMessage the exception message.
   */
  public ProcessFlowElementSetupNotFoundException(String encodedExceptionMessage)
  {
    super(encodedExceptionMessage);
  }

  /**
   * Constructs a ProcessFlowElementSetupNotFoundException with the specified encoded exception message and root cause.
   * 
   * @param encodedExceptionMessage the exception message.
   * @param cause the root cause.
   */
  public ProcessFlowElementSetupNotFoundException(String encodedExceptionMessage, Throwable cause)
  {
    // The cause is kept so the lookup failure stays attached.
    super(encodedExceptionMessage, cause);
  }
}
