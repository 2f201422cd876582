/*
 * Opens an authenticated client session to a remote service over HTTP. executeOpenSession checks
 * the URL, stores the connection details in instance fields, loads a Spring application context
 * from the default configuration XML, and then runs four steps in order: proxy setup, the
 * preauthenticate hook, a form-post login and a client/server version check. Only after all four
 * succeed does it wrap the service manager and request executor in a SessionImpl. handleThrowable
 * reads the stored URL and proxy details to turn connection and remoting failures into the
 * client's own exception types. The context is closed when opening fails and left open once a
 * session is returned.
 */
package com.ralnoro.hls.client.impl;

import com.ralnoro.hls.client.ProxyInfo;
import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionStrategy;
import com.ralnoro.hls.client.exception.ConfigurationException;
import com.ralnoro.hls.client.exception.HttpConnectException;
import com.ralnoro.hls.client.exception.HttpException;
import com.ralnoro.hls.client.exception.HttpUnknownHostException;
import com.ralnoro.hls.drug.client.impl.DrugServiceManagerImpl;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;
import com.ralnoro.hls.security.authentication.exception.UnknownAuthenticationException;
import com.ralnoro.hls.utils.impl.AssertionUtils;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.StatusLine;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.RemoteConnectFailureException;
import org.springframework.remoting.httpinvoker.HttpComponentsHttpInvokerRequestExecutor;
import org.springframework.util.Assert;

/**
 * Subclasses can override preauthenticate to add a login step before the form post;
 * SessionStrategyImpl fetches an authentication service bean there and routes any failure through
 * handleThrowable.
 */
public abstract class AbstractCommonsHttpSessionStrategyImpl implements SessionStrategy {

  private final static Log log = LogFactory.getLog(AbstractCommonsHttpSessionStrategyImpl.class);

  
  /**
   * Set on each open attempt and read by handleThrowable for error messages. Because
   * SessionFactory caches a single strategy instance, these fields hold the values of whichever
   * call set them last.
   */
  private URL url;
  
  private String userId;
  
  private String password;
  
  /** Contains information to be used for proxy connections. */
  private ProxyInfo proxyInfo;
  
  protected Session executeOpenSession(URL url, String userId, String password, ProxyInfo proxyInfo) throws AuthenticationException {
    
    // Rejects a URL without protocol or host before any field or system property is touched.
    if (url.getProtocol() == null || url.getProtocol().isEmpty()) {
      throw new IllegalArgumentException("Protocol may not be null");  
    }
    
    if (url.getHost() == null || url.getHost().isEmpty()) {
      throw new IllegalArgumentException("Host name may not be null");
    }
    
    // Must run before the context is built, because handleThrowable, which may be called from
    // preauthenticate, reads the URL and proxy details from these fields.
    setUrl(url);
    setUserId(userId);
    setPassword(password);
    setProxyInfo(proxyInfo);
    
    ClassPathXmlApplicationContext applicationContext = new ClassPathXmlApplicationContext(SessionStrategyConstants.DEFAULT_CONFIG_XML);
    // Stays false unless every step below succeeds, so any exception closes the context in the
    // finally block; on success the context stays open because the returned session keeps using
    // objects built from it.
    boolean opened = false;
    try {
      Configuration configuration = applicationContext.getBean(Configuration.class);
      
      HttpComponentsHttpInvokerRequestExecutor executor = applicationContext.getBean(HttpComponentsHttpInvokerRequestExecutor.class);
      
      DrugServiceManagerImpl dsmi = new DrugServiceManagerImpl(applicationContext);
      
      // Proxy setup must come before authentication because it may replace the executor's HTTP
      // client, and the login post uses whichever client the executor holds at that moment.
      handleProxyInfo(executor, proxyInfo);
      
      preauthenticate(applicationContext, userId, password);
      
      authenticate(executor, configuration, userId, password);
      
      isDeploymentConsistent(dsmi);
      
      // The session keeps the same executor, so its logout request goes through the same HTTP
      // client that performed the login.
      SessionImpl session = new SessionImpl(dsmi, executor, configuration.getLogoutUrl());
      opened = true;
      return session;
    } finally {
      if (!opened) {
        applicationContext.close();
      }
    }
  }

  /**
   * This method is responsible to set proxy information on the
   * {@link HttpComponentsHttpInvokerRequestExecutor} object.
   *
   * @param executor has the HTTP client to use
   * @param proxyInfo has information necessary to connect
   */
  protected void handleProxyInfo(HttpComponentsHttpInvokerRequestExecutor executor,
                                 ProxyInfo proxyInfo) {
    
    // With no proxy the executor keeps the HTTP client it was configured with.
    if (proxyInfo != null) {
      AssertionUtils.assertHasText(proxyInfo.getProxyHost(), "Proxy host is required.");

      if (log.isDebugEnabled()) {
        log.debug("Setting proxy information [proxyHost=" + proxyInfo.getProxyHost() + " proxyPort=" + proxyInfo.getProxyPort() + "]");
      }

      // Credentials are attached only when both proxy user id and password are non-null; if either
      // is null the proxy is used without credentials.
      if (proxyInfo.getProxyUserId() != null && proxyInfo.getProxyPassword() != null) {
        if (log.isDebugEnabled()) {
          log.debug("Setting proxy credentials [proxyuserId=" + proxyInfo.getProxyUserId() + " proxyPassword=xxxxxxxx]");
        }
        
        CredentialsProvider proxyCreds = new BasicCredentialsProvider();

        // The credentials are scoped to the proxy's host and port, so they are offered only to the
        // proxy and not to the target server.
        proxyCreds.setCredentials(new AuthScope(proxyInfo.getProxyHost(), proxyInfo.getProxyPort()),
                                  new UsernamePasswordCredentials(proxyInfo.getProxyUserId(),
                                                                  proxyInfo.getProxyPassword()));

        HttpHost proxy = new HttpHost(proxyInfo.getProxyHost(), proxyInfo.getProxyPort());
        DefaultProxyRoutePlanner routePlanner = new DefaultProxyRoutePlanner(proxy);

        // Replaces the executor's client with a newly built one, so settings on the previously
        // configured client do not carry over.
        executor.setHttpClient(HttpClients.custom().setDefaultCredentialsProvider(proxyCreds).setRoutePlanner(routePlanner).build());
      } else {
        HttpHost proxy = new HttpHost(proxyInfo.getProxyHost(), proxyInfo.getProxyPort());
        DefaultProxyRoutePlanner routePlanner = new DefaultProxyRoutePlanner(proxy);
        executor.setHttpClient(HttpClients.custom().setRoutePlanner(routePlanner).build());
      }
    } else {
      if (log.isDebugEnabled()) {
        log.debug("Proxy information was not provided");
      }
    }

  }
  
  /**
   * Default implementation is empty.
   * @param applicationContext
   * @param userId
   * @param password
   * @throws AuthenticationException
   */
  protected void preauthenticate(ApplicationContext applicationContext, String userId, String password) throws AuthenticationException {
  }

  /**
   * Posts the user id and password as a form to the configured login URL. Success requires a
   * status below 400 and exactly one Location header; for example a 302 with one Location passes,
   * while a 200 with no Location fails.
   */
  protected void authenticate(HttpComponentsHttpInvokerRequestExecutor executor, Configuration configuration, String userId, String password) throws AuthenticationException {
    // if the first request fails, then the authentication failed
    HttpEntity resEntity;
    try {
      final HttpClient httpClient = executor.getHttpClient();
      
      // The user id and password travel as form parameters in the body of the login request.
      URI uri = new URIBuilder(configuration.getLoginUrl()).build();
      HttpPost httpPost = new HttpPost(uri);
      httpPost.setEntity(new UrlEncodedFormEntity(Arrays.asList(
          new BasicNameValuePair(configuration.getLoginUseridParameter(), userId),
          new BasicNameValuePair(configuration.getLoginPasswordParameter(), password)), StandardCharsets.UTF_8));
      final HttpResponse response = httpClient.execute(httpPost);
      resEntity = response.getEntity();
      // The body is consumed before the status checks so the response is fully read even when an
      // exception follows.
      EntityUtils.consume(resEntity);
      
      StatusLine status = response.getStatusLine();
      // Any status from 400 up fails with that status attached; 2xx and 3xx responses go on to the
      // Location check.
      if (status.getStatusCode() >= 400) {
        throw new com.ralnoro.hls.client.exception.HttpException(status.getStatusCode(), "Authentication process failed [" + status + "-" + configuration.getLoginUrl() + "]");
      }
      
      // Make sure location exists
      final Header[] heads = response.getHeaders("Location");
      if(heads.length > 1) {
        throw new com.ralnoro.hls.client.exception.HttpException("Received multiple Location headers on response....login failure!");
      } else if (heads.length == 0) {
        throw new com.ralnoro.hls.client.exception.HttpException("Received no Location header on response....login failure!");
      } else {
        heads[0].getValue();
      }
    } catch (URISyntaxException e) {
      // URI and I/O failures are both wrapped in the client HttpException without a status code.
      throw new com.ralnoro.hls.client.exception.HttpException("Authentication process failed", e);
    } catch (IOException e) {
      throw new com.ralnoro.hls.client.exception.HttpException("Authentication process failed", e);
    }
  }
  
  /**
   * Checks to make sure the Client API components of the .JAR file loaded
   * are not out of sync with the server build of the jars. If the versions
   * do not match, then a ConfigurationException will be thrown.
   * 
   * @param dsmi
   *          The object that will be used to check consistency.
   */
  protected void isDeploymentConsistent(DrugServiceManagerImpl dsmi){
    // Runs only after a successful login, since the consistency call goes to the server through
    // the same executor.
    if (!dsmi.isDeploymentConsistent()) {
      throw new ConfigurationException("Client API version and version deployed on the server do not match.");
    }
  }

  /**
   * Passes -1 as the status code, which ends up on the generic HttpException thrown near the end
   * of the three-argument method.
   */
  protected void handleThrowable( Throwable t, boolean isSecured) throws AuthenticationException 
  {
    handleThrowable(t, -1, isSecured);
  }
  
  /**
   * Never returns normally: each branch either throws or recurses on the cause, and the recursion
   * ends in a throw as well.
   */
  protected void handleThrowable( Throwable t, int httpStatusCode, boolean isSecured) throws AuthenticationException {
    String connectionInfo = null;
    
    // AuthenticationException is rethrown as it is, including when it arrives as the cause of an
    // unwrapped remoting exception.
    if (t instanceof AuthenticationException)
    {
      throw (AuthenticationException)t;
    }
    
    // Recompute the connection info to remove any password if present.
    if (proxyInfo == null) {
      connectionInfo = "[" + getUrl().toString() + "]";
    } else if (proxyInfo.getProxyUserId() == null) {
      connectionInfo = "[" + getUrl().toString() + "] using proxy information [proxyHost=" + proxyInfo.getProxyHost() + ", proxyPort=" + proxyInfo.getProxyPort() + "]";
    } else {
      connectionInfo = "[" + getUrl().toString() + "] using proxy information [proxyHost=" + proxyInfo.getProxyHost() + ", proxyPort=" + proxyInfo.getProxyPort() + ", proxyUserId=" + proxyInfo.getProxyUserId() + ", proxyPassword=xxxxxxxx]";
    }
      
    // Remoting wrappers are unwrapped and their cause handled instead; for example a
    // RemoteAccessException caused by a ConnectException ends as an HttpConnectException. A
    // wrapper without a cause becomes UnknownAuthenticationException.
    if ( t instanceof RemoteAccessException ) {
      if ( t.getCause() == null ) {
        throw new UnknownAuthenticationException("Authentication process failed: " + t.getMessage());
      }
      
      handleThrowable( t.getCause(), httpStatusCode, isSecured );
    } else if ( t instanceof RemoteConnectFailureException ) {
      if ( t.getCause() == null ) {
        throw new UnknownAuthenticationException("Authentication process failed: " + t.getMessage());
      }
      
      handleThrowable( t.getCause(), httpStatusCode, isSecured );
    } else if (t instanceof UnknownHostException) {
      throw new HttpUnknownHostException(getUrl(), "Could not connect to " + connectionInfo + "; unknown host: " + t.getMessage(), t);
    } else if (t instanceof ConnectException) {
      // ConnectException extends SocketException, so this branch must stay above the
      // SocketException one or refused connections would be reported as HttpUnknownHostException.
      throw new HttpConnectException(getUrl(), "Could not connect to " + connectionInfo + "; connection was refused: " + getUrl().getHost(), t);
    } else if (t instanceof SocketException) {
      throw new HttpUnknownHostException(getUrl(), "Could not connect to " + connectionInfo + "; connection was refused: " + getUrl().getHost(), t);
    } else if (t instanceof StreamCorruptedException) {
      throw new HttpConnectException(getUrl(), "Could not connect to " + connectionInfo + "; connection was refused: " + getUrl().getHost(), t);
    } else if (t instanceof NoHttpResponseException) {
      // With a proxy configured, a missing response is reported as the proxy failing to reach the
      // host.
      if (proxyInfo == null) {
        throw new HttpUnknownHostException(getUrl(), "Could not connect to " + connectionInfo + ".", t);
      } else { 
        throw new HttpUnknownHostException(getUrl(), "Could not connect to " + connectionInfo + "; the proxy cannot reach the host.", t);
      }
    } else if (t instanceof org.apache.http.HttpException) {
      // Pulls a status code out of the exception message: for "... status code = 403, ..."
      // beginIndex moves past "status code = " and the text up to the next comma, "403", is
      // parsed.
      org.apache.http.HttpException he = (org.apache.http.HttpException)t;
      
      String statusMessage = "status code = ";
      int beginIndex = t.getMessage().indexOf(statusMessage);
      // The marker must start after position 0; a message that begins with it is not parsed and
      // falls through to the generic HttpException below.
      if (beginIndex > 0) {
        beginIndex += statusMessage.length();
        int endIndex = t.getMessage().indexOf(",", beginIndex);
        String statusCode = t.getMessage().substring(beginIndex, endIndex);
        try {
          int status = Integer.parseInt(statusCode);
          
          switch (status) {
              case 404 : throw new com.ralnoro.hls.client.exception.HttpException(status, "Could not connect to " + connectionInfo + "; the URL is incorrect.",he);
              case 407 : throw new com.ralnoro.hls.client.exception.HttpException(status, "Could not connect to " + connectionInfo + "; proxy authentication is required.",he);
              case 403 : {
                  // A 403 on a secured connection or through a proxy keeps its status code;
                  // otherwise it becomes an HttpConnectException suggesting that a proxy server
                  // may be needed.
                  if (isSecured || proxyInfo != null) {
                    throw new com.ralnoro.hls.client.exception.HttpException(status, "Could not connect to " + connectionInfo + "; connection was refused: " + getUrl().getHost(), t);
                  } else {
                    throw new HttpConnectException(getUrl(), "Could not connect to " + connectionInfo + "; connection was refused: " + getUrl().getHost() + " perhaps a proxy server is required", t);
                  }
              }
          }
        } catch (NumberFormatException e) {
        }
      } 
      
      // Reached for status codes not handled in the switch, for codes that do not parse as
      // integers and for messages without the marker; carries the caller's status code, which is
      // -1 when called through the two-argument overload.
      throw new com.ralnoro.hls.client.exception.HttpException(httpStatusCode, "Authentication process failed connecting to " + connectionInfo, he);
    }
    else {
      // Any other throwable, including unchecked exceptions, becomes
      // UnknownAuthenticationException with its message appended.
      throw new UnknownAuthenticationException("Authentication process failed connecting to " + connectionInfo + ": " + t.getMessage());
    }
  }
  
  /**
   * Sets the URL to the remote service (cannot be <code>null</code>).
   * @param url Sets the URL.
   */
  public void setUrl(URL url) {
    // The URL is also published as a JVM-wide system property, so every strategy instance in the
    // process sees the most recently set URL.
    System.setProperty(SessionStrategyConstants.SERVER_BASE_URL_SYSTEM_PROPERTY, url.toString());
    this.url = url;
  }
  
  /**
   * Returns the URL.
   * @return The URL.
   */
  public URL getUrl() {
    return this.url;
  }

  /**
   * Returns the user Id.
   * @return user Id.
   */
  public String getUserId() {
    return userId;
  }

  /**
   * Sets the user Id.
   * @param userId Sets the user Id.
   */
  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * Returns the password.
   * @return password.
   */
  public String getPassword() {
    return password;
  }

  /**
   * Sets the password.
   * @param password Sets the password.
   */
  public void setPassword(String password) {
    this.password = password;
  }

  public ProxyInfo getProxyInfo() {
    return this.proxyInfo;
  }

  public void setProxyInfo(final ProxyInfo proxyInfo) {
    this.proxyInfo = proxyInfo;
  }
 
  /**
   * Spring's Assert throws IllegalArgumentException before any state changes; hasText also rejects
   * empty and whitespace-only user ids and passwords.
   */
  public Session openSession(URL url, String userId, String password) throws AuthenticationException {
    Assert.notNull(url, "URL is required");
    Assert.hasText(userId, "userId is required");
    Assert.hasText(password, "Password is required");
    return executeOpenSession(url, userId, password, null);
  }

  /**
   * Same checks as openSession, plus a non-null proxy, so handleProxyInfo always takes its proxy
   * branch when called from here.
   */
  public Session openSessionWithProxy(URL url, String userId, String password, ProxyInfo proxyInfo) throws AuthenticationException {
    Assert.notNull(url, "URL is required");
    Assert.hasText(userId, "userId is required");
    Assert.hasText(password, "Password is required");
    Assert.notNull(proxyInfo, "Proxy information is required");
    return executeOpenSession(url, userId, password, proxyInfo);
  }

}
