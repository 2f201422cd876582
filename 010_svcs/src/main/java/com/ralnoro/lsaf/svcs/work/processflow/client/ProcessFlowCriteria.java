package com.ralnoro.lsaf.svcs.work.processflow.client;

import java.io.Serializable;
import java.util.Set;

/**
 * A helper class to concentrate multiple criteria which may be used when searching for process
 * flows.
 */
public class ProcessFlowCriteria implements Serializable
{
  private static final long serialVersionUID = 4448329550108784047L;
  
  /**
   * Lists the possible process flow statuses.
   */
  public static enum Status
  {
    ALL, NOT_STARTED, ACTIVE, SUSPENDED, COMPLETED
  }

  /**
   * The no-arg constructor leaves owned false and both sets null.
   */
  private boolean owned;
  private Set<Status> statuses;
  private Set<ContextType> contextTypes;

  /**
   * Creates a default ProcessFlowCriteria instance.
   */
  public ProcessFlowCriteria()
  {
  }

  /**
   * Creates a ProcessFlowCriteria instance with the specified criteria information values.
   * 
   * @param owned the ownership criterion.
   * @param statuses the process flow status criteria.
   * @param contextTypes lists any object types that should be included in the query.
   */
  public ProcessFlowCriteria(boolean owned, Set<Status> statuses, Set<ContextType> contextTypes)
  {
    this.owned = owned;
    this.statuses = statuses;
    // Sets are stored by reference, not copied, so later changes by the caller show through.
    this.contextTypes = contextTypes;
  }

  /**
   * @return the owned
   */
  public boolean isOwned()
  {
    return owned;
  }

  /**
   * @param owned the owned to set
   */
  public void setOwned(boolean owned)
  {
    this.owned = owned;
  }

  /**
   * @return the statuses
   */
  public Set<Status> getStatuses()
  {
    return statuses;
  }

  /**
   * @param statuses the statuses to set
   */
  public void setStatuses(Set<Status> statuses)
  {
    this.statuses = statuses;
  }

  /**
   * @return the contextTypes
   */
  public Set<ContextType> getContextTypes()
  {
    return contextTypes;
  }

  /**
   * @param contextTypes the contextTypes to set
   */
  public void setContextTypes(Set<ContextType> contextTypes)
  {
    this.contextTypes = contextTypes;
  }
  
}
