package com.ralnoro.lsaf.svcs.core.utils.client;

import java.net.URL;

import org.springframework.util.Assert;

/**
 * Utility methods for classes
 */
public final class ClassUtils {

	/**
	 * Placeholder returned by locateClassAsString when no code source location can be found.
	 */
	private static final String UNKNOWN = "<unknown>";

	private ClassUtils() {
	}

	/**
	 * Gets the location of the specified class
	 * 
	 * @param clazz The class to locate
	 * @return The URL for the location of the class
	 */
	public static URL locateClass(Class<?> clazz) {
		// Assert.notNull throws IllegalArgumentException for a null class.
		Assert.notNull(clazz, "Class is required");
		// Protection domain and code source can both be null, for example for classes loaded by
		// the bootstrap loader.
		if (clazz.getProtectionDomain() != null && clazz.getProtectionDomain().getCodeSource() != null) {
			return clazz.getProtectionDomain().getCodeSource().getLocation();
		} else {
			return null;
		}
	}

	/**
	 * Gets the location of the specified class as a string.
	 * <p/>
	 * If the class location is not found, the <code>UNKNOWN</code> value is returned.
	 * 
	 * @param clazz The class to locate
	 * @return The location of the class or <code>UNKNOWN</code> if the location could not be resolved.
	 */
	public static String locateClassAsString(Class<?> clazz) {
		URL url = locateClass(clazz);
		if (url != null) {
			return url.toString();
		} else {
			return UNKNOWN;
		}
	}

}
