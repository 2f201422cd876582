package com.ralnoro.lsaf.svcs.security.authentication.client;

/**
 * Client (and web agent) side singleton storing trusted context info. Maintains URL, UserID and Token.
 */
public class TrustedContextHolder {
	/** The user id. */
	private String userId = "";
	/** The token. */
	private String token = "";
	/** The url. */
	private String url = "";
	
	/** The instance. */
	private static TrustedContextHolder instance = getInstance();
	
	/**
	 * Get the UserId.
	 * 
	 * @return the userId
	 */
	public synchronized String getUserId() { 
		return this.userId; 
	}

	/**
	 * Get the token.
	 * 
	 * @return the token
	 */
	public synchronized String getToken() { 
		return this.token;  
	}
	
	/**
	 * Get the URL.
	 * 
	 * @return the URL
	 */
	public synchronized String getUrl() { 
		return this.url; 
	}
	
	/**
	 * Private constructor for singleton
	 */
	private TrustedContextHolder() {
		//hiding constructor.
	}

	/**
	 * Gets the single instance of TrustedContextHolder.
	 *
	 * @return single instance of TrustedContextHolder
	 */
	public static TrustedContextHolder getInstance() {
		// The static field initializer already calls this method, so the instance normally exists
		// once the class has loaded.
		if(instance == null){
			createInstance();
		}
		
		return instance;
	}
	
	/**
	 * Sets the context.
	 *
	 * @param url the url
	 * @param userId the user id
	 * @param token the token
	 */
	public static void setContext(final String url, final String userId, final String token) {
		// Updates the one shared instance in place; every caller of getInstance sees the new url,
		// token and user id.
		TrustedContextHolder instance = getInstance();
		synchronized (instance) {
			instance.setUrl(url);
			instance.setToken(token);
			instance.setUserId(userId);
		}
	}	
	
	/**
	 * Set the UserId.
	 * 
	 * @param userId the UserId to set
	 */
	private void setUserId(final String userId) {
		// Fields start as empty strings, but setContext stores whatever it is passed, so null is
		// possible afterwards.
		this.userId = userId;
	}

	/**
	 * Set the token.
	 * 
	 * @param token the token to set
	 */
	private void setToken(final String token) {
		this.token = token;
	}
	
	/**
	 * Set the URL.
	 * 
	 * @param url the URL to set
	 */
	private void setUrl(final String url) {
		this.url = url;
	}
	
	/** creates the instance of TrustedContextHolder. */
	private static synchronized void createInstance() {
        instance = new TrustedContextHolder();
      }
}
