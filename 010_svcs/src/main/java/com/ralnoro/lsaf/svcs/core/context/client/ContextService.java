package com.ralnoro.lsaf.svcs.core.context.client;

import com.ralnoro.lsaf.svcs.core.context.client.exception.ContextNotFoundException;

/**
 * This interface defines the Application Context Service
 */
public interface ContextService {

  /**
   * Returns the application context with the given name
   *
   * @param contextName the application context name.
   * @return the application context if found.
   * @throws ContextNotFoundException if the application context is not found
   */
  public Context getContext(String contextName) throws ContextNotFoundException;

}
