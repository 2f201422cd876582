package com.ralnoro.lsaf.svcs.core.utils.client;

import org.springframework.util.Assert;

/**
 * Utility methods for objects that are comparable.
 */
public final class ComparableUtils {

	private ComparableUtils() {

	}

	/**
	 * Compares two comparable objects.
	 * <p/>
	 * Accepts <code>null</code> values and follows these comparison rules:
	 * <ul>
	 * <li>non-null > null
	 * <li>null === null
	 * </ul>
	 * 
	 * @param c1
	 * @param c2
	 * @return A negative, zero or positive value just like java.lang.Comparable would.
	 */
	public static int nullSafeCompareTo(Comparable c1, Comparable c2) {
		if (c1 == null && c2 == null) {
			return 0;
		} else if (c1 != null && c2 == null) {
			return 1;
		} else if (c1 == null && c2 != null) {
			return -1;
		} else {
			return c1.compareTo(c2);
		}
	}

	/**
	 * Compares two strings ignoring case. The standard String.compareToIgnoreCase(String) method is used.
	 * <p/>
	 * Accepts <code>null</code> values and follows these comparison rules:
	 * <ul>
	 * <li>always null-safe
	 * <li>non-null > null
	 * <li>null === null
	 * <li>if not both are strings, then use java.lang.Comparable
	 * </ul>
	 * 
	 * @param c1
	 * @param c2
	 * @param ascending Whether to sort ascending; otherwise the result is negated
	 * @return A negative, zero or positive value just like java.lang.String.compareToIgnoreCase
	 */
	public static int nullSafeCompareToIgnoreCase(Comparable c1, Comparable c2, boolean ascending) {
		// Nulls sort first when ascending and last when descending, because the null result is
		// negated too.
		int result = 0;
		if (c1 == null && c2 == null) {
			result = 0;
		} else if (c1 != null && c2 == null) {
			result = 1;
		} else if (c1 == null && c2 != null) {
			result = -1;
		} else if (c1 instanceof String && c2 instanceof String) {
			// Ignores case only when both are strings. Any other pair falls back to compareTo,
			// which may throw ClassCastException for mixed types.
			result = ((String) c1).compareToIgnoreCase((String) c2);
		} else {
			result = c1.compareTo(c2);
		}
		// reverse sort
		if (ascending) {
			return result;
		} else {
			return 0 - result;
		}
	}

	/**
	 * "-" gives {0, 0}, "3" gives {3, null} and "1.10" gives {1, 10}. Non-numeric parts throw
	 * NumberFormatException, and so does a leading dot such as ".5", because dot > 0 fails.
	 */
	public static Integer[] parseVersion(String version) {
		Assert.notNull(version, "Version cannot be null");
		if (version.equals("-")) {
			return new Integer[] { 0, 0 };
		} else {
			Integer[] parts = new Integer[] { null, null };
			int dot = version.indexOf('.');
			if (dot > 0) {
				parts[0] = Integer.parseInt(version.substring(0, dot));
				parts[1] = Integer.parseInt(version.substring(dot + 1));
			} else {
				parts[0] = Integer.parseInt(version);
			}
			return parts;
		}
	}

	public static int nullSafeCompareVersions(String v1, String v2, boolean ascending) {
		int result = 0;
		if (v1 == null && v2 == null) {
			result = 0;
		} else if (v1 != null && v2 == null) {
			result = 1;
		} else if (v1 == null && v2 != null) {
			result = -1;
		} else {
			Integer[] parts1 = parseVersion(v1);
			Integer[] parts2 = parseVersion(v2);
			// Compares numerically, so "1.10" > "1.9". A missing minor part is null, so "1" <
			// "1.0".
			result = nullSafeCompareTo(parts1[0], parts2[0]);
			if (result == 0) {
				result = nullSafeCompareTo(parts1[1], parts2[1]);
			}
		}
		// reverse sort
		if (ascending) {
			return result;
		} else {
			return 0 - result;
		}

	}

}
