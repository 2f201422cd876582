package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown if a process definition cannot be found.
 * 
 * @lsaf.publicapi
 */
public class ProcessDefinitionNotFoundException extends AbstractCheckedException {

  private static final long serialVersionUID = 7096362499776114763L;

  /**
   * A checked exception, so callers must catch or declare it.
   */
  public ProcessDefinitionNotFoundException(String pMessage) {
    super(pMessage);
  }

}
