/*
 * HlsWorkflowException subtype whose two constructors pass a message, or a message and cause,
 * straight to the parent; it adds no state.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.work.workflow.client.HlsWorkflowException;

public class ProcessFlowContextNotFoundException extends HlsWorkflowException {

	private static final long serialVersionUID = 4135407049289149984L;

public ProcessFlowContextNotFoundException(String message)
  {
    super(message);
  }
  
  public ProcessFlowContextNotFoundException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
