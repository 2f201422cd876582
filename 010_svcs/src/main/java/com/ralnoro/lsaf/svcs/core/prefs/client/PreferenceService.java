package com.ralnoro.lsaf.svcs.core.prefs.client;

import java.util.Map;
import java.util.Set;

/**
 * Preference service
 */
public interface PreferenceService {

  /**
   * Set the value of the preference specified by "key" for the current user. If the preference does not exist then it is created. If the preference already exists,
   * the value is replaced by the specified "value".
   * 
   * @param key Case sensitive, must not be null. Only alphanumerical and punctuation characters can be used.
   * @param value Case sensitive, some punctuation characters like semi-colon are not allowed so it can be used as delimiters for multiple values.
   */
  void setPreference(String key, String value);

  /**
   * Set the value of the preference specified by "key" for the specified user. If the preference does not exist then it is created. If the preference already
   * exists, the value is replaced by the specified "value".
   * 
   * @param userId The user ID of the user for which we want to set the preferences.
   * @param key Case sensitive, must not be null. Only alphanumerical and punctuation characters can be used.
   * @param value Case sensitive, some punctuation characters like semi-colon are not allowed so it can be used as delimiters for multiple values.
   */
  void setPreferenceByUserId(String userId, String key, String value);

  /**
   * Set all preferences specified in the map for the current user.
   * 
   * @param preferences Preferences. Only alphanumerical and punctuation characters can be used.
   */
  void setPreferences(Map<String, String> preferences);

  /**
   * Set all preferences specified in the map for the specified user.
   * 
   * @param userId The user ID of the user for which we want to set the preferences.
   * @param preferences Preferences. Only alphanumerical and punctuation characters can be used.
   */
  void setPreferencesByUserId(String userId, Map<String, String> preferences);

  /**
   * Remove the value of the preference specified by "key" for the current user. Do nothing if the preference does not exist.
   * 
   * @param key The key of a single preference to remove.
   */
  void removePreference(String key);

  /**
   * Remove the value of the preference specified by "key" for the specified user. Do nothing if the preference does not exist.
   * 
   * @param userId The user ID of the user for which we want to remove the preference.
   * @param key The key of a single preference to remove.
   */
  void removePreferenceByUserId(String userId, String key);

  /**
   * Remove all the preferences specified in "keys" for the current user.
   * 
   * @param keys A set of keys of the preferences to remove.
   */
  void removePreferences(Set<String> keys);

  /**
   * Remove all the preferences specified in "keys" for the specified user.
   * 
   * @param userId The user ID of the user for which we want to remove the preference.
   * @param keys A set of keys of the preferences to remove.
   */
  void removePreferencesByUserId(String userId, Set<String> keys);

  /**
   * Remove all the preferences for the current user. Use with caution!
   */
  void removeAllPreferences();

  /**
   * Checks whether the key is set for the current user. Keys are case sensitive, as in
   * setPreference.
   */
  boolean preferenceExists(String key);

  /**
   * Same check as preferenceExists, but for the given user instead of the current user.
   */
  boolean preferenceExistsByUserId(String userId, String key);

  /**
   * defaultValue is the value to fall back on when the key is not set for the current user.
   */
  String getPreference(String key, String defaultValue);

  /**
   * Same lookup as getPreference, but for the given user.
   */
  String getPreferenceByUserId(String userId, String key, String defaultValue);

  /**
   * All preferences of the current user, keyed by preference key.
   */
  Map<String, String> getPreferences();

  /**
   * All preferences of the given user, keyed by preference key.
   */
  Map<String, String> getPreferencesByUserId(String userId);

  /**
   * Limits the current user's preferences to keys starting with keyPrefix.
   */
  Map<String, String> getPreferencesByKeyPrefix(String keyPrefix);

  /**
   * Same prefix filter as getPreferencesByKeyPrefix, for the given user.
   */
  Map<String, String> getPreferencesByUserIdAndKeyPrefix(String userId, String keyPrefix);

  /**
   * Limits the current user's preferences to the listed keys.
   */
  Map<String, String> getPreferencesByKeys(Set<String> keys);

  /**
   * Same key filter as getPreferencesByKeys, for the given user.
   */
  Map<String, String> getPreferencesByUserIdAndKeys(String userId, Set<String> keys);

}
