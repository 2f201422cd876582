package com.ralnoro.hls.client.exception;

/**
 * An exception that is thrown when the client is not set up properly: the session strategy
 * cannot be loaded, or the client and server versions do not match.
 * 
 */
public class ConfigurationException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public ConfigurationException(String message) {
    super(message);
  }

  public ConfigurationException(String message, Throwable cause) {
    super(message, cause);
  }
}
