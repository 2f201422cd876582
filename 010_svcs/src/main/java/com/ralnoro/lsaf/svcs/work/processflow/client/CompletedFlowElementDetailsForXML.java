package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.work.workflow.client.ActivityType;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedEvent;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedEventGateway;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedFlowElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedSignalEvent;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessTask;

import java.io.Serializable;
import java.util.Date;

/**
 * Flat, serializable copy of a completed flow element, built for XML output. The no-argument
 * constructor leaves every field null so the object can be filled through setters.
 */
public class CompletedFlowElementDetailsForXML implements Serializable {

  private static final long serialVersionUID = 1719199601898408161L;

  private UserDescriptor completedBy;
  private String name;
  private String identifier;
  private String description;
  private ProcessTask.WorkflowStatus status;
  private Date created;
  private Date completed;
  private ActivityType activityType;
  private String elementId;
  private String signaledBy;
  private String signalName;
  private CompletedFlowElementDetailsForXML triggeredEvent;

  public CompletedFlowElementDetailsForXML() {}

  /**
   * Copies every field from the event when the object is built. Later changes to the source event
   * are not reflected.
   */
  public CompletedFlowElementDetailsForXML(CompletedEvent ce) {
    setGeneralAttributes(ce);
  }

  /**
   * Copies the fields every completed flow element has, then the extra ones of its subtype. Signal
   * events add signaledBy and signalName. Event gateways add their triggered event. For any other
   * type those fields stay null.
   */
  private void setGeneralAttributes(CompletedFlowElement t) {
    setActivityType(t.getActivityType());
    setCompleted(t.getCompleted());
    setCompletedBy(t.getCompletedBy());
    setCreated(t.getCreated());
    setDescription(t.getDescription());
    setIdentifier(t.getIdentifier());
    setName(t.getName());
    setStatus(t.getStatus());
    setElementId(t.getElementId());
    if (t instanceof CompletedSignalEvent) {
      setSignaledBy(((CompletedSignalEvent) t).getSignaledBy());
      setSignalName(((CompletedSignalEvent) t).getSignalName());
    } else if (t instanceof CompletedEventGateway) {
      CompletedEvent ce = ((CompletedEventGateway) t).getTriggeredEvent();
      // A gateway with no triggered event leaves triggeredEvent null rather than holding an empty
      // copy.
      if (ce != null) {
        // The nested copy goes through this same method, including its subtype checks.
        setTriggeredEvent(new CompletedFlowElementDetailsForXML(ce));
      }
    }
  }

  /**
   * @return the completedBy
   */
  public UserDescriptor getCompletedBy() {
    return completedBy;
  }

  /**
   * @param completedBy the completedBy to set
   */
  public void setCompletedBy(UserDescriptor completedBy) {
    this.completedBy = completedBy;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @param name the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return the identifier
   */
  public String getIdentifier() {
    return identifier;
  }

  /**
   * @param identifier the identifier to set
   */
  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  /**
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description the description to set
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * @return the status
   */
  public ProcessTask.WorkflowStatus getStatus() {
    return status;
  }

  /**
   * @param status the status to set
   */
  public void setStatus(ProcessTask.WorkflowStatus status) {
    this.status = status;
  }

  /**
   * @return the created
   */
  public Date getCreated() {
    return created;
  }

  /**
   * @param created the created to set
   */
  public void setCreated(Date created) {
    this.created = created;
  }

  /**
   * @return the completed
   */
  public Date getCompleted() {
    return completed;
  }

  /**
   * @param completed the completed to set
   */
  public void setCompleted(Date completed) {
    this.completed = completed;
  }

  /**
   * @return the activityType
   */
  public ActivityType getActivityType() {
    return activityType;
  }

  /**
   * @param activityType the activityType to set
   */
  public void setActivityType(ActivityType activityType) {
    this.activityType = activityType;
  }

  /**
   * @return the elementId
   */
  public String getElementId() {
    return elementId;
  }

  /**
   * @param elementId the elementId to set
   */
  public void setElementId(String elementId) {
    this.elementId = elementId;
  }

  /**
   * @return the signaledBy
   */
  public String getSignaledBy() {
    return signaledBy;
  }

  /**
   * @param signaledBy the signaledBy to set
   */
  public void setSignaledBy(String signaledBy) {
    this.signaledBy = signaledBy;
  }

  /**
   * @return the signalName
   */
  public String getSignalName() {
    return signalName;
  }

  /**
   * @param signalName the signalName to set
   */
  public void setSignalName(String signalName) {
    this.signalName = signalName;
  }

  /**
   * @return the triggeredEvent
   */
  public CompletedFlowElementDetailsForXML getTriggeredEvent() {
    return triggeredEvent;
  }

  /**
   * @param triggeredEvent the triggeredEvent to set
   */
  public void setTriggeredEvent(CompletedFlowElementDetailsForXML triggeredEvent) {
    this.triggeredEvent = triggeredEvent;
  }

}
