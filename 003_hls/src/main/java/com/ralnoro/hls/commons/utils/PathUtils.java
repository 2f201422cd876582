/*
 * Validates repository and workspace paths, turns them into URIs with the "work" or "sdd" scheme
 * and back into paths, and probes local files to see whether they can be written. The URI builders
 * run assertPathIsLegal first, so any path they accept has no segment starting with '.'. The
 * delete guard applies its own segment rules and does not share that check. The local checks open
 * a FileOutputStream on the target and delete it afterwards, so they touch the file system. The
 * encode and decode helpers pass null through and always use UTF-8.
 */
package com.ralnoro.hls.commons.utils;

import com.ralnoro.hls.common.exception.IllegalPathException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.util.UriUtils;

public class PathUtils {

	private static final Log logger = LogFactory.getLog(PathUtils.class);

	/**
	 * These URI schemes mark workspace URIs apart from repository URIs. makePathFromURIString
	 * ignores the scheme, so either kind turns back into a path the same way.
	 */
	protected static final String SCHEME_WORKSPACE = "work";
	protected static final String SCHEME_REPOSITORY = "sdd";
	private static final String DEFAULT_ENCODING = "UTF-8";

	public static String makeWorkspaceURIStringFromPath(String path) {
		assertPathIsLegal(path);

		URI tempURI = null;
		try {
			// The multi-argument URI constructor quotes characters that are illegal in a path, and
			// it rejects a relative path when a scheme is set. So "/a b" becomes work:/a%20b,
			// while "a/b" throws URISyntaxException, which is rethrown below as
			// IllegalArgumentException.
			tempURI = new URI(SCHEME_WORKSPACE, null, null, -1, path, null,
					null);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(
					"Provided path is malformed or contains illegal characters: "
							+ " " + path);
		}
		// toASCIIString also percent-encodes non-ASCII characters as UTF-8 octets, which toString
		// would leave as they are.
		return tempURI.toASCIIString();
	}

	public static String makePathFromURIString(String uriString) {
		// assumption is that the URI has already been verified as well formed.
		URI tempURI = URI.create(uriString);
		// getPath returns the decoded path, so work:/a%20b yields "/a b". An opaque URI such as
		// work:a has no path and yields null, and a malformed string makes URI.create throw
		// IllegalArgumentException.
		return tempURI.getPath();
	}

	public static String makeRepositoryURIStringFromPath(String path) {
		return makeRepositoryURIStringFromPathAndVersionLabel(path, null);
	}

	public static String makeRepositoryURIStringFromPathAndVersionLabel(
			String path, String versionLabel) {
		assertPathIsLegal(path);

		String query = null;
		// A null or empty label adds no query. Path "/a" with label "3" gives sdd:/a?version=3,
		// and with "" it gives sdd:/a.
		if (versionLabel != null && versionLabel.length() > 0) {
			query = "version=" + versionLabel;
		}

		URI tempURI = null;
		try {
			tempURI = new URI(SCHEME_REPOSITORY, null, null, -1, path, query,
					null);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(
					"Provided path is malformed or contains illegal characters: "
							+ " " + path);
		}
		return tempURI.toASCIIString();
	}

	/**
	 * Thus far, we'll just be checking that the versionLabel is non-empty.
	 * 
	 * @param versionLabel
	 */
	public static void assertVersionLabelIsLegal(String versionLabel) {
		if (versionLabel != null && versionLabel.length() >= 1) {
			return;
		} else {
			throw new IllegalArgumentException(
					"Version label must be non-null and have a value.");
		}
	}

	/**
	 * Repository and workspace paths share one rule set, and both methods simply delegate to it.
	 */
	public static void assertRepositoryPathIsLegal(String path) {
		assertPathIsLegal(path);
	}

	public static void assertWorkspacePathIsLegal(String path) {
		assertPathIsLegal(path);
	}

	/**
	 * Rejects null or empty paths and paths with any segment starting with a
	 * '.' character.
	 * 
	 * @param path
	 */
	private static void assertPathIsLegal(String path) {
		if (path == null || path.length() < 1) {
			throw new IllegalArgumentException(
					"Path must be non-null and have a value.");
		} else {
			// Splits on either '/' or '\'. Empty segments from "//" or a leading slash pass, while
			// "a/.x" and "../a" fail because a segment starts with '.'.
			String[] words = path.split("/|\\\\");
			for (String word : words) {
				if (word.startsWith(".")) {
					throw new IllegalPathException(
							"Folder and file names can not begin with a '.' character: "
									+ path);
				}

			}
		}
	}

	public static boolean pathIsIllegalDeleteTarget(String path) {
		// Expects a non-null path. Empty segments are dropped and the rest trimmed, so "/a" counts
		// as one part and is refused as too short.
		String[] words = path.split("/|\\\\");
		List<String> pathParts = new ArrayList<String>();
		for (int i = 0; i < words.length; i++) {
			if (words[i] != null && words[i].length() > 0) {
				pathParts.add(words[i].trim());
			}
		}
		// don't allow deletion of anything with fewer than 2 path segments
		if (pathParts.size() < 2) {
			logger.debug("Path specified can not be deleted from repository...is too short: "
					+ " " + path);
			return true;

		} else {
			// a user's whole folder (Users/X) and a depot ending in the only
			// "Files" segment are protected
			if (pathParts.get(0).equalsIgnoreCase("Users")) {
				// "Users" is matched ignoring case, so "users/x" (two parts) is refused, while
				// "Users/x/y" may be deleted.
				if (pathParts.size() == 2) {
					logger.debug("Path specified is a user's whole depot...not allowed!: "
							+ " " + path);
					return true;
				}
				return false;
			} else if (pathParts.get(pathParts.size() - 1).equals("Files")) {
				// "Files" is matched case-sensitively. "a/Files" holds one Files segment and is
				// protected, while "a/Files/b/Files" holds two and may be deleted.
				int filesCount = 0;
				for (String piece : pathParts) {
					if (piece.equals("Files")) {
						filesCount = filesCount + 1;
					}
				}
				if (filesCount == 1) {
					logger.debug("Path specified is a depot and can not be deleted: "
							+ " " + path);
					return true;
				}
				return false;
			}
		}

		// A path of two or more parts that is neither under Users nor ending in Files may be
		// deleted.
		return false;
	}

	public static void assertLocalFilePathIsLegal(String localFilePath) {
		File newFile = new File(localFilePath);
		// An existing directory is refused, and an existing file passes without any
		// write-permission check. A missing file must pass the creation probe.
		if (newFile.exists()) {
			if (newFile.isDirectory()) {
				throw new IllegalPathException(
						"Local folder path was provided when a local file path was required.");
			}
		} else {
			if (localFileIsCreatable(localFilePath) == false) {
				throw new IllegalPathException("Can not create local file "
						+ localFilePath);
			}
		}
		return;
	}

	public static boolean localFileIsCreatable(String localFilePath) {
		File targetFile = new File(localFilePath);

		// probe by opening an output stream, then remove the probe file
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(targetFile);
		} catch (Throwable t) {
			// Any Throwable counts as not creatable, for example FileNotFoundException when the
			// parent folder is missing.
			logger.error("Could not open specified output file for writing.", t);
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Throwable t) {
				}
			}
			// Runs on every exit from the try, after the stream is closed. Both callers in this
			// class reach this method only when the file did not exist beforehand.
			targetFile.delete();
		}
		return true;
	}

	public static boolean localFileIsWritable(String localFilePath) {
		File targetFile = new File(localFilePath);
		// An existing file is judged by canWrite; only a missing file is probed by creating it.
		if (targetFile.exists()) {
			return targetFile.canWrite();
		} else
			return localFileIsCreatable(localFilePath);
	}

	public static String encode(String toEncode)
			throws UnsupportedEncodingException {
		String rval = null;

		if (null != toEncode) {
			// URLEncoder applies form encoding: a space becomes '+' and '/' becomes %2F, so "a
			// b/c" gives "a+b%2Fc".
			rval = URLEncoder.encode(toEncode, DEFAULT_ENCODING);
		}

		return rval;
	}

	public static String decode(String toDecode)
			throws UnsupportedEncodingException {
		String rval = null;

		if (null != toDecode) {
			// URLDecoder turns '+' into a space, unlike decodePath, which leaves '+' as it is.
			rval = URLDecoder.decode(toDecode, DEFAULT_ENCODING);
		}

		return rval;
	}

	public static String encodePath(String toEncode)
			throws UnsupportedEncodingException {
		String rval = null;

		if (null != toEncode) {
			// UriUtils.encodePath keeps '/' and encodes a space as %20, so "a b/c" gives
			// "a%20b/c".
			rval = UriUtils.encodePath(toEncode, DEFAULT_ENCODING);
		}

		return rval;
	}

	public static String decodePath(String toDecode)
			throws UnsupportedEncodingException {
		String rval = null;

		if (null != toDecode) {
			rval = UriUtils.decode(toDecode, DEFAULT_ENCODING);
		}

		return rval;
	}
}
