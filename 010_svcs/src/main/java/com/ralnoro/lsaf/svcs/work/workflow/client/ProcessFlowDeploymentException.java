package com.ralnoro.lsaf.svcs.work.workflow.client;

/**
 * 
 * Thrown if there is a problem during the deployment of a process definition.
 * 
 * @lsaf.publicapi
 */
public class ProcessFlowDeploymentException extends HlsWorkflowException {
  /**
   * Extends HlsWorkflowException, so handlers for that type also receive deployment failures.
   */
  private static final long serialVersionUID = -8609807014894651985L;

  /**
   * @param pMessage String.
   */
  public ProcessFlowDeploymentException(String pMessage) {
    super(pMessage);
  }

  /**
   * Constructor.
   * @param pMessage String
   * @param pLocalizedMessage String
   */
  public ProcessFlowDeploymentException(String pMessage, String pLocalizedMessage) {
    // Passes a separate localized text to the base class together with the plain message.
    super(pMessage, pLocalizedMessage);
  }

  /**
   * @param pMessage String.
   * @param pThrowable Throwable.
   */
  public ProcessFlowDeploymentException(String pMessage, Throwable pThrowable) {
    super(pMessage, pThrowable);
  }

  /**
   * @param pMessage String
   * @param pLocalizedMessage String
   * @param pThrowable Throwable
   */
  public ProcessFlowDeploymentException(String pMessage, String pLocalizedMessage, Throwable pThrowable) {
    super(pMessage, pLocalizedMessage, pThrowable);
  }

}
