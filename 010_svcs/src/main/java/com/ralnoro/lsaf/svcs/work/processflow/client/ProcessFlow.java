package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attributable;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessDefinition;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessInstance;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessVariable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.validation.constraints.NotNull;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Encapsulates process flow definition details to enable retrieval of a previously saved process
 * definition and to enable instantiation of a process flow.
 */
public class ProcessFlow extends ProcessFlowDescriptor implements Attributable
{
  private static final long serialVersionUID = -2592095239740879327L;
  /**
   * Bean validation rejects a flow without a definition. No constructor sets it, so it must be set
   * before validation.
   */
  @NotNull
  private ProcessDefinition processDefinition;
  private ProcessInstance processInstance;

  private Set<ProcessVariable> processData;
  /** List of Attribute objects */
  private List<Attribute> attributes = new ArrayList<Attribute>();

  /**
   * Default constructor
   */
  public ProcessFlow()
  {
    super();
  }

  /**
   * Creates a ProcessFlow instance with the specified name.
   * 
   * @param name the process flow name.
   */
  public ProcessFlow(String name)
  {
    super(name);
  }

  /**
   * @return the processDefinition
   */
  public ProcessDefinition getProcessDefinition()
  {
    return processDefinition;
  }

  /**
   * @param processDefinition the processDefinition to set
   */
  public void setProcessDefinition(ProcessDefinition processDefinition)
  {
    this.processDefinition = processDefinition;
  }

  /**
   * @return the processInstance
   */
  public ProcessInstance getProcessInstance()
  {
    return processInstance;
  }

  /**
   * @param processInstance the processInstance to set
   */
  public void setProcessInstance(ProcessInstance processInstance)
  {
    this.processInstance = processInstance;
  }

  /**
   * @return the processData
   */
  public Set<ProcessVariable> getProcessData()
  {
    return processData;
  }

  /**
   * @param processData the processData to set
   */
  public void setProcessData(Set<ProcessVariable> processData)
  {
    this.processData = processData;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<Attribute> getAttributes()
  {
    return attributes;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setAttributes(List<Attribute> attributes)
  {
    this.attributes = attributes;
  }

  /**
   * Returns the attribute with the specified name, or null if there is none.
   */
  public Attribute getAttribute(String name)
  {
    // The probe has a null value, so this finds a match only if Attribute equality is by name. The
    // attributes list must be non-null here and in the other attribute methods.
    int index = this.attributes.indexOf(new Attribute(name, null));
    if (index > -1)
      return this.attributes.get(index);
    return null;
  }

  /**
   * Adds the attribute, replacing an existing equal attribute.
   */
  public void addAttribute(Attribute attribute)
  {
    // An equal attribute is replaced at its position, so this method never adds a duplicate and
    // keeps list order.
    int index = this.attributes.indexOf(attribute);
    if (index > -1)
    {
      this.attributes.set(index, attribute);
    }
    else
    {
      this.attributes.add(attribute);
    }
  }

  /**
   * Removes and returns the attribute with the specified name, or null if there is none.
   */
  public Attribute removeAttribute(String name)
  {
    int index = this.attributes.indexOf(new Attribute(name, null));
    if (index > -1)
    {
      return this.attributes.remove(index);
    }
    return null;
  }

  /**
   * Sets the value of the named attribute, adding the attribute if it does not exist.
   */
  public void setAttribute(String name, Serializable value)
  {
    int index = this.attributes.indexOf(new Attribute(name, null));
    if (index > -1)
      this.attributes.get(index).setValue(value);
    else
      this.attributes.add(new Attribute(name, value));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProcessFlow clone() throws CloneNotSupportedException
  {
    // super.clone is shallow, and the parent fields are then set again explicitly. Attributes are
    // copied one by one, so changing a clone's attribute does not touch the original. Process
    // data, definition and instance stay shared with the original.
    ProcessFlow clone = (ProcessFlow) super.clone();
    // set parent data
    clone.setContext(this.getContext());
    clone.setIdentifier(this.getIdentifier());
    clone.setName(this.getName());
    clone.setPath(this.getPath());
    clone.setObjectType(this.getObjectType());
    clone.setProcessDefinitionKey(this.getProcessDefinitionKey());
    clone.setRevision(this.getRevision());

    List<Attribute> clonedAttributes = new ArrayList<Attribute>(this.getAttributes().size());
    for (Attribute attribute : this.getAttributes())
    {
      clonedAttributes.add(attribute.clone());
    }
    clone.setAttributes(clonedAttributes);

    clone.setProcessData(this.getProcessData());
    clone.setProcessInstanceIdentifier(this.getProcessInstanceIdentifier());
    clone.setProcessDefinition(this.getProcessDefinition());
    clone.setProcessDefinitionIdentifier(this.getProcessDefinitionIdentifier());
    clone.setProcessInstance(this.getProcessInstance());

    return clone;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString()
  {
    // Lists only what the superclass toString gives; definition, instance, data and attributes are
    // not shown.
    ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    sb.appendSuper(super.toString());
    return sb.toString();
  }
}
