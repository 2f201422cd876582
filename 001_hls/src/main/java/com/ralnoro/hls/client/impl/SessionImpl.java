/*
 * Wraps a logged-in server session. It keeps the service manager, the HTTP invoker executor whose
 * client carries the login state, and the logout URL. invalidate() posts to the logout URL through
 * that same client, and only a status below 400 marks the session invalid. When a still-valid
 * session is garbage collected, finalize() may log an error with the stack trace from the
 * session's creation.
 */
package com.ralnoro.hls.client.impl;

import com.ralnoro.hls.client.ServiceManager;
import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.exception.HttpException;
import com.ralnoro.hls.client.impl.trusted.TrustedContextHolder;

import java.io.IOException;

import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.remoting.httpinvoker.CommonsHttpInvokerRequestExecutor;

/**
 * 
 * The session object, holds the service manager and is responsible for closing the session
 * 
 *
 */
public class SessionImpl implements Session {
	
    private static Log log = LogFactory.getLog(SessionImpl.class.getName());
    
    private ServiceManager serviceManager;
    private CommonsHttpInvokerRequestExecutor chire;
    private String logoutUrl;
    private boolean valid = true;
    /**
     * Holds an exception created in the constructor, so the finalizer's log shows where a session
     * that was never invalidated was made.
     */
    private Exception finalizerTraceBack;
	
	public SessionImpl (ServiceManager serviceManager, CommonsHttpInvokerRequestExecutor chire, String logoutUrl) {
		this.serviceManager = serviceManager;
		this.chire = chire;
		this.logoutUrl = logoutUrl;
		finalizerTraceBack = new IllegalStateException();
	}

	public ServiceManager getServiceManager() {
		return serviceManager;
	}


	public boolean isValid() {
		return valid;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.hls.client.Session#invalidate()
	 */
	public void invalidate() {
		log.debug("Logging out session via " + logoutUrl);
		PostMethod m = new PostMethod(logoutUrl);
		try {
    		int status = chire.getHttpClient().executeMethod(m);
    		// For a status of 400 or above the exception skips the next line, so valid stays true
    		// and the session still counts as open.
    		if (status >= 400){
        		throw new HttpException(status, 
        				"[" + status + "] Server error while invocating the logout URL: " + logoutUrl);
        	}
    		valid = false;
    		log.debug("[" + status + "] Logout was successful");
		} catch (org.apache.commons.httpclient.HttpException e) {
			throw new HttpException("Exception while trying to logout and release session.", e);
		} catch (IOException e) {
			throw new HttpException("I/O exception while trying to logout and release session.", e);
		} finally {
			// Runs on success and on every failure path, so the connection is always handed back
			// to the HTTP client.
			m.releaseConnection();
		}
	}
	
    @Override
    protected void finalize() throws Throwable {
    	TrustedContextHolder holder = new TrustedContextHolder();
    	// The superclass finalizer and the validity check run only when the holder reports no
    	// token; with a token present, nothing is logged.
    	if (holder.getToken() == null) {
	        super.finalize();
	        if (valid) {
	            log.error("Session object is being garbage collected without being properly invalidated: " + this, finalizerTraceBack);
	        }
    	}
    }

}
