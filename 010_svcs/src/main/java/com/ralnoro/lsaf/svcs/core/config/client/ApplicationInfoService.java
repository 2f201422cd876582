/*
 * Declares one accessor that returns the application's ApplicationInfo.
 */
package com.ralnoro.lsaf.svcs.core.config.client;

public interface ApplicationInfoService {

  ApplicationInfo getApplicationInfo();

}
