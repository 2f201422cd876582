/*
 * Static argument checks that throw IllegalArgumentException with the caller's message when a
 * value is null, an empty string or collection, an incomplete identity, or a false condition.
 */
package com.ralnoro.hls.utils.impl;

import com.ralnoro.hls.common.Identifiable;

import java.util.Collection;

public class AssertionUtils {
  public static void assertNotNull(Object input, String message) {
    if (input == null) {
      throw new IllegalArgumentException(message);
    }
  }
  /**
   * Whitespace-only text passes, since only isEmpty is tested.
   */
  public static void assertHasText (String value, String msg) {
    if ((value == null) || value.isEmpty()) {
      throw new IllegalArgumentException(msg);
    } else {
      return;
    }
  }
  
  public static void assertNotEmpty (Collection<? extends Object> value, String msg) {
    if ((value == null) || value.isEmpty()) {
      throw new IllegalArgumentException(msg);
    } else {
      return;
    }
  }
  
  public static void assertIdentity (Identifiable value, String msg) {
    if (value == null) {
      throw new IllegalArgumentException(msg);
    }
    // Both object type and identifier must be non-empty; either failing reports the same message.
    assertHasText(value.getObjectType(), msg);
    assertHasText(value.getIdentifier(), msg);
  }
  
  public static void assertTrue(boolean value, String msg) {
    if (!value) {
      throw new IllegalArgumentException(msg);
    }
  }

}
