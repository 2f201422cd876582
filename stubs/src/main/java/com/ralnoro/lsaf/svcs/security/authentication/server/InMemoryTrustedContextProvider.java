// Stand-in for the platform's trusted context provider: issues tokens for users who give their
// password and keeps them in memory, so that a trusted process can sign on with user id and token.
package com.ralnoro.lsaf.svcs.security.authentication.server;

import com.ralnoro.lsaf.svcs.security.authentication.client.TrustedContext;
import com.ralnoro.lsaf.svcs.security.authentication.client.TrustedContextProvider;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tokens are random and stay valid until deleted.
 */
public class InMemoryTrustedContextProvider implements TrustedContextProvider {

	/** token to user id */
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();

	private InternalAuthenticationService internalAuthenticationService;

	public void setInternalAuthenticationService(InternalAuthenticationService internalAuthenticationService) {
		this.internalAuthenticationService = internalAuthenticationService;
	}

	/**
	 * @throws SecurityException if the credentials are not accepted
	 */
	@Override
	public TrustedContext createTrustedContext(String userId, String password) {
		try {
			internalAuthenticationService.internalAuthenticate(userId, password, false);
		} catch (AuthenticationException e) {
			throw new SecurityException(e.getMessage(), e);
		}
		String token = UUID.randomUUID().toString();
		tokens.put(token, userId);
		return new TrustedContext(userId, token);
	}

	@Override
	public void deleteTrustedContext(String token) {
		tokens.remove(token);
	}

	@Override
	public boolean isValidToken(String token, String userId) {
		return token != null && userId != null && userId.equals(tokens.get(token));
	}
}
