package com.ralnoro.hls.client.impl.trusted;

import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionStrategy;
import com.ralnoro.hls.client.exception.HttpException;
import com.ralnoro.hls.client.impl.Configuration;
import com.ralnoro.hls.client.impl.SessionImpl;
import com.ralnoro.hls.client.impl.SessionStrategyConstants;
import com.ralnoro.hls.drug.client.impl.DrugServiceManagerImpl;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;

import java.io.IOException;
import java.net.URL;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.methods.PostMethod;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.remoting.httpinvoker.CommonsHttpInvokerRequestExecutor;

/**
 * This SessionStrategy is designed to authenticate against the
 * server using a trusted token instead of a user id and password
 * combination.
 * <p>
 * 
 */
public class TrustedContextSessionStrategyImpl implements SessionStrategy {
	

	/**
	 * Authenticates the trusted credentials and uses the HttpInvoker to get a
	 * reference to the DrugServiceManager.
	 * 
	 * @see com.ralnoro.hls.client.SessionStrategy#openSession(java.net.URL, java.lang.String, java.lang.String)
	 */
	private Session doOpenSession(URL url, String userid, String token) throws AuthenticationException {
		Session session;

		// need just the base url for the system property we need to set
		String serverBaseUrl = url.getProtocol() + "://" + url.getHost();
		int port = url.getPort();
		if (port > -1){
			serverBaseUrl += ":" + port;
		}
		// JVM-wide and must be set before the context below is built, so the loaded configuration
		// sees this server.
		System.setProperty(SessionStrategyConstants.SERVER_BASE_URL_SYSTEM_PROPERTY, serverBaseUrl);
		ApplicationContext applicationContext = 
			new ClassPathXmlApplicationContext(SessionStrategyConstants.DEFAULT_CONFIG_XML);
		// The login and the later logout share this executor's HttpClient, taken from this call's
		// own context.
		CommonsHttpInvokerRequestExecutor chire =
			(CommonsHttpInvokerRequestExecutor) applicationContext.getBean(SessionStrategyConstants.HTTP_INVOKER_BEAN);
		
		// the trusted credentials are posted directly to the supplied url
		PostMethod m = new PostMethod(url.toString());
		boolean loggedIn = false;
		try {	
			m.addParameter(SessionStrategyConstants.USER_PARM_NAME, userid);
			m.addParameter(SessionStrategyConstants.TOKEN_PARM_NAME, token);
			int status = chire.getHttpClient().executeMethod(m);
			// Only 4xx and 5xx fail here; the outcome of a 3xx response is read from the Location
			// header.
			if (status >= 400){
				throw new HttpException(status,	"Authentication process failed [" + status + "-" +	url + "]");
			}
			
			//TODO: verify this works for a trusted context. Will it get the error below?
			Header[] heads = m.getResponseHeaders("Location");

			if (heads.length > 1) {
				throw new HttpException("Received multiple Location headers on response....login failure!");
			}
			
			// A redirect to resources/index.jsp is taken as rejected credentials, as in the userid
			// and password strategy.
			if (heads.length == 0) {
				throw new HttpException("Received no Location header on response....login failure!");
			}
			String locValue = heads[0].getValue();
            if (locValue.contains("resources/index.jsp")) {
                throw new AuthenticationException("Invalid credentials.");
            }		
			loggedIn = true;
		} catch (org.apache.commons.httpclient.HttpException e) {
			throw new HttpException("Authentication process failed", e);
		} catch (IOException e) {
			throw new HttpException("Authentication process failed", e);
		} finally {
			m.releaseConnection();
			if (!loggedIn) {
				((ClassPathXmlApplicationContext) applicationContext).close();
			}
		}
		
		DrugServiceManagerImpl dsmi = new DrugServiceManagerImpl(applicationContext);
		// Configuration is read here only for the logout URL; the credentials were posted to the
		// caller's url, not to a configured login URL.
		Configuration configuration = (Configuration) applicationContext.getBean(SessionStrategyConstants.CONFIGURATION_BEAN);
		session = new SessionImpl(dsmi, chire, configuration.getLogoutUrl());
		return session;
	}

	public Session openSession(URL url, String userid, String token)
			throws AuthenticationException {
		return doOpenSession(url, userid, token);
	}
   
}
