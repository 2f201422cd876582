package com.ralnoro.hls.utils.impl;

import com.ralnoro.hls.client.utils.RelativePathUtility;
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

	/* Logger */
	private static final Log logger = LogFactory.getLog(PathUtils.class);
	/* URI Schemes */
	public static final String SCHEME_WORKSPACE = "work";
	public static final String SCHEME_REPOSITORY = "sdd";
	/* Default encoding */
	private static final String DEFAULT_ENCODING="UTF-8";

	/*
	 * This is the master Path assertion method that all of the other methods in
	 * this class use.
	 */
	private static void assertPathIsLegal(String path) {
		if (path == null || path.length() < 1) {
			throw new IllegalArgumentException("Path must be non-null and have a value.");
		} else {
			// Splits on either slash. The empty word before a leading slash passes, but any
			// segment starting with '.' fails, e.g. "/a/../b" or "/a/.hidden".
			String[] words = path.split("/|\\\\");
			for (String word : words) {
				if (word.startsWith(".")) {
					throw new IllegalPathException("Folder and file names can not begin with a '.' character: " + path);
				}
			}
		}
	}

	/**
	 * Asserts that the provided path is a legal path in the repository.
	 * 
	 * @param path
	 *            The repository path to assess for legality.
	 */
	public static void assertRepositoryPathIsLegal(String path) {
		assertPathIsLegal(path);
	}

	/**
	 * Asserts that the provided path is a legal path in a workspace.
	 * 
	 * @param path
	 *            The workspace path to assess for legality.
	 */
	public static void assertWorkspacePathIsLegal(String path) {
		assertPathIsLegal(path);
	}

	/**
	 * Asserts that the provided path is legal for a local file to be created on
	 * a specific system.
	 * 
	 * If the file does not exist, but can be created, the file will be created
	 * and then deleted.
	 * 
	 * @param localFilePath
	 *            The local file system file location as an absolute path.
	 */
	public static void assertLocalFilePathIsLegal(String localFilePath) {
		// An existing file is accepted without checking that it can be written; only a directory
		// is rejected.
		File newFile = new File(localFilePath);
		if (newFile.exists()) {
			if (newFile.isDirectory()) {
				throw new IllegalPathException("Local folder path was provided when a local file path was required.");
			}
		} else {
			if (!localFileIsCreatable(localFilePath)) {
				throw new IllegalPathException("Can not create local file " + localFilePath);
			}
		}
	}

	/**
	 * Check to see if the specified local file path is creatable.
	 * 
	 * Missing parent directories are created. The file itself is opened for
	 * writing and then deleted.
	 * 
	 * @param localFilePath
	 *            The local file system file location as an absolute path.
	 * @return true if the file is creatable
	 */
	public static boolean localFileIsCreatable(String localFilePath) {
		File targetFile = new File(localFilePath);
		// The path must have a parent directory, because getParentFile() is used without a null
		// check.
		if (!targetFile.getParentFile().exists()) {
			// Parent directories created here remain even when the probe fails or the file is
			// deleted afterwards.
			if (!targetFile.getParentFile().mkdirs()) {
				throw new IllegalPathException("Could not create parent directories: " + localFilePath);
			}
		}
		FileOutputStream fos = null;
		try {
			// Call only for a path that does not exist yet. Opening truncates an existing file,
			// and the finally block deletes it.
			fos = new FileOutputStream(targetFile);
			return true;
		} catch (Throwable t) {
			logger.error("Could not open specified output file for writing.", t);
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Throwable t) {
				}
			}
			// remove the probe file
			targetFile.delete();
		}
	}

	/**
	 * If provided local file path exists, returns canWrite(). If provided local
	 * file path does not exist, attempt to create the file and return that
	 * success or failure and then delete the file.
	 * 
	 * @param localFilePath
	 *            The local file system file location as an absolute path.
	 * @return true if the file is writable or creatable and false otherwise
	 */
	public static boolean localFileIsWritable(String localFilePath) {
		File targetFile = new File(localFilePath);
		if (targetFile.exists()) {
			return targetFile.canWrite();
		} else {
			return localFileIsCreatable(localFilePath);
		}
	}

	/**
	 * Converts a workspace path into a URI string using the "work" scheme.
	 * 
	 * @return "work:"+path where path is the parameter provided to this
	 *         method.
	 */
	public static String makeWorkspaceURIStringFromPath(String path) {
		assertPathIsLegal(path);
		URI tempURI = null;
		try {
			// With a scheme, the path must start with '/' or the constructor throws. Illegal
			// characters are quoted, e.g. "/a b" becomes "work:/a%20b".
			tempURI = new URI(SCHEME_WORKSPACE, null, null, -1, path, null, null);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException("Provided path is malformed or contains illegal characters:  " + path);
		}
		// Non-ASCII characters are also escaped, e.g. "é" becomes "%C3%A9".
		return tempURI.toASCIIString();
	}

	/**
	 * Converts a workspace or repository URI into a path.
	 * 
	 * @return "/path/to/file" from the URI "work:/path/to/file"
	 */
	public static String makePathFromURIString(String uriString) {
		// Throws IllegalArgumentException on bad syntax. getPath drops the query and undoes
		// escaping, e.g. "sdd:/a%20b?version=2" gives "/a b".
		URI tempURI = URI.create(uriString);
		return tempURI.getPath();
	}

	/**
	 * Converts a repository path into a URI string with a null version
	 * parameter using the "sdd" scheme.
	 * 
	 * @return "sdd:"+path where the path variable is the parameter in for
	 *         this method.
	 */
	public static String makeRepositoryURIStringFromPath(String path) {
		return makeRepositoryURIStringFromPathAndVersionLabel(path, null);
	}

	/**
	 * Converts a set of parameters (path and version name) into a URI.
	 * 
	 * @return "sdd:"+path+"?version="+versionLabel where path is the path
	 *         parameter in for this method and versionLabel is the version
	 *         parameter passed in for the method.
	 */
	public static String makeRepositoryURIStringFromPathAndVersionLabel(String path, String versionLabel) {
		assertPathIsLegal(path);
		String query = null;
		// An empty label is treated like null, so no query is added.
		if (versionLabel != null && versionLabel.length() > 0) {
			// The label is not escaped here. The URI constructor quotes illegal characters, but
			// '&' and '=' pass through unchanged.
			query = "version=" + versionLabel;
		}
		URI tempURI = null;
		try {
			tempURI = new URI(SCHEME_REPOSITORY, null, null, -1, path, query, null);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException("Provided path is malformed or contains illegal characters:  " + path);
		}
		return tempURI.toASCIIString();
	}

	/**
	 * Asserts whether or not the input version label is legal (non-null, with a
	 * length of at least one).
	 */
	public static void assertVersionLabelIsLegal(String versionLabel) {
		if (versionLabel == null || versionLabel.length() < 1) {
			throw new IllegalArgumentException("Version label must be non-null and have a value.");
		}
	}

	/**
	 * Determines whether or not the specified path is a target that can be
	 * deleted.
	 * 
	 * @param path
	 *            The destination path to determine if is valid to delete.
	 * 
	 * @return true if the path is not a valid delete target.
	 */
	public static boolean pathIsIllegalDeleteTarget(String path) {
		// Returns true when deletion is NOT allowed. "/A" is refused for being too short.
		String[] words = path.split("/|\\\\");
		List<String> pathParts = new ArrayList<String>();
		/* exclude empty space, null and white-space */
		for (String word : words) {
			if (word != null && word.length() > 0) {
				pathParts.add(word.trim());
			}
		}
		/* disallow deleting top level repository directories */
		if (pathParts.size() < 2) {
			logger.debug("Path specified can not be deleted from repository...is too short:  " + path);
			return true;
		}
		/* disallow deleting top level user folders */
		if (pathParts.get(0).equalsIgnoreCase("Users")) {
			if (pathParts.size() == 2) {
				logger.debug("Path specified is a user's whole depot...not allowed!:  " + path);
				return true;
			} else {
				return false;
			}
		}
		/* disable deleting of top level depot */
		if (pathParts.get(pathParts.size() - 1).equals("Files")) {
			int filesCount = 0;
			for (String piece : pathParts) {
				if (piece.equals("Files")) {
					filesCount++;
				}
			}
			if (filesCount == 1) {
				logger.debug("Path specified is a depot and can not be deleted: " + path);
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if a depot is identified by the provided path.
	 * 
	 * @param currPath
	 *            The path to consider.
	 * @return Whether or not the passed in path represents a depot.
	 */
	public static boolean isPathDepot(String currPath) {
		if (currPath == null) {
			return false;
		}
		// can't be a depot if it is not absolute
		if (!currPath.startsWith("/")) {
			return false;
		}
		// "/Users" itself and its direct children are depots
		if (currPath.equals("/Users") || RelativePathUtility.getParentPath(currPath).equals("/Users")) {
			return true;
		}
		// look for suffix and return if false
		if (!currPath.endsWith("/Files")) {
			return false;
		}
		// get parent path
		String parentPath = RelativePathUtility.getParentPath(currPath);
		// paths under a top-level "/Files" folder are not depots
		if (currPath.equals("/Files") || currPath.startsWith("/Files/")) {
			return false;
		}
		// the last segment must be "Files"
		if (RelativePathUtility.getName(currPath).equals("Files")) {
			return true;
		} else {
			if (parentPath.equals("/")) {
				return false;
			} else {
				return false;
			}
		}
	}

	// ENCODE METHODS
	// /////////////////////////////////////////////////////////////////

	/**
	 * URL-encodes the given string as UTF-8.
	 *
	 * @param toEncode
	 *            The string to encode.
	 * @return The encoded string, or null if the input is null.
	 * @throws UnsupportedEncodingException
	 */
	public static String encode(String toEncode) throws UnsupportedEncodingException {
		String rval=null;
		if(toEncode!=null){
			// This is form encoding: a space becomes "+" and '/' becomes "%2F". Use encodePath for
			// paths.
			rval=URLEncoder.encode(toEncode, DEFAULT_ENCODING);
		}
		return rval;
	}

	// DECODE METHODS
	// /////////////////////////////////////////////////
	/**
	 * URL-decodes the given string as UTF-8.
	 *
	 * @param toDecode
	 *            The string to decode.
	 * @return The decoded string, or null if the input is null.
	 * @throws UnsupportedEncodingException
	 */
	public static String decode(String toDecode) throws UnsupportedEncodingException {
		String rval=null;
		if(toDecode!=null){
			// A '+' decodes to a space, mirroring encode.
			rval=URLDecoder.decode(toDecode, DEFAULT_ENCODING);
		}
		return rval;
	}
	
	
	public static String encodePath(String toEncode) throws UnsupportedEncodingException {
		String rval=null;
		if(toEncode!=null){
			// Keeps '/' and encodes a space as "%20", unlike encode.
			rval = UriUtils.encodePath(toEncode, DEFAULT_ENCODING);
		}
		return rval;
	}
	
}
