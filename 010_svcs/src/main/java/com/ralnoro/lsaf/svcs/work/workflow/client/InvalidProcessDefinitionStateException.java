package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * 
 * Thrown if the process definition state is invalid for the requested operation.
 * 
 * @lsaf.publicapi
 */
public class InvalidProcessDefinitionStateException extends AbstractCheckedException {
  private static final long serialVersionUID = -8616651655457244527L;

  /**
   * Package-private rather than private, so other classes in this package can read and write it
   * directly.
   */
  String processDefinitionId;

  public String getProcessDefinitionId() {
    return processDefinitionId;
  }

  public void setProcessDefinitionId(String pProcessDefinitionId) {
    processDefinitionId = pProcessDefinitionId;
  }

  /**
   * @param pMessage String.
   */
  public InvalidProcessDefinitionStateException(String pMessage) {
    super(pMessage);
  }

  /**
   * @param pMessage String
   * @param pLocalizedMessage String
   * @param pProcessDefinitionId String
   */
  public InvalidProcessDefinitionStateException(String pMessage, String pLocalizedMessage, String pProcessDefinitionId) {
    // The message pair goes to the base class, and the definition id is kept only in this class.
    super(pMessage, pLocalizedMessage);
    processDefinitionId = pProcessDefinitionId;
  }

  /**
   * Constructor.
   * @param pMessage String
   * @param pLocalizedMessage String
   */
  public InvalidProcessDefinitionStateException(String pMessage, String pLocalizedMessage) {
    super(pMessage, pLocalizedMessage);
  }

  /**
   * @param pMessage String.
   * @param pThrowable Throwable.
   */
  public InvalidProcessDefinitionStateException(String pMessage, Throwable pThrowable) {
    super(pMessage, pThrowable);
  }

  /**
   * Constructor.
   * @param pMessage String
   * @param pLocalizedMessage String
   * @param pThrowable Throwable
   */
  public InvalidProcessDefinitionStateException(String pMessage, String pLocalizedMessage, Throwable pThrowable) {
    super(pMessage, pLocalizedMessage, pThrowable);
  }

}
