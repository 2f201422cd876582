/*
 * Describes a process flow task that runs a job, identified by a URI string, with a list of
 * parameter values.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue;

import java.util.List;

public class ProcessJobTask extends ProcessTask {
  private static final long serialVersionUID = -6336066779422073672L;

  private String jobUri;

  private List<ParameterValue> parameters;

  public String getJobUri() {
    return jobUri;
  }

  public void setJobUri(String pJobUri) {
    jobUri = pJobUri;
  }

  public List<ParameterValue> getParameters() {
    return parameters;
  }

  public void setParameters(List<ParameterValue> pParameters) {
    parameters = pParameters;
  }

  @Override
  public ProcessJobTask clone() throws CloneNotSupportedException {
    // The setter stores the list it is given, so the clone shares the same parameters list object
    // with this task.
    ProcessJobTask clone = (ProcessJobTask) super.clone();
    clone.setJobUri(getJobUri());
    clone.setParameters(getParameters());
    return clone;
  }

}
