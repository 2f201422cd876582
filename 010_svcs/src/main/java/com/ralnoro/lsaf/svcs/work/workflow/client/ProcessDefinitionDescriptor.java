/*
 * Serializable descriptor for one deployed version of a process definition, carrying its
 * identifier, key, name, description, version number, WorkflowStatus and deployment context types.
 * Equality and hash use only the identifier, so two descriptors with equal identifiers match even
 * when key, version or status differ, while descriptors that share a key but not an identifier do
 * not match.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;
import java.util.Set;

/**
 * Identifies one deployed version of a process definition: the key names all versions, the
 * identifier one of them. Equality is by identifier.
 * @lsaf.publicapi
 */
public class ProcessDefinitionDescriptor implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Whether a process definition can be instantiated (ACTIVE) or not (SUSPENDED).
   */
  public enum WorkflowStatus {
    ACTIVE, SUSPENDED
  }

  private String identifier;
  private String key;
  private String name;
  private String description;
  /**
   * Primitive int, so an unset descriptor reports version 0.
   */
  private int version;
  private WorkflowStatus status;
  /**
   * Null until it is set; the setter and getter take and return the caller's Set itself, so it is
   * shared.
   */
  private Set<DeploymentContextType> deploymentContextTypes;

  public ProcessDefinitionDescriptor() {
    super();
  }

  public String getIdentifier() {
    return identifier;
  }

  public void setIdentifier(String pIdentifier) {
    identifier = pIdentifier;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String pKey) {
    key = pKey;
  }

  public String getName() {
    return name;
  }

  public void setName(String pName) {
    name = pName;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String pDescription) {
    description = pDescription;
  }

  public int getVersion() {
    return version;
  }

  public void setVersion(int pVersion) {
    version = pVersion;
  }

  public WorkflowStatus getStatus() {
    return status;
  }

  public void setStatus(WorkflowStatus pStatus) {
    status = pStatus;
  }

  public Set<DeploymentContextType> getDeploymentContextTypes() {
    return deploymentContextTypes;
  }

  public void setDeploymentContextTypes(Set<DeploymentContextType> pDeploymentContextTypes) {
    deploymentContextTypes = pDeploymentContextTypes;
  }

  @Override
  public int hashCode() {
    return (identifier == null) ? 0 : identifier.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Uses instanceof, unlike the getClass check in the sibling beans, so a subclass instance with
    // the same identifier compares equal; a null obj fails instanceof and returns false.
    if (!(obj instanceof ProcessDefinitionDescriptor)) {
      return false;
    }
    ProcessDefinitionDescriptor other = (ProcessDefinitionDescriptor) obj;
    return (identifier == null) ? other.identifier == null : identifier.equals(other.identifier);
  }
}
