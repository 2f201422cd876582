package com.ralnoro.lsaf.svcs.security.authentication.client;

import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException;

import java.util.List;

/**
 * Lifecycle methods for authentication. 
 * This includes authentication itself but also other user-related issues such as changing password.
 */
public interface AuthenticationService {
	
	 /**
 	 * Authenticate.
 	 *
 	 * @param userId the user id
 	 * @param password the password
 	 * @throws AuthenticationException the authentication exception
 	 */
 	void authenticate(String userId, String password) throws AuthenticationException;
	
	/**
	 * Change password.
	 *
	 * @param userId the user id
	 * @param oldPassword (required) The current password of the user
	 * @param newPassword (required) The new password for the user
	 * @throws AuthenticationException the authentication exception
	 */
	void changePassword(String userId, String oldPassword, String newPassword) throws AuthenticationException;
	
	/**
	 * Gets the password rules.
	 *
	 * @return List of rules listing the minimum criteria for a password\nFor example:\n- 'Must be at least 8 characters long'\n- 'Must contain an uppercase character'\n- 'Must have at least one number'
	 */
	List<String> getPasswordRules();

	/**
	 * Gets information about the available authentication providers.
	 *
	 * @return the authentication provider infos
	 */
	List<AuthenticationProviderInfo> getAuthenticationProviderInfos();
	
}
