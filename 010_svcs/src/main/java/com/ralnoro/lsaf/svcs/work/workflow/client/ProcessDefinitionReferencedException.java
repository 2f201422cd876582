package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

/**
 * Thrown if a process definition is still referenced.
 * 
 * @lsaf.publicapi
 */
public class ProcessDefinitionReferencedException extends AbstractRuntimeException {

  private static final long serialVersionUID = 7096362499776114763L;

  /**
   * A runtime exception, so service methods can throw it without declaring it.
   */
  public ProcessDefinitionReferencedException(String pMessage) {
    super(pMessage);
  }

}
