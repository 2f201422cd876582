package com.ralnoro.lsaf.svcs.work.workflow.client;

/**
 * Completed event gateway.
 * The only difference compared to an event is an optional triggered event, caught by the gateway.
 */
public class CompletedEventGateway extends CompletedEvent {
  private static final long serialVersionUID = 1L;
  /**
   * Optional completed event which triggered the gateway.
   */
  private CompletedEvent triggeredEvent;

  public CompletedEventGateway() {
    // Set here so that every new instance reports EVENT_GATEWAY without the caller having to set
    // it.
    super.setActivityType(ActivityType.EVENT_GATEWAY);
  }

  /**
   * Null when no caught event has been recorded.
   */
  public CompletedEvent getTriggeredEvent() {
    return triggeredEvent;
  }

  public void setTriggeredEvent(CompletedEvent pCompletedEvent) {
    triggeredEvent = pCompletedEvent;
  }
}
