package com.ralnoro.lsaf.svcs.core.prefs.client;

import com.ralnoro.lsaf.svcs.core.prefs.client.exception.ShortcutExistsException;

import java.util.Map;

/**
 * Per-user named shortcuts. Names are compared ignoring case, so adding "Home" when "home" exists
 * raises ShortcutExistsException. Values are stored as given and must be encoded by whoever
 * displays them.
 */
public interface ShortcutService {

  /**
   * Add a new shortcut
   * 
   * @param name Case insensitive, must not be null. Only alphanumeric and whitespace characters can be used.
   * @param value Case sensitive. Should be encoded or otherwise cleaned for HTML display or processing.
   * @throws ShortcutExistsException Occurs when the shortcut's name already exists (ignoring case)
   */
  public void addShortcut(String name, String value) throws ShortcutExistsException;

  /**
   * Removes an existing shortcut, the method is called by any user for any shortcut he/she wants to remove, even if it is another user shortcut which has the same
   * name.
   * 
   * @param name Case insensitive, must not be null. Only alphanumeric and whitespace characters can be used.
   * @return true if the shortcut was removed, false otherwise.
   */
  public boolean removeShortcut(String name);

  /**
   * Removes all shortcuts
   */
  public void removeAllShortcuts();

  /**
   * @return a Map object containing all shortcuts for a user. the shortcuts are sorted by name.
   */
  public Map<String, String> getShortcuts();

}
