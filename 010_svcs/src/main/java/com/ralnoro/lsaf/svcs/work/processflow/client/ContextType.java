package com.ralnoro.lsaf.svcs.work.processflow.client;

/**
 * Specifies the context type that should be returned with the workflow instance
 */
public enum ContextType {
  /**
   * All process context attributes should be returned with the workflow instance
   */
  ALL,

  /**
   * Only the process flow context attributes should be returned
   */
  CONTEXT_ONLY;
}
