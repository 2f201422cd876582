/*
 * Process-wide singleton holding one url, user id and token; setContext replaces all three
 * together, and the synchronized getters read them back one at a time.
 */
package com.ralnoro.svcs.security.authentication.client;

/** TrustedContextHolder provides a single shared store for the Trusted Context (url, user id and token).
 */
public class TrustedContextHolder {
	private String userId = "";
	private String token = "";
	private String url = "";
	/**
	 * Set when the class loads: getInstance finds null here, so createInstance builds the object
	 * before any caller reaches it.
	 */
	private static TrustedContextHolder instance = TrustedContextHolder.getInstance();
	
	public synchronized String getUserId(){
		return userId;
	}
	
	public synchronized String getToken(){
		return token;
	}
	
	public synchronized String getUrl(){
		return url;
	}
	
	private TrustedContextHolder() {}
	
	public static TrustedContextHolder getInstance() {
		if (instance == null){
			TrustedContextHolder.createInstance();
		}
		return TrustedContextHolder.instance;
	}

	
	public static void setContext(String url, String userId, String token){
		TrustedContextHolder instance = TrustedContextHolder.getInstance();
		// The getters lock the same monitor, so none of them runs partway through these three
		// assignments.
		synchronized (instance) {
			instance.setUrl(url);
			instance.setToken(token);
			instance.setUserId(userId);
		}
	}
	
	private void setUserId(String userId){
		this.userId = userId;
	}
	
	private void setToken(String token){
		this.token = token;
	}
	
	private void setUrl(String url){
		this.url = url;
	}
	
	private synchronized static void createInstance() {
		TrustedContextHolder.instance = new TrustedContextHolder();
	}
}
