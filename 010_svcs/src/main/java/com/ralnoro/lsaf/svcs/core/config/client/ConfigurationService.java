package com.ralnoro.lsaf.svcs.core.config.client;

import java.util.Date;

/**
 * Client interface for the configuration service.
 */
public interface ConfigurationService {

  /**
   * Log current configuration
   */
  public void log();

  /**
   * Get current server date and time
   * 
   * @return current server date and time
   */
  public Date getCurrentServerDate();

  /**
   * Get core application configuration
   * 
   * @return core application configuration
   */
  Application getApplication();

}
