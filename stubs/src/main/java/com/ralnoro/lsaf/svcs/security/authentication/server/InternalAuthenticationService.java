// Stand-in for the platform's internal authentication service: checks a user id and password
// against the host's user store and throws the platform's authentication exceptions.
package com.ralnoro.lsaf.svcs.security.authentication.server;

import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AccountDeactivatedException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AccountLockedException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AccountNotFoundException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.CredentialsIncorrectException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.CredentialsMissingException;
import com.ralnoro.lsaf.svcs.security.user.client.User;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException;
import com.ralnoro.lsaf.svcs.security.user.server.InMemoryUserService;

/**
 * Authenticates against the user store; a recorded sign-on updates the user's login info.
 */
public class InternalAuthenticationService {

	private InMemoryUserService userService;

	public void setUserService(InMemoryUserService userService) {
		this.userService = userService;
	}

	/**
	 * Checks the credentials.
	 *
	 * @param userId the user id
	 * @param password the password
	 * @param recordLogin true to record the outcome in the user's login info (a sign-on), false
	 *            for a check only
	 * @throws AuthenticationException if the account is unknown, locked or deactivated, or the
	 *             password is wrong
	 */
	public void internalAuthenticate(String userId, String password, boolean recordLogin) throws AuthenticationException {
		if (userId == null || userId.isEmpty() || password == null || password.isEmpty()) {
			throw new CredentialsMissingException("User id and password are required");
		}
		try {
			User user = userService.getUserByUserId(userId);
			if (user.getLockedInfo().getLocked()) {
				throw new AccountLockedException("The account of user " + userId + " is locked");
			}
			if (!user.getAccountInfo().getActive()) {
				throw new AccountDeactivatedException("The account of user " + userId + " is deactivated");
			}
			boolean correct = userService.isPasswordCorrect(userId, password);
			if (recordLogin) {
				userService.recordLogin(userId, correct);
			}
			if (!correct) {
				throw new CredentialsIncorrectException("The password of user " + userId + " is not correct");
			}
		} catch (UserNotFoundException e) {
			throw new AccountNotFoundException("No account exists for user " + userId);
		}
	}
}
