package com.ralnoro.hls.client;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An object returned from a service call that represents the status of the
 * executed service.
 */
public class ActionStatus implements Serializable {
  /**
   * Version 1 of the serialized form. Entries and messages must also be serializable for an
   * instance to serialize.
   */
  private static final long serialVersionUID = 1L;

  private final List<ActionStatusEntry> entries;

  private final SummaryStatusCode summaryStatusCode;

  private final String summaryMessage;

  private final Map<String, String> messages;

  /**
   * The summary status code for the service.
   */
  public enum SummaryStatusCode {
    INFO, WARN, ERROR;
  }

  /**
   * This constructor is internal to the software and is not meant for
   * consumer of this software to call.
   * 
   * @param summaryStatusCode
   *          The summary status code.
   * @param summaryMessage
   *          The summarized message being returned from a service.
   * @param entries
   *          The array of {@link ActionStatusEntry} objects that represent
   *          the status entries on a per-decision table action data
   *          instance.
   * @param messages
   *          The list of all messages used within the status entries.
   */
  public ActionStatus(final SummaryStatusCode summaryStatusCode, final String summaryMessage,
      final List<ActionStatusEntry> entries, final Map<String, String> messages) {

    super();
    this.summaryStatusCode = summaryStatusCode;
    // The list and map are stored as passed in, so later changes by the caller show through the
    // getters.
    this.entries = entries;
    this.summaryMessage = summaryMessage;
    this.messages = messages;
  }

  /**
   * Returns the array of {@link ActionStatusEntry} objects that represent
   * the status entries on a per-decision table action data instance.
   */
  public List<ActionStatusEntry> getEntries() {
    return this.entries;
  }

  /**
   * Returns the summary status code for the service.
   */
  public SummaryStatusCode getSummaryStatusCode() {
    return this.summaryStatusCode;
  }

  /**
   * Returns the summarized message being returned from a service.
   */
  public String getSummaryMessage() {
    return this.summaryMessage;
  }

  /**
   * Returns the message for the entry message code.
   * 
   * @param code
   *          The message code from the entry.
   * @return The associated message.
   */
  public String getEntryMessage(final String code) {
    // A null code, a null message map, or a code missing from the map all give null.
    if (code == null) {
      return null;
    }

    String msg = null;
    if ((this.messages != null) && (this.messages.get(code) != null)) {
      msg = this.messages.get(code);
    }

    return msg;
  }
}
