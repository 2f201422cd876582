/*
 * Subtype of InvalidProcessFlowOwnerException that only passes its message to the parent
 * constructor.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

public class ProcessFlowAlreadyOwnedByUserException extends InvalidProcessFlowOwnerException {

	private static final long serialVersionUID = -4461171216033753536L;

public ProcessFlowAlreadyOwnedByUserException(String message)
  {
    super(message);
  }

}
