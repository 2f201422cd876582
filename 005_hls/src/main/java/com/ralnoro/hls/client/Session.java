package com.ralnoro.hls.client;

/**
 * A signed-on connection to the server, opened by {@link SessionFactory}. Its service manager
 * gives the remote services; {@link #invalidate()} signs off.
 */
public interface Session {

  /**
   * Returns the service manager of this session (cast it to the DrugServiceManager).
   * 
   * @return The service manager.
   */
  public ServiceManager getServiceManager();

  /**
   * Indicates whether this session is still valid, that is, not yet invalidated.
   * 
   * @return true until invalidate has succeeded.
   */
  public boolean isValid();

  /**
   * Signs off on the server and ends this session.
   */
  public void invalidate();
}
