package com.ralnoro.hls.client.impl;

import com.ralnoro.hls.security.authentication.exception.AuthenticationException;
import com.ralnoro.hls.security.authentication.impl.InternalAuthenticationService;

import org.springframework.context.ApplicationContext;

/**
 * This session strategy is the default implementation. These SessionStrategyImpl objects are
 * built during the execution of
 * {@link SessionFactory#newSession(java.net.URL, String, String)}. This default
 * strategy adds the user identification and password to the HTTP post. A
 * SessionStrategyImpl should not be instantiated directly.
 * 
 */
public class SessionStrategyImpl extends AbstractCommonsHttpSessionStrategyImpl {

  protected void preauthenticate(ApplicationContext applicationContext, String userId, String password) throws AuthenticationException
  {
    // The bean must be defined in the session's application context, or lookup fails before any
    // login.
    final InternalAuthenticationService internalAuthenticationService = applicationContext.getBean(InternalAuthenticationService.class);
    try
    {
    internalAuthenticationService.authenticate(userId, password);
    } catch (Throwable t) {
      // isSecured is false, so a 403 without a proxy is reported with the proxy hint.
      // Authentication errors are rethrown unchanged.
      handleThrowable(t, false);
    }
  }
}
