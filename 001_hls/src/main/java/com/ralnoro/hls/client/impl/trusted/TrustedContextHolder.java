package com.ralnoro.hls.client.impl.trusted;

/**
 * This class holds information needed by Foundation to correctly set up that environment
 * for a client logged in as part of a "trusted" process.
 *
 */
public class TrustedContextHolder {

	/**
	 * The constructor always overwrites these empty defaults, so the getters return what the
	 * shared holder supplied when this object was built. Later changes there are not seen.
	 */
	private String userId = "", token = "", url = "";

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Creates a new TrustedContext instance
	 */
	public TrustedContextHolder() {
		// this class takes care of getting the url, token and id.
		// this ensures that they are found the same way, and makes it easier to change if necessary.
		com.ralnoro.svcs.security.authentication.client.TrustedContextHolder holder = 
			com.ralnoro.svcs.security.authentication.client.TrustedContextHolder.getInstance();
		synchronized (holder) {
			url = holder.getUrl();
			token = holder.getToken();
			userId = holder.getUserId();
		}
	}
}
