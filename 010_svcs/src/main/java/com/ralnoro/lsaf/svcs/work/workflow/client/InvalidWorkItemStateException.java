package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * 
 * Thrown if the work item state is invalid for the requested operation.
 * 
 * @lsaf.publicapi
 */
public class InvalidWorkItemStateException extends AbstractCheckedException {
  private static final long serialVersionUID = -6527960895342747408L;

  /**
   * Set only by the two-String constructor and has no setter, so it is otherwise null.
   */
  private String messageCode;

  public String getMessageCode() {
    return messageCode;
  }

  /**
   * @param pMessage String.
   */
  public InvalidWorkItemStateException(String pMessage) {
    super(pMessage);
  }

  /**
   * @param pMessage String
   * @param pMessageCode String
   */
  public InvalidWorkItemStateException(String pMessage, String pMessageCode) {
    // Here the second String is a message code kept locally, not a localized message as in the
    // sibling exceptions.
    super(pMessage);
    messageCode = pMessageCode;
  }

  /**
   * Constructor.
   * @param pMessage String
   * @param pThrowable Throwable
   */
  public InvalidWorkItemStateException(String pMessage, Throwable pThrowable) {
    super(pMessage, pThrowable);
  }

}
