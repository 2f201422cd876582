package com.ralnoro.hls.client;

import java.io.Serializable;

/**
 * Represents a status entry object on a per-decision table action data
 * instance.
 */
public class ActionStatusEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String path;

  private final String messageCode;

  /**
   * This constructor is internal to the software and is not meant for
   * consumer of this software to call.
   * 
   * @param path
   *          The path to the data node.
   * @param messageCode
   *          The message code for a message that is resolved from a
   *          Properties file.
   */
  public ActionStatusEntry(final String path, final String messageCode) {
    super();
    // Both values are kept as given. Neither is checked for null.
    this.path = path;
    this.messageCode = messageCode;
  }

  /**
   * Returns the path to the data node.
   */
  public String getPath() {
    return this.path;
  }

  /**
   * Returns the message code for a message that is resolved from a
   * Properties file.
   */
  public String getMessageCode() {
    return this.messageCode;
  }

  /**
   * Output starts with Object's class-and-hash text. A null path or code prints as "null".
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(super.toString());
    sb.append(" path=" + this.path);
    sb.append(" messageCode=" + this.messageCode);
    return sb.toString();
  }
}
