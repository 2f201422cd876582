package com.ralnoro.lsaf.svcs.core.utils.client;

import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;

import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.Assert;

/**
 * Utility methods for working with repository paths
 */
public abstract class PathUtils {

	private static final Log LOG = LogFactory.getLog(PathUtils.class);

	public static final String SEPERATOR = "/";

	/**
	 * Removes all child paths from a list of paths. Makes sure only the top most parents remain in the list. This will modify the passed list.
	 * 
	 * @param paths List of paths
	 */
	public static void removeChildPaths(List<String> paths) {

		// create list of paths that only contains parent paths
		List<String> parentPaths = new ArrayList<String>(paths.size());
		// sort on string length, so that we process smaller strings first
		Collections.sort(paths, new Comparator<String>() {
			@Override
			public int compare(String s1, String s2) {
				// A parent is always shorter than its children, so sorting by length lets every
				// parent be recorded before any child is checked. The sort reorders the caller's
				// list.
				return Integer.valueOf(s1.length()).compareTo(Integer.valueOf(s2.length()));
			}
		});

		for (String p : paths) {
			boolean parentFound = false;
			for (String parent : parentPaths) {
				if (p.equals(parent)) {
					// exact match
					parentFound = true;
					break;
				} else if (p.startsWith(parent + "/")) {
					parentFound = true;
					break;
				} else if (p.startsWith(parent + "\\")) {
					parentFound = true;
					break;
				}
			}
			if (!parentFound) {
				// Example: ["/a/b/c", "/ab", "/a", "/a"] leaves ["/a", "/ab"]; the duplicate "/a"
				// is dropped by the exact match.
				parentPaths.add(p);
			}
		}

		// copy list
		paths.clear();
		paths.addAll(parentPaths);
	}

	/**
	 * Returns a list of parents for an path, from top most first
	 * 
	 * @param path Path to get the parents for
	 * @return List of parent paths
	 */
	public static List<String> getParentPaths(String path) {
		String[] parts = path.split(SEPERATOR);
		List<String> paths = new ArrayList<String>(parts.length);
		StringBuffer sb = new StringBuffer("");
		for (String part : parts) {
			// Empty segments from the leading or repeated "/" are skipped. For example, "/a/b/c"
			// gives ["/a", "/a/b"], and the path itself is left out.
			if (!part.equals("")) {
				sb.append(SEPERATOR);
				sb.append(part);
				if (!sb.toString().equals(path)) {
					paths.add(sb.toString());
				}
			}
		}
		return paths;
	}

	public static String getParentPath(String path) {

		if (path == null) {
			return null;
		}

		int index = path.lastIndexOf(PathUtils.SEPERATOR);
		String parent = null;
		// Results: "/" and "name" give "", "/a" gives "/", "/a/b" gives "/a", and "/a/" gives
		// "/a".
		if (path.length() == 1 || index < 0) {
			// the root folder has no parent, so return an empty string
			parent = "";
		} else if (index == 0) {
			// the parent of an item directly under the root is "/"
			parent = "/";
		} else {
			parent = path.substring(0, index);
		}
		return parent;
	}

	public static String getName(String path) {
		if (path == null) {
			return null;
		}
		// "/a/b" gives "b". A trailing separator, as in "/a/", gives "".
		if (path.equals("/")) {
			return "";
		}
		int index = path.lastIndexOf(PathUtils.SEPERATOR);
		if (index < 0) {
			return "";
		}
		return path.substring(index + 1);
	}

	/**
	 * Gets the path relative to the root path
	 * 
	 * @param path The absolute path
	 * @return Path relative to the root
	 */
	public static String getRelativePath(String path) {
		return getRelativePath("/", path);
	}

	/**
	 * Resolves a relative path if it is not in absolute format
	 * 
	 * @param basePath The base path of the object
	 * @param relativePath The relative path of the file
	 * @return Absolute path of the file after resolving the relative path
	 */
	public static String getAbsolutePath(String basePath, String relativePath) {
		Assert.notNull(basePath);
		Assert.notNull(relativePath);
		String basePathToUse = "";
		// URI resolution drops the last segment of a base without a trailing "/". Base "/a/b" with
		// "c" would give "/a/c" instead of "/a/b/c".
		if (!basePath.endsWith(SEPERATOR)) {
			basePathToUse = basePath.concat(SEPERATOR);
		} else {
			basePathToUse = basePath;
		}
		return resolvePath(basePathToUse, relativePath);
	}

	/**
	 * Resolves a list of relative paths against a base path
	 * 
	 * @param basePath The base path
	 * @param relativePaths The relative paths of the files
	 * @return List of absolute paths of the files
	 */
	public static List<String> getAbsolutePaths(String basePath, List<String> relativePaths) {
		Assert.notNull(basePath);
		Assert.notNull(relativePaths);
		String basePathToUse = "";
		if (!basePath.endsWith(SEPERATOR)) {
			basePathToUse = basePath.concat(SEPERATOR);
		} else {
			basePathToUse = basePath;
		}
		List<String> resolvedPaths = new ArrayList<String>(relativePaths.size());
		for (String relativePath : relativePaths) {
			resolvedPaths.add(resolvePath(basePathToUse, relativePath));
		}
		return resolvedPaths;
	}

	/**
	 * Resolves a relative path if it is not in absolute format
	 * 
	 * @param basePath The base path
	 * @param relativePath Relative path of the file
	 * @return Absolute path of the file
	 */
	private static String resolvePath(String basePath, String relativePath) {
		String resolvedPath = null;
		// Both sides are encoded before URI.create, and getPath() returns the decoded result. URI
		// rules apply: "/a/b/" with "../c" gives "/a/c", and an absolute "/x" replaces the base.
		resolvedPath = URI.create(UriUtils.encodePath(basePath)).resolve(URI.create(UriUtils.encodePath(relativePath))).getPath();
		// Trims one trailing separator except for the root: "/a/b/" gives "/a/b".
		if (!resolvedPath.equals(SEPERATOR) && resolvedPath.endsWith(SEPERATOR)) {
			resolvedPath = resolvedPath.substring(0, resolvedPath.lastIndexOf(SEPERATOR));
		}
		return resolvedPath;
	}

	/**
	 * Resolves the relative path of a file. The relative path of the file can be resolved if the path of the workspace object and the path of the file has been provided.
	 * 
	 * @param basePath The base path of the workspace object
	 * @param absolutePath Absolute path of the file
	 * @return Relative path of the file
	 */
	public static String getRelativePath(String basePath, String absolutePath) {
		Assert.notNull(basePath);
		Assert.notNull(absolutePath);
		String relative = absolutePath;
		// This is a segment test: base /ab does not contain /abc/d.
		if (absolutePath.equals(basePath) || absolutePath.startsWith(basePath.endsWith(SEPERATOR) ? basePath : basePath + SEPERATOR)) {
			// URI relative path
			relative = URI.create(UriUtils.encodePath(basePath)).relativize(URI.create(UriUtils.encodePath(absolutePath))).getPath();
			if (!relative.startsWith("/") && !relative.startsWith("./") && !relative.startsWith("../")) {
				// Example: base "/a/" and "/a/b/c" gives "./b/c".
				relative = "./" + relative;
			}
			return relative;
		} else {
			// path outside the base path, so relativize with Path objects
			Path pathBase = Paths.get(basePath);
			Path pathAbs = Paths.get(absolutePath);
			relative = pathBase.relativize(pathAbs).toString();
			relative = relative.replace("\\", "/");
			return relative;
		}
	}

	/**
	 * Resolves the context path for a given object path. A few examples:
	 * <ul>
	 * <li>Server object: <code>/Projects/AutomationTest</code>
	 * <li>Tenant triage content: <code>/Users/testuser/Field Content/.trashcan/</code>
	 * <li>Regular file: <code>/Projects/AutomationTest/Files/gehhb.jpg</code>
	 * <li>Trashcan file: <code>/Projects/AutomationTest/Files/.trashcan/photoa.jpg</code>
	 * </ul>
	 */
	public static String getContextPath(String objectType, String path) {
		Assert.hasText(objectType, "Object type is required");
		Assert.hasText(path, "Path is required");
		// Checked before the object type, so trashcan content resolves to its owner:
		// "/Projects/T/Files/.trashcan/x.jpg" gives "/Projects/T/Files". Requiring i > 0 ignores a
		// match at the very start.
		int i = path.indexOf("/.trashcan");
		if (i > 0) {
			String contextPath = path.substring(0, i);
			if (LOG.isDebugEnabled()) {
				LOG.debug("Context path for " + path + " is " + contextPath);
			}
			return contextPath;
		} else if (objectType.equals("sas:tenant") || objectType.equals("sas:organization") || objectType.equals("sas:project")
				|| objectType.equals("sas:analysis")) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("Context path for " + path + " is " + path);
			}
			return path;
		} else {
			// Depends on the current security context, so the same path can resolve differently
			// per user.
			String userDepotPath = "/Users/" + ServerSecurityContext.getCurrentUserId();
			if (path.equals(userDepotPath) || path.startsWith(userDepotPath + SEPERATOR)) {
				return userDepotPath;
			}
			// Uses the first "/Files" occurrence: "/Projects/T/Files/y.jpg" gives "/Projects/T".
			// With no match, IllegalArgumentException is thrown.
			i = path.indexOf("/Files");
			if (i > 0) {
				String contextPath = path.substring(0, i);
				if (LOG.isDebugEnabled()) {
					LOG.debug("Context path for " + path + " is " + contextPath);
				}
				return contextPath;
			} else {
				throw new IllegalArgumentException("Context path cannot be determined from the path " + path);
			}
		}
	}

}
