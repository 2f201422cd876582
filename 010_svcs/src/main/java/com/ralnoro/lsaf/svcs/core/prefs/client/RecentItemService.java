/*
 * Declares operations to add, remove, clear and read a list of recent string items.
 */
package com.ralnoro.lsaf.svcs.core.prefs.client;

import java.util.List;

public interface RecentItemService {

  public List<String> addRecentItem(String value);

  public List<String> removeRecentItem(String value);

  public void removeAllRecentItems();

  public List<String> getRecentItems();

}
