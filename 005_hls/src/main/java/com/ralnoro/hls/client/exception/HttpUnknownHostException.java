package com.ralnoro.hls.client.exception;

import java.net.URL;

/**
 * An exception that may be thrown when the Decision Service API is being
 * used and the user attempts to login with a bad URL. This exception
 * provides a clearer message than the {@link UnknownHostException}.
 * 
 */
public class HttpUnknownHostException extends HttpConnectException {

  /**
   * A subclass, so catching HttpConnectException also catches it. It is also raised for socket
   * failures and missing HTTP responses.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Constructor.
   * 
   * @param url
   *          The URL that could not be connected to.
   * @param message
   *          A display message.
   * @param cause
   *          The orginal exception that was thrown.
   */
  public HttpUnknownHostException(final URL url, final String message, final Throwable cause) {
    super(url, message, cause);
  }
}
