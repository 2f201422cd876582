package com.ralnoro.hls.client;

import com.ralnoro.hls.client.exception.ConfigurationException;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;

import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the main entry point into the client connectivity module. This
 * factory returns a session object for a given URL. The factory is
 * responsible for either loading a custom session strategy or providing one.
 * 
 */
public final class SessionFactory {

  /** The system property which specifies the session strategy class name. */
  public static final String SESSION_STRATEGY_SYSTEM_PROPERTY = "session.strategy.classname";

  /** The default session strategy class name. */
  private static final String DEFAULT_SESSION_STRATEGY = "com.ralnoro.hls.client.impl.SessionStrategyImpl";

  /** Instance logger for class SessionFactory. */
  private static final Log log = LogFactory.getLog(SessionFactory.class);

  /**
   * Cached after the first successful load and shared by all sessions. It is reset only through
   * clearSessionStrategy.
   */
  private static SessionStrategy sessionStrategy;

  /** Hidden constructor to prevent instantiation. */
  SessionFactory() {

  }

  /**
   * Returns the session strategy which either the default or a custom
   * implementation.
   * 
   * @return The session strategy (never <code>null</code>).
   */
  private static SessionStrategy doGetSessionStrategy() {

    // A failed load leaves the cache null, so the next call tries again.
    if (sessionStrategy == null) {

      // see if a custom session strategy was specified via a
      // System property specifying the classname.
      String strategyClassName = System.getProperty(SESSION_STRATEGY_SYSTEM_PROPERTY);

      // use the default if no custom strategy was found.
      if ((strategyClassName == null) || (strategyClassName.equals(""))) {
        log.debug("Using default session strategy: " + DEFAULT_SESSION_STRATEGY);
        strategyClassName = DEFAULT_SESSION_STRATEGY;
      }

      try {

        log.debug("Using custom session strategy: " + strategyClassName);

        // The class needs a public no-argument constructor.
        Object o = Class.forName(strategyClassName).newInstance();

        if (!(o instanceof SessionStrategy)) {
          throw new ConfigurationException("Custom session strategy was found but is not of required type "
              + SessionStrategy.class.getName());
        }

        sessionStrategy = (SessionStrategy) o;

      } catch (Exception e) {
        log.error("Error initializing custom session strategy: " + strategyClassName, e);

        // The type-mismatch error is rethrown as is. Any other failure is wrapped with the class
        // name.
        if (e instanceof ConfigurationException) {
          throw (ConfigurationException) e;
        } else {
          throw new ConfigurationException("Error initializing custom session strategy: " + strategyClassName,
              e);
        }
      }
    }

    return sessionStrategy;
  }

  /** Resets the cached session strategy. */
  static void clearSessionStrategy() {
    // The next session request reads the system property again and builds a new strategy.
    sessionStrategy = null;
  }

  /**
   * Returns a new session for the given URL.
   * 
   * @param url
   *          The URL to the remote service (cannot be <code>null</code>).
   * @param userid
   *          The user identification to be used during the login call.
   * @param password
   *          The password to be used during the login call.
   * @return A new client session for the given remote service.
   * @throws AuthenticationException
   *           If the connection to the given URL is unavailable or the
   *           authentication process failed.
   */
  public static Session newSession(URL url, String userid, String password) throws AuthenticationException {
    return doGetSessionStrategy().openSession(url, userid, password);
  }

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
  public static Session newSessionWithProxy(final URL url, final String userId, final String password,
      final ProxyInfo proxyInfo) throws AuthenticationException {
    return doGetSessionStrategy().openSessionWithProxy(url, userId, password, proxyInfo);
  }
}
