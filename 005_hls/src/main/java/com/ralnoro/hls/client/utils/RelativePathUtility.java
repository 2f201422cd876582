package com.ralnoro.hls.client.utils;

import java.util.regex.Pattern;

import org.springframework.util.Assert;

public abstract class RelativePathUtility {

	/**
	 * The path seperator used to construct the paths.
	 */
	private final static String SEPERATOR = "/";

	/**
	 * This evaluates the absolute path and returns the relative path.
	 * 
	 * 
	 * @param basePath
	 *            the base path to calculate the relative path based off of.
	 * @param absolutePath
	 *            the absolute path in which the relative path is to be
	 *            calculated for.
	 * @return the relative path.
	 */
	public static String getRelativePath(String basePath, String absolutePath) {
		// Both paths must be non-null with at least one non-whitespace character, or Spring's
		// Assert throws IllegalArgumentException.
		Assert.hasText(basePath, "Base path is required to get the relative path.");
		Assert.hasText(absolutePath, "Absolute path is required to get the relative path.");

		String tempBasePath = basePath;
		String dots = "";
		String relativePath = absolutePath;

		if (!(absolutePath.equals(basePath)
				|| absolutePath.startsWith(basePath.endsWith(SEPERATOR) ? basePath : basePath + SEPERATOR))) {
			// start at the base path and find the point at which the
			// absolute path and the base path start to differ, then prepend
			// the relative path with a string of "../" for each level
			// climbed in the base path.
			while (tempBasePath.indexOf(SEPERATOR) != -1) {
				dots += ".." + SEPERATOR;
				tempBasePath = getParentPath(tempBasePath);
				if (tempBasePath.charAt(tempBasePath.length() - 1) == SEPERATOR.charAt(0)) {
					tempBasePath = tempBasePath.substring(0, tempBasePath.length() - 1);
				}
				// A top-level base such as /a has parent /, trimmed to an empty string, so
				// every absolute path matches; e.g. base /a/b and absolute /c/d give ../../c/d.
				if (absolutePath.startsWith(tempBasePath + SEPERATOR)) {
					relativePath = dots + absolutePath.substring(tempBasePath.length() + 1);
					break;
				}
			}
		} else {
			// Pattern.quote treats the base path literally; e.g. base /a/b and absolute /a/b/c.sas
			// give ./c.sas.
			relativePath = absolutePath.replaceFirst(Pattern.quote(basePath), ".");
		}

		if (!(relativePath.startsWith(SEPERATOR) || relativePath.startsWith("./") || relativePath.startsWith("../"))) {
			relativePath = "./" + relativePath;
		}

		return relativePath;
	}

	/**
	 * Get the parent path of the input {@code String} path.
	 * 
	 * The parent of the root of a relative or absolute path is the empty
	 * string.
	 * 
	 * 
	 * 
	 * @param path
	 *            the path in String.
	 * @return the parent path of the input path, or empty string "" if it is
	 *         already the root.
	 */
	public static String getParentPath(String path) {
		// Null gives null here, while getRelativePath rejects null.
		if (path == null) {
			return null;
		}
		int index = path.lastIndexOf(SEPERATOR);
		String parentPath = null;
		if ((path.length() == 1) || (index < 0)) {
			// return empty string as parent path if the path has only one
			// character or the path is just relative without SEPERATOR.
			parentPath = "";
		} else {
			// A path such as /a keeps the root as its parent, giving / rather than an empty
			// string.
			if (index == 0) {
				parentPath = SEPERATOR;
			} else {
				parentPath = path.substring(0, index);
			}
		}
		return parentPath;
	}

	/**
	 * 
	 * Get the name of the folder path or name of the file (the last path
	 * segment).
	 * 
	 * 
	 * 
	 * @param path
	 *            the path in String.
	 * @return the last segment of the path, or empty string "" if the path is
	 *         the root or has no SEPERATOR.
	 */
	public static String getName(String path) {
		if (path == null) {
			return null;
		}
		// return root if the path is just root.
		if (path.equals(SEPERATOR)) {
			return "";
		}
		int index = path.lastIndexOf(SEPERATOR);
		// A trailing separator yields an empty name; e.g. /a/b/ gives an empty string while /a/b
		// gives b.
		return ((index < 0) ? "" : path.substring(index + 1));
	}
}
