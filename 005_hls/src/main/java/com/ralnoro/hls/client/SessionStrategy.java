package com.ralnoro.hls.client;

import com.ralnoro.hls.security.authentication.exception.AuthenticationException;

import java.net.URL;

/**
 * SessionFactory creates implementations by reflection through their no-argument constructor and
 * casts them to this type. One instance serves every session request until the cache is cleared.
 */
public interface SessionStrategy {

  /**
   * Creates a new session for the given URL.
   * 
   * @param url
   *          The URL to the remote service (cannot be <code>null</code>).
   * @param userId
   *          The user identification to be used during the login call.
   * @param password
   *          The password to be used during the login call.
   * @return A new client session for the given remote service.
   * @throws AuthenticationException
   *           If the connection to the given URL is unavailable or the
   *           authentication process failed.
   */
  public Session openSession(URL url, String userId, String password) throws AuthenticationException;

  /**
   * Returns a new session for the given URL.
   * 
   * @param url
   *          The URL to the remote service (cannot be <code>null</code>).
   * @param userId
   *          The user identification to be used during the login call.
   * @param password
   *          The password to be used during the login call.
   * @param proxyInfo
   *          Contains information to be used to connect through a proxy
   *          server.
   * @return A new client session for the given remote service.
   * @throws AuthenticationException
   *           If the connection to the given URL is unavailable or the
   *           authentication process failed.
   */
  public Session openSessionWithProxy(final URL url, final String userId, final String password,
      final ProxyInfo proxyInfo) throws AuthenticationException;
}
