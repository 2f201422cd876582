// Stand-in for the host's login URL: checks the user id with a password (through the platform's
// authentication) or with a trusted context token, then opens an HTTP session for the user.
package com.ralnoro.lsaf.host;

import com.ralnoro.hls.client.impl.SessionStrategyConstants;
import com.ralnoro.lsaf.svcs.security.authentication.client.TrustedContextProvider;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException;
import com.ralnoro.lsaf.svcs.security.authentication.server.InternalAuthenticationService;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * POST with {@code j_username} and either {@code j_password} or {@code token}: success is a
 * redirect with a session cookie, failure is 401.
 */
class LoginServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private static final Log LOG = LogFactory.getLog(LoginServlet.class);

	/** The password parameter of the login form. */
	static final String PASSWORD_PARAMETER = "j_password";

	private final transient InternalAuthenticationService authenticationService;
	private final transient TrustedContextProvider trustedContextProvider;

	LoginServlet(InternalAuthenticationService authenticationService, TrustedContextProvider trustedContextProvider) {
		this.authenticationService = authenticationService;
		this.trustedContextProvider = trustedContextProvider;
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String userId = request.getParameter(SessionStrategyConstants.USER_PARM_NAME);
		String token = request.getParameter(SessionStrategyConstants.TOKEN_PARM_NAME);
		String password = request.getParameter(PASSWORD_PARAMETER);
		if (userId == null || userId.isEmpty()) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "User id is required");
			return;
		}
		if (token != null) {
			if (!trustedContextProvider.isValidToken(token, userId)) {
				LOG.info("Sign-on refused for " + userId + ": invalid token");
				response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Invalid token");
				return;
			}
		} else {
			try {
				authenticationService.internalAuthenticate(userId, password, true);
			} catch (AuthenticationException e) {
				LOG.info("Sign-on refused for " + userId + ": " + e.getMessage());
				response.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
				return;
			}
		}
		HttpSession old = request.getSession(false);
		if (old != null) {
			old.invalidate();
		}
		request.getSession(true).setAttribute(HostServer.SESSION_USER_ID, userId);
		LOG.info("Signed on: " + userId);
		response.sendRedirect(request.getContextPath() + "/");
	}
}
