package com.ralnoro.hls.client.impl;

import com.ralnoro.hls.client.ServiceManager;
import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.exception.HttpException;
import com.ralnoro.hls.client.impl.trusted.TrustedContextHolder;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.springframework.remoting.httpinvoker.HttpComponentsHttpInvokerRequestExecutor;

/**
 * Session implementation.
 *   
 */
public class SessionImpl implements Session
{
   /** Instance logger for class SessionImpl. */
	private static Log log = LogFactory.getLog(SessionImpl.class.getName());

   private final ServiceManager serviceManager;
   
   /**
    * Shared with the strategy that logged in, so logout runs on the same HTTP client and its
    * session state.
    */
   private final HttpComponentsHttpInvokerRequestExecutor chire;
   
   /** URL for logging out or ending the session. */
   private final String logoutUrl;
   
   /** A flag to indicate if this client session is still in a valid state. */
   private boolean valid = true;

   /** 
    * An exception that is self instantiated to get a stack trace for the place
    * in which this class was initialized. This stack trace is logged whenever
    * the session is garbage collected and has not been properly invalidated.
    */
   private final Exception finalizerTraceBack;

   /**
    * Constructor.
    * @param serviceManager The service manager instance painted onto this session.
    * @param chire has the HTTP client to use
    * @param logoutUrl The URL to be invoked when the session is invalidated.
    */
   public SessionImpl(ServiceManager serviceManager, HttpComponentsHttpInvokerRequestExecutor chire, String logoutUrl)
   {
      this.serviceManager = serviceManager;
      this.chire = chire;
      this.logoutUrl = logoutUrl;
      // Created here only to record where the session was built. It is never thrown.
      this.finalizerTraceBack = new IllegalStateException();
   }
   
   
   /* (non-Javadoc)
    * @see com.ralnoro.hls.client.Session#getServiceManager()
    */
   public ServiceManager getServiceManager()
   {
      return this.serviceManager;
   }

   /* (non-Javadoc)
    * @see com.ralnoro.hls.client.Session#isValid()
    */
   public boolean isValid()
   {
      return this.valid;
   }
   
   /* (non-Javadoc)
    * @see com.ralnoro.hls.client.Session#invalidate()
    */
   public void invalidate()
   {
  	  try
  	  {
  		  log.debug("Logging out session via " + this.logoutUrl);
  		  
  		  HttpGet httpGet = new HttpGet(this.logoutUrl);
  		  HttpClient httpClient = chire.getHttpClient();
  		  
  		  final HttpResponse response = httpClient.execute(httpGet);
  		  HttpEntity resEntity = response.getEntity();
  		  // Consumed before the status check so the connection is released even when logout fails.
  		  EntityUtils.consume(resEntity);
  		 
  		  StatusLine status = response.getStatusLine();
  		  // Any status above 299 counts as failure, and the session then stays valid.
  		  if( status.getStatusCode()> 299)
  		  {
  			  throw new HttpException( status.getStatusCode(), "[" + status.getStatusCode() + "] Server error while invocating the logout URL: " + this.logoutUrl);
  		  }
  		  // Set only after a successful logout, so a failed invalidate can be retried.
  		  this.valid = false;
  		  log.debug("[" + status + "] Logout was successful");
  	  }
  	  catch (IOException e)
  	  {
  		  throw new HttpException( "I/O exception while trying to logout and release session." , e);
  	  }
  	  catch (HttpException e)
  	  {
  		  // Rethrown as is so the general handler below does not wrap it a second time.
  		  throw e;
  	  }
  	  catch (Exception e)
  	  {
  		  throw new HttpException( "Exception while trying to logout and release session." , e);
  	  }
	  
   }
   
   
   /* (non-Javadoc)
    * @see java.lang.Object#finalize()
    */
   protected void finalize() throws Throwable
   {
      TrustedContextHolder holder = new TrustedContextHolder();
      // The leak check runs only when the holder has no token. Otherwise nothing is logged.
      if (holder.getToken() == null) {
         super.finalize();
         
         if (valid)
         {
            log.error("Session object is being garbage collected without being properly invalidated: " + this, 
               this.finalizerTraceBack);
         }
      }
   }
}
