package com.ralnoro.lsaf.svcs.work.workflow.client;

/**
 * List of possible process flow definition contexts.
 */
public enum DeploymentContextType {
  /**
   * Global process flow definition (managed using the admin web interface).
   */
  Organization,
  /**
   * Process flow definition for a specific project (managed using the Workflow-Designer).
   */
  Projects,
  /**
   * Process flow definition for a specific analysis (managed using the Workflow-Designer).
   */
  Analyses,
}
