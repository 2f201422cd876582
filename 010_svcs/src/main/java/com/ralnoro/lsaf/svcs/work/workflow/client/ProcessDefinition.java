package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.util.Set;

/**
 * ProcessDefinition information.
 * @lsaf.publicapi
 * 
 */
public class ProcessDefinition extends ProcessDefinitionDescriptor {

  private static final long serialVersionUID = -6009463392665970187L;
  /**
   * Input variables of the process.
   */
  private Set<FormAttributeDefinition> processData; // Input Variables


  /**
   * Reads 0 until setRevision is called.
   */
  private long revision;


  public Set<FormAttributeDefinition> getProcessData() {
    return processData;
  }

  public void setProcessData(Set<FormAttributeDefinition> pProcessData) {
    processData = pProcessData;
  }

  /**
   * @return the revision of the process definition
   */
  public long getRevision() {
    return revision;
  }

  /**
   * @param pRevision the revision to set
   */
  public void setRevision(long pRevision) {
    revision = pRevision;
  }

}
