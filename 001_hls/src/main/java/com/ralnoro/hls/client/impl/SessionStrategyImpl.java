/*
 * Opens a session by posting a userid and password to the login URL taken from a freshly loaded
 * Spring context, then gives that context to a new drug service manager. The base URL system
 * property is set before the context is loaded from the packaged XML. Login counts as successful
 * only with a status below 400 and exactly one Location header that does not point at
 * resources/index.jsp. On any failure the context is closed. On success it stays open, and the
 * session is returned only if the deployment is consistent.
 */
package com.ralnoro.hls.client.impl;

import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionStrategy;
import com.ralnoro.hls.client.exception.ConfigurationException;
import com.ralnoro.hls.client.exception.HttpException;
import com.ralnoro.hls.drug.client.impl.DrugServiceManagerImpl;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;

import java.io.IOException;
import java.net.URL;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.methods.PostMethod;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.remoting.httpinvoker.CommonsHttpInvokerRequestExecutor;
import org.springframework.util.Assert;

/**
 * The session strategy for using the default userid and password authentication mechanism.
 * <p>
 * 
 */
public class SessionStrategyImpl implements SessionStrategy {

    /**
     * Authenticates the credentials and uses the HttpInvoker to get a
     * reference to the DrugServiceManager.
     * 
     * @see com.ralnoro.hls.client.SessionStrategy#openSession(java.net.URL, java.lang.String, java.lang.String)
     */
    private Session doOpenSession(URL url, String userid, String password) throws AuthenticationException {
        Session session;
        // The full URL text is stored as given, whereas the trusted strategy reduces it to
        // protocol, host and optional port.
        System.setProperty(SessionStrategyConstants.SERVER_BASE_URL_SYSTEM_PROPERTY, url.toString());
        ApplicationContext applicationContext = new ClassPathXmlApplicationContext(SessionStrategyConstants.DEFAULT_CONFIG_XML);
        Configuration configuration = (Configuration) applicationContext.getBean(SessionStrategyConstants.CONFIGURATION_BEAN);
        CommonsHttpInvokerRequestExecutor chire = (CommonsHttpInvokerRequestExecutor) applicationContext
                .getBean(SessionStrategyConstants.HTTP_INVOKER_BEAN);
        PostMethod m = null;
        // Stays false until every response check passes; the finally block relies on it to close
        // the context whenever an exception leaves the try, including AuthenticationException.
        boolean loggedIn = false;
        try {
            m = new PostMethod(configuration.getLoginUrl());
            m.addParameter(configuration.getLoginUseridParameter(), userid);
            m.addParameter(configuration.getLoginPasswordParameter(), password);
            int status = chire.getHttpClient().executeMethod(m);
            if (status >= 400) {
                throw new HttpException(status, "Authentication process failed ["
                        + status + "-" + configuration.getLoginUrl() + "]");
            }

            // Exactly one Location header is required: zero or two or more headers both fail the
            // login, and a single header is inspected further.
            Header[] heads = m.getResponseHeaders("Location");
            if (heads.length > 1) {
                throw new HttpException("Received multiple Location headers on response....login failure!");
            }
            if (heads.length == 0) {
                throw new HttpException("Received no Location header on response....login failure!");
            }
            String locValue = heads[0].getValue();
            // A redirect that contains resources/index.jsp is reported as invalid credentials
            // rather than as an HTTP error.
            if (locValue.contains("resources/index.jsp")) {
                throw new AuthenticationException("Invalid credentials.");
            }
            loggedIn = true;
        } catch (org.apache.commons.httpclient.HttpException e) {
            throw new HttpException("Authentication process failed", e);
        } catch (IOException e) {
            throw new HttpException("Authentication process failed", e);
        } finally {
            if (m != null) {
                m.releaseConnection();
            }
            if (!loggedIn) {
                ((ClassPathXmlApplicationContext) applicationContext).close();
            }
        }
        DrugServiceManagerImpl dsmi = new DrugServiceManagerImpl(applicationContext);
        session = new SessionImpl(dsmi, chire, configuration.getLogoutUrl());
        // The version check runs after the login has already succeeded and the session object
        // exists, so a mismatch throws ConfigurationException on an already accepted login.
        if (!dsmi.isDeploymentConsistent()) {
            throw new ConfigurationException("Client API version and version deployed on the"
                    + " server do not match.");
        }        
        return session;
    }

    public Session openSession(URL url, String userid, String password)
            throws AuthenticationException {
        // A null URL or a blank userid or password fails with IllegalArgumentException before any
        // property is set or context is loaded.
        Assert.notNull(url, "URL is required");
        Assert.hasText(userid, "Userid is required");
        Assert.hasText(password, "Password is required");
        return doOpenSession(url, userid, password);
    }
   
}
