/*
 * Declares the client authentication contract: checking a user id and password, changing a
 * password, and listing the password rules, with failures raised as AuthenticationException.
 */
package com.ralnoro.svcs.security.authentication.client;

import com.ralnoro.svcs.security.authentication.client.exception.AuthenticationException;

import java.util.Set;

public interface AuthenticationService {

	public abstract void authenticate(String uid, String pass)
			throws AuthenticationException;

	public abstract void changePassword(String uid, String pass,
			String newPass) throws AuthenticationException;

	public abstract Set<String> getPasswordRules();

}
