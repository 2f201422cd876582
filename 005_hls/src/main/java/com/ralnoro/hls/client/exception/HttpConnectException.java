package com.ralnoro.hls.client.exception;

import java.net.URL;

/**
 * An exception that is thrown when unable to connect to a website.
 * 
 */
public class HttpConnectException extends RuntimeException {

  /**
   * Unchecked, so callers of the session methods do not have to declare it.
   */
  private static final long serialVersionUID = 1L;

  private final URL url;

  /**
   * Constructor.
   * 
   * @param url
   *          The URL that could not be connected to.
   * @param message
   *          A display message.
   * @param cause
   *          The cause of the exception.
   */
  public HttpConnectException(URL url, String message, Throwable cause) {
    super(message, cause);
    // Kept so a handler can report the target that failed.
    this.url = url;
  }

  /**
   * Returns the URL that could not be connected to.
   * 
   * @return The URL that could not be connected to.
   */
  public URL getUrl() {
    return this.url;
  }

}
