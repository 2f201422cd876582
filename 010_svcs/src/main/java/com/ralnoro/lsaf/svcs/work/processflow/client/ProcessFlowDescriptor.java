package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractReferenceable;
import com.ralnoro.lsaf.svcs.core.common.client.Revisionable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Identifies a process flow: its location, context, state and the process definition and instance
 * behind it. Equality is by identifier; clone is shallow.
 */
public class ProcessFlowDescriptor extends AbstractReferenceable implements Revisionable
{
  private static final long serialVersionUID = 1L;

  public static final String OBJECT_TYPE = "processFlow";

  /**
   * State of a process flow: not started yet (inactive), active, suspended or completed.
   */
  public enum Status
  {
    NOT_STARTED, ACTIVE, SUSPENDED, COMPLETED
  }

  private long revision;
  private ProcessFlowContext context;
  private Status status;
  private String processDefinitionKey;
  private String processDefinitionIdentifier;
  private String processInstanceIdentifier;

  public ProcessFlowDescriptor()
  {
    super(OBJECT_TYPE);
  }

  /**
   * @param name the process flow name.
   */
  public ProcessFlowDescriptor(String name)
  {
    super(OBJECT_TYPE, name);
  }

  @Override
  public long getRevision()
  {
    return revision;
  }

  public void setRevision(long revision)
  {
    this.revision = revision;
  }

  /**
   * The context (organization, project or analysis) the process flow belongs to.
   */
  public ProcessFlowContext getContext()
  {
    return context;
  }

  public void setContext(ProcessFlowContext context)
  {
    this.context = context;
  }

  public Status getStatus()
  {
    return status;
  }

  public void setStatus(Status status)
  {
    this.status = status;
  }

  public String getProcessDefinitionKey()
  {
    return processDefinitionKey;
  }

  public void setProcessDefinitionKey(String processDefinitionKey)
  {
    this.processDefinitionKey = processDefinitionKey;
  }

  public String getProcessDefinitionIdentifier()
  {
    return processDefinitionIdentifier;
  }

  public void setProcessDefinitionIdentifier(String processDefinitionIdentifier)
  {
    this.processDefinitionIdentifier = processDefinitionIdentifier;
  }

  public String getProcessInstanceIdentifier()
  {
    return processInstanceIdentifier;
  }

  public void setProcessInstanceIdentifier(String processInstanceIdentifier)
  {
    this.processInstanceIdentifier = processInstanceIdentifier;
  }

  @Override
  public ProcessFlowDescriptor clone() throws CloneNotSupportedException
  {
    return (ProcessFlowDescriptor) super.clone();
  }

  /** Equal to any process flow descriptor, or process flow, with the same identifier. */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!(obj instanceof ProcessFlowDescriptor))
      return false;
    String identifier = getIdentifier();
    String other = ((ProcessFlowDescriptor) obj).getIdentifier();
    return (identifier == null) ? other == null : identifier.equals(other);
  }

  @Override
  public String toString()
  {
    ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    sb.append("identifier", getIdentifier());
    sb.append("name", getName());
    sb.append("path", getPath());
    sb.append("status", status);
    return sb.toString();
  }
}
