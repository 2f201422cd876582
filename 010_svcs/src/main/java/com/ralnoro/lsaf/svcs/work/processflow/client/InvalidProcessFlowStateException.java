/*
 * Checked exception for a process flow state mismatch that can carry a message code or a
 * ProcessFlowDescriptor status along with the message.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Exception class for process flow state mismatch.
 * 
 *
 */
public class InvalidProcessFlowStateException extends AbstractCheckedException {
  
   private static final long serialVersionUID = -6527960895342747408L;
   
   /**
    * Set only by the (message, messageCode) constructor and null after any other.
    */
   private String messageCode;
   /**
    * Set only by the (message, status) constructor; the other constructors leave it null.
    */
   private ProcessFlowDescriptor.Status status;

  public String getMessageCode() {
     return messageCode;
   }

  public InvalidProcessFlowStateException(String message) {
    super(message);
  }
  
  public InvalidProcessFlowStateException(String message, ProcessFlowDescriptor.Status status) {
    super(message);
    this.status = status;
  }
  
  public InvalidProcessFlowStateException(String message, String messageCode) {
    super(message);
    this.messageCode = messageCode;
  }

  public InvalidProcessFlowStateException(String message, Throwable cause) {
    super(message,cause);
  }

}
