package com.ralnoro.svcs.security.authentication.client;

/**
 * Implementations create, delete and check platform tokens, each tied to a user id.
 */
public interface TrustedContextProvider {
	/** Retrieves a Trusted Context (a platform token) given a series of creds
	 * 
	 * @param username
	 * @param password
	 * @return the created Trusted Context
	 */
	TrustedContext createTrustedContext(String username, String password);
	
	/** Deletes a context 
	 * 
	 * @param userId
	 */	
	void deleteTrustedContext(String userId);
	
	boolean isValidToken(String userId, String token);
}
