package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Exception thrown when a workflow task fails.
 * 
 * @lsaf.publicapi
 */
public class HlsWorkflowException extends AbstractCheckedException {
  /**
   * A checked exception that ProcessFlowDeploymentException extends, so catching this type also
   * catches deployment failures.
   */
  private static final long serialVersionUID = -6527960895342747408L;

  /**
   * @param pMessage String.
   */
  public HlsWorkflowException(String pMessage) {
    super(pMessage);
  }

  /**
   * Constructor.
   * @param pMessage String
   * @param pLocalizedMessage String
   */
  public HlsWorkflowException(String pMessage, String pLocalizedMessage) {
    // Passes a separate localized text alongside the plain message to the base class.
    super(pMessage, pLocalizedMessage);
  }

  /**
   * @param pMessage String.
   * @param pThrowable Throwable.
   */
  public HlsWorkflowException(String pMessage, Throwable pThrowable) {
    // Keeps the cause for exception chaining.
    super(pMessage, pThrowable);
  }

  /**
   * Constructor.
   * @param pMessage String
   * @param pLocalizedMessage String
   * @param pThrowable Throwable
   */
  public HlsWorkflowException(String pMessage, String pLocalizedMessage, Throwable pThrowable) {
    super(pMessage, pLocalizedMessage, pThrowable);
  }

}
