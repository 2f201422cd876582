package com.ralnoro.hls.client.exception;

/**
 * An exception that is thrown when an HTTP request to the server (login, logout or file transfer)
 * fails, with the HTTP status code when one is known (-1 otherwise).
 * 
 */
public class HttpException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private final int statusCode;

  public HttpException(String message) {
    this(-1, message);
  }

  public HttpException(String message, Throwable cause) {
    this(-1, message, cause);
  }

  public HttpException(int statusCode, String message) {
    super(message);
    this.statusCode = statusCode;
  }

  public HttpException(int statusCode, String message, Throwable cause) {
    super(message, cause);
    this.statusCode = statusCode;
  }

  /**
   * Returns the HTTP status code of the failed request, or -1 when none is known.
   * 
   * @return The HTTP status code.
   */
  public int getStatusCode() {
    return this.statusCode;
  }
}
