/*
 * Checked exception for a process flow that names an invalid owner. Its four constructors combine
 * a message with an optional separate localized message and an optional cause, passing each
 * unchanged to AbstractCheckedException.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Exception class thrown when a process flow specifies an invalid owner
 * 
 *
 */
public class InvalidProcessFlowOwnerException extends AbstractCheckedException {
  
  private static final long serialVersionUID = -4204245662159435231L;

  public InvalidProcessFlowOwnerException(String message) {
    super(message);
  }

  public InvalidProcessFlowOwnerException(String message, String localizedMessage, Throwable cause) {
    super(message, localizedMessage, cause);
  }

  public InvalidProcessFlowOwnerException(String message, String localizedMessage) {
    super(message, localizedMessage);
  }

  public InvalidProcessFlowOwnerException(String message, Throwable cause) {
    super(message, cause);
  }

}
