package com.ralnoro.lsaf.svcs.core.event.client;

import java.util.Set;

/**
 * Client interface for the Event service
 */
public interface EventService {

  /**
   * @param eventName the name of the event
   * @return the EventInfo describing the requested event
   */
  EventInfo getEventInfo(String eventName);

  /**
   * @return the EventInfo of all events
   */
  Set<EventInfo> getAllEventInfos();

}
