package com.ralnoro.lsaf.svcs.security.authentication.client;

/**
 * Provider that creates, deletes and validates, trusted context.
 * 
 */
public interface TrustedContextProvider {
	
	/**
	 * Creates the trusted context for the given user.
	 *
	 * @param userId the user id
	 * @param password the password
	 * @return the trusted context 
	 */
	
	 TrustedContext createTrustedContext(String userId, String password);
	 
	 /**
 	 * Delete the trusted context matching the given token.
 	 *
 	 * @param token the token
 	 */
 	void deleteTrustedContext(String token);
 	
 	/**
	 * Checks if is valid token associated with given userId.
	 *
	 * @param token the token
	 * @param userId the userId
	 * @return true, if is valid
	 */
	boolean isValidToken(String token, String userId);
}
