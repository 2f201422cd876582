package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Checked exception that can be thrown when a process flow of the same name already exists and the
 * duplicate name can not be overwritten.
 */
public class ProcessFlowExistsException extends AbstractCheckedException
{
  /**
   * Extends AbstractCheckedException directly and is unrelated to the setup exceptions; callers
   * must catch or declare it separately.
   */
  private static final long serialVersionUID = 6623926406620375784L;

  /**
   * Constructs a ProcessFlowExistsException instance using the specified encoded exception message.
   * 
   * @param encodedExceptionMessage the exception message.
   */
  public ProcessFlowExistsException(String encodedExceptionMessage)
  {
    super(encodedExceptionMessage);
  }

  /**
   * Constructs a ProcessFlowExistsException with the specified encoded exception message and root cause.
   * 
   * @param encodedExceptionMessage the exception message.
   * @param cause the root cause.
   */
  public ProcessFlowExistsException(String encodedExceptionMessage, Throwable cause)
  {
    // The cause is kept so the underlying failure stays attached.
    super(encodedExceptionMessage, cause);
  }
}
