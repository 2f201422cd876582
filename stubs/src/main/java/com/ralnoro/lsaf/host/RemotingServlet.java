// Stand-in for the host's remoting URLs: hands each HTTP invoker call at /remoting/<Interface> to
// its exporter, as the signed-on user of the HTTP session.
package com.ralnoro.lsaf.host;

import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;

/**
 * Every service but InternalAuthenticationService needs a signed-on session (else 401).
 */
class RemotingServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/** The one service that is called before signing on. */
	static final String PUBLIC_SERVICE = "InternalAuthenticationService";

	private final transient Map<String, HttpInvokerServiceExporter> exporters;

	RemotingServlet(Map<String, HttpInvokerServiceExporter> exporters) {
		this.exporters = exporters;
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getPathInfo() == null ? "" : request.getPathInfo().substring(1);
		HttpInvokerServiceExporter exporter = exporters.get(name);
		if (exporter == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "No service at " + request.getRequestURI());
			return;
		}
		if (PUBLIC_SERVICE.equals(name)) {
			exporter.handleRequest(request, response);
			return;
		}
		HttpSession session = request.getSession(false);
		String userId = session == null ? null : (String) session.getAttribute(HostServer.SESSION_USER_ID);
		if (userId == null) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Not signed on");
			return;
		}
		ServerSecurityContext.setCurrentUserId(userId);
		try {
			exporter.handleRequest(request, response);
		} finally {
			ServerSecurityContext.clear();
		}
	}
}
