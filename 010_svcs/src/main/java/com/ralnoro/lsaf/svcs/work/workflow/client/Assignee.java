package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

/**
 * Represents an assignee for a work task.
 * @lsaf.publicapi
 */
public class Assignee implements Serializable {
  /**
   * List of assignee types.
   */
  public enum AssigneeType {
    /**
     * User assignee.
     */
    USER,
    /**
     * Group assignee.
     */
    GROUP
  }

  /**
   * Fixed so that serialized forms stay readable across builds as long as field changes remain
   * compatible.
   */
  private static final long serialVersionUID = 4112048252225800229L;

  /**
   * Empty constructor.
   */
  public Assignee() {

  }

  /**
   * @param pIdentifier Assignee Identifier.
   * @param pType AssigneeType.
   */
  public Assignee(String pIdentifier, AssigneeType pType) {
    // Leaves role null, since role is optional and informational only.
    identifier = pIdentifier;
    type = pType;
  }

  /**
   * @param pIdentifier Assignee Identifier
   * @param pType AssigneeType
   * @param pRole ProcessRole
   */
  public Assignee(String pIdentifier, AssigneeType pType, ProcessRole pRole) {
    identifier = pIdentifier;
    type = pType;
    role = pRole;
  }

  /**
   * Fields are declared after the constructors, and the empty constructor leaves all three null.
   */
  private String identifier;
  private AssigneeType type;
  /**
   * Optional informational role.
   */
  private ProcessRole role;

  public String getIdentifier() {
    return identifier;
  }

  public void setIdentifier(String pIdentifier) {
    identifier = pIdentifier;
  }

  public AssigneeType getType() {
    return type;
  }

  public void setType(AssigneeType pType) {
    type = pType;
  }

  /**
   * @return ProcessRole
   */
  public ProcessRole getRole() {
    return role;
  }

  /**
   * @param pRole ProcessRole.
   */
  public void setRole(ProcessRole pRole) {
    role = pRole;
  }
}
