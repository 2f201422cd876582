package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.Referenceable;
import com.ralnoro.lsaf.svcs.core.common.client.Revisionable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Identifies a process flow: its location, context, state and the process definition and instance
 * behind it. Equality is by identifier; clone is shallow.
 */
public class ProcessFlowDescriptor implements Referenceable, Revisionable, Cloneable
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

  private String identifier;
  private String name;
  private String path;
  private String objectType = OBJECT_TYPE;
  private long revision;
  private ProcessFlowContext context;
  private Status status;
  private String processDefinitionKey;
  private String processDefinitionIdentifier;
  private String processInstanceIdentifier;

  public ProcessFlowDescriptor()
  {
    super();
  }

  /**
   * @param name the process flow name.
   */
  public ProcessFlowDescriptor(String name)
  {
    this();
    this.name = name;
  }

  @Override
  public String getIdentifier()
  {
    return identifier;
  }

  @Override
  public void setIdentifier(String identifier)
  {
    this.identifier = identifier;
  }

  @Override
  public String getObjectType()
  {
    return objectType;
  }

  public void setObjectType(String objectType)
  {
    this.objectType = objectType;
  }

  @Override
  public String getName()
  {
    return name;
  }

  @Override
  public void setName(String name)
  {
    this.name = name;
  }

  @Override
  public String getPath()
  {
    return path;
  }

  @Override
  public void setPath(String path)
  {
    this.path = path;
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

  @Override
  public int hashCode()
  {
    return (identifier == null) ? 0 : identifier.hashCode();
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!(obj instanceof ProcessFlowDescriptor))
      return false;
    ProcessFlowDescriptor other = (ProcessFlowDescriptor) obj;
    return (identifier == null) ? other.identifier == null : identifier.equals(other.identifier);
  }

  @Override
  public String toString()
  {
    ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    sb.append("identifier", identifier);
    sb.append("name", name);
    sb.append("path", path);
    sb.append("status", status);
    return sb.toString();
  }
}
