package com.ralnoro.hls.client.impl.trusted;

import com.ralnoro.hls.client.exception.ConfigurationException;
import com.ralnoro.hls.client.impl.AbstractCommonsHttpSessionStrategyImpl;
import com.ralnoro.hls.client.impl.Configuration;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;

import java.net.MalformedURLException;
import java.net.URL;

import org.springframework.remoting.httpinvoker.HttpComponentsHttpInvokerRequestExecutor;

/**
 * Login goes to the full URL given to setUrl, while the base class is handed only the server root
 * built from it.
 */
public class TrustedContextSessionStrategyImpl extends
		AbstractCommonsHttpSessionStrategyImpl {

	private URL url;
	
	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.hls.client.impl.AbstractCommonsHttpSessionStrategyImpl#authenticate(org.springframework.remoting.httpinvoker.HttpComponentsHttpInvokerRequestExecutor, com.ralnoro.hls.client.impl.Configuration, java.lang.String, java.lang.String)
	 */
	@Override
	protected void authenticate(HttpComponentsHttpInvokerRequestExecutor executor, Configuration configuration,
			String identity, String identityPassword) throws AuthenticationException {
		// setUrl must run before this, or url is still null here and toString throws
		// NullPointerException.
		configuration.setLoginUrl(url.toString());
		// The login password parameter name is set to "token" before the base class logs in.
		configuration.setLoginPasswordParameter("token"); // $NON-NLS-1$
		super.authenticate(executor, configuration, identity, identityPassword);
	}

	/**
	 * Mirrors the set url logic of the base class, except that we tweak the url
	 * before we hand off to the base class implementation. The full URL is kept
	 * as the login URL, while only the protocol, host and port are handed to
	 * the base class implementation.
	 * 
	 * @param url
	 *            the url to the services which this strategy is going to be an
	 *            authentication and session strategy for
	 */
	@Override
	public void setUrl(URL url) {
		// remove any path from the url since we want to set the base url
		// for the server.
		this.url = url;

		String urlString = url.getProtocol() + "://"
				+ url.getHost(); //$NON-NLS-1$
		int port = url.getPort();
		if (port > -1) {
			urlString += ":" + port; //$NON-NLS-1$
		}
		// get the base url for the server
		try {
			super.setUrl(new URL(urlString));
		} catch (MalformedURLException e) {
			// The checked MalformedURLException is rethrown unchecked, keeping its message and
			// cause.
			throw new ConfigurationException(e.getLocalizedMessage(), e);
		}
	}
}
