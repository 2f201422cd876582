/*
 * Checks that a session made with proxy settings sends all of its traffic through an HTTP forward
 * proxy. A Jetty server on the loopback address runs a ProxyServlet that records each request's
 * URL and query before forwarding it. The test signs in through the proxy, makes one user service
 * call and signs out, then inspects the recorded requests.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.hls.client.ProxyInfo;
import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionFactory;
import com.ralnoro.hls.drug.client.DrugServiceManager;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.proxy.ProxyServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;

/**
 * Sign on through an HTTP proxy: a forward proxy on this machine carries the login, a
 * service call and the logout to the host.
 */
public class ProxySessionTest extends ServerTestSupport {

	@Test
	public void sessionWorksThroughProxy() throws Exception {
		// Proxy request threads add to this list while the test thread reads it later, so a
		// thread-safe list is used.
		final List<String> seen = new CopyOnWriteArrayList<String>();
		Server proxy = new Server();
		ServerConnector connector = new ServerConnector(proxy);
		// No port is set, so the connector takes a free port, which getLocalPort reads back when
		// the ProxyInfo is built.
		connector.setHost("127.0.0.1");
		proxy.addConnector(connector);
		ServletContextHandler handler = new ServletContextHandler();
		handler.addServlet(new ServletHolder(new ProxyServlet() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// For a forward proxy the request URL is the full target URL, so the host's base
				// URL appears in the log; a request with no query is logged ending in ?null.
				seen.add(request.getRequestURL() + "?" + request.getQueryString());
				super.service(request, response);
			}
		}), "/*");
		proxy.setHandler(handler);
		proxy.start();
		try {
			Session proxied = SessionFactory.newSessionWithProxy(baseUrl(), ADMIN_USER_ID, ADMIN_PASSWORD,
					new ProxyInfo("127.0.0.1", connector.getLocalPort()));
			DrugServiceManager dsm = (DrugServiceManager) proxied.getServiceManager();
			assertNotNull(dsm.getUserService().getUserByUserId(ADMIN_USER_ID));
			// The session is invalidated before the proxy stops, so the logout request still
			// passes through the proxy and gets recorded.
			proxied.invalidate();
		} finally {
			proxy.stop();
		}
		String all = seen.toString();
		// Only URLs and query strings are recorded, so this shows the password never appears in
		// either, not that it is absent from request bodies.
		assertFalse(all, all.contains(ADMIN_PASSWORD));
		assertTrue(all, all.contains(host.getBaseUrl() + "/login"));
		assertTrue(all, all.contains(host.getBaseUrl() + "/remoting/UserService"));
		assertTrue(all, all.contains(host.getBaseUrl() + "/logout"));
	}
}
