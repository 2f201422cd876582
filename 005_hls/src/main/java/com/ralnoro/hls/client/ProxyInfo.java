package com.ralnoro.hls.client;

/**
 * Information needed to reach the server through a proxy server: host, port and, when the proxy
 * requires them, the proxy credentials.
 */
public class ProxyInfo {

  private final String proxyHost;

  private final int proxyPort;

  private final String proxyUserId;

  private final String proxyPassword;

  /**
   * A proxy that needs no credentials.
   */
  public ProxyInfo(final String proxyHost, final int proxyPort) {
    this(proxyHost, proxyPort, null, null);
  }

  public ProxyInfo(final String proxyHost, final int proxyPort, final String proxyUserId, final String proxyPassword) {
    this.proxyHost = proxyHost;
    this.proxyPort = proxyPort;
    this.proxyUserId = proxyUserId;
    this.proxyPassword = proxyPassword;
  }

  public String getProxyHost() {
    return this.proxyHost;
  }

  public int getProxyPort() {
    return this.proxyPort;
  }

  public String getProxyUserId() {
    return this.proxyUserId;
  }

  public String getProxyPassword() {
    return this.proxyPassword;
  }
}
