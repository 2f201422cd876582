package com.ralnoro.lsaf.svcs.core.utils.client;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Class used to relativize paths, when a base path object is known. When using this class, you should configure its base path as it will be used to resolve ABSOLUTE paths to relative
 * format, or also in the reverse process.
 */
public class PathRelativizer {

	private String basePath;

	/**
	 * Constructor
	 * 
	 * @param basePath The base path used to relativize the input paths
	 */
	public PathRelativizer(String basePath) {
		// The base must match the exact prefix of absolute paths, including or excluding the
		// trailing separator consistently with the relative paths.
		this.basePath = basePath;
	}

	public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	/**
	 * Converts a relative path to an absolute one.
	 * 
	 * @param path The path to convert
	 * @return The absolute path
	 */
	public String toAbsolutePath(String path) {
		// Plain concatenation, with no separator inserted. Base "/Projects/p" plus "/Files/x"
		// gives "/Projects/p/Files/x", but base "/a" plus "b" gives "/ab".
		return basePath + path;
	}

	/**
	 * Converts a list of relative paths to absolute ones.
	 * 
	 * @param paths The paths to convert
	 * @return The absolute paths
	 */
	public List<String> toAbsolutePaths(List<String> paths) {
		List<String> newPaths = new ArrayList<String>(paths.size());
		for (String path : paths) {
			newPaths.add(toAbsolutePath(path));
		}
		return newPaths;
	}

	/**
	 * Converts an absolute path to a relative path.
	 * 
	 * @param path The path to convert
	 * @return The relative path
	 */
	public String toRelativePath(String path) {
		// Strips basePath.length() characters without checking the prefix. Base "/Projects/p" and
		// "/Projects/p/Files/x" gives "/Files/x". A path shorter than the base throws
		// StringIndexOutOfBoundsException.
		return path.substring(basePath.length());
	}

	/**
	 * Converts absolute paths to relative ones.
	 * 
	 * @param paths The paths to convert
	 * @return The relative paths
	 */
	public List<String> toRelativePaths(List<String> paths) {
		List<String> newPaths = new ArrayList<String>(paths.size());
		for (String path : paths) {
			newPaths.add(toRelativePath(path));
		}
		return newPaths;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		// Includes Object's default toString (class name and hash) ahead of the field.
		sb.appendSuper(super.toString());
		sb.append("basePath", basePath);
		return sb.toString();
	}

}
