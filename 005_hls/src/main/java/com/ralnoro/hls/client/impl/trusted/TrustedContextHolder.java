package com.ralnoro.hls.client.impl.trusted;

/**
 * This is a wrapper around the TrustedContextHolder to decouple the
 * implementation of having information in the User Context/ Thread Local.
 * 
 */
public class TrustedContextHolder {

	private String userId = "";
	private String token = "";
	private String url = "";

	public TrustedContextHolder() {
		// The three values are read once here; later changes to the shared holder are not seen by
		// this instance.
		com.ralnoro.lsaf.svcs.security.authentication.client.TrustedContextHolder holder = com.ralnoro.lsaf.svcs.security.authentication.client.TrustedContextHolder
				.getInstance();
		synchronized (holder) {
			url = holder.getUrl();
			token = holder.getToken();
			userId = holder.getUserId();
		}
	}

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

}
