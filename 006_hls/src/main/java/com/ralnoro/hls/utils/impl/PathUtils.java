package com.ralnoro.hls.utils.impl;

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

/**
 * This class has utility methods for managing stored path URI schemes and some 
 * other common/assorted path related things (like encoding/decoding).
 */
public class PathUtils {
	
	// Commons logging handle for this class
	private static final Log logger = LogFactory.getLog(PathUtils.class);
	
	// The scheme to use for workspace stored references
	public static final String SCHEME_WORKSPACE = "work";
	
	// The scheme to use for repository stored references
	public static final String SCHEME_REPOSITORY = "sdd";
	
	// The character encoding used for URL encoding and decoding
	private static final String DEFAULT_ENCODING = "UTF-8";
	
	/**
	 * Given a workspace path, this method returns a legal, stored reference
	 * workspace URI representation of that path.
	 * 
	 * @param path 	The workspace path to a literal or file container
	 * @return String The workspace URI String for the path.  
	 */
	static public String makeWorkspaceURIStringFromPath(String path) {
		
		// validate the workspace path to ensure that it is valid
		assertPathIsLegal(path);
		
		// use the URI class to construct a legal uri string
		URI tempURI = null;
		try {
			// With a scheme given, this constructor rejects a path that doesn't start with '/', so
			// relative paths end up in the catch below. Characters not legal in a path are quoted
			// and toASCIIString escapes non-ASCII ones. For example, "/a b" becomes "work:/a%20b".
			tempURI = new URI(PathUtils.SCHEME_WORKSPACE, null, null, -1, path, null, null);
		}
		catch(URISyntaxException e) {
			throw new IllegalArgumentException("Provided path is malformed or contains illegal characters:  " + path);
		}
		
		// return the String representation of the workspace URI
		return tempURI.toASCIIString();
		
	}
	
	/**
	 * Returns the decoded path component of the given URI string.
	 * 
	 * @param uriString String containing a path embedded inside a URI string.
	 * @return String The path found in the URI string.
	 */
	static public String makePathFromURIString(String uriString) {
		
        // Malformed input throws IllegalArgumentException and null throws NullPointerException.
        // getPath decodes and drops any query, so "sdd:/a%20b?version=2" gives "/a b". An opaque
        // URI such as "work:abc" gives null.
        URI tempURI = URI.create(uriString);
        return tempURI.getPath();
        
	}
	
	/**
	 * Given a repository (sdd://) path, this method returns a legal, stored reference
	 * repository URI representation of that path.
	 * 
	 * @param path The repository path to a literal or file container
	 * @return String The repository URI String for the path.  
	 */
	static public String makeRepositoryURIStringFromPath(String path) {
	
		return PathUtils.makeRepositoryURIStringFromPathAndVersionLabel(path, null);
		
	}
	
	/**
	 * Given a repository (sdd://) path, and an optional version label, this method returns a legal, stored reference
	 * repository URI representation of that path. If versionLabel is non-null and non-empty it will be used as the query for the URI.
	 * 
	 * @param path The repository path to a literal or file container
	 * @param versionLabel - SDD version.
	 * @return String The repository URI String for the path.  
	 */
	static public String makeRepositoryURIStringFromPathAndVersionLabel(String path, String versionLabel) {
		
		// validate the repository path to ensure that it is valid
		assertPathIsLegal(path);
		
		String query = null;
		// An empty label is treated like null and adds no query.
		if (null != versionLabel && versionLabel.length() > 0) {
			// '=' and '&' are legal in a query and are not escaped. A label containing them
			// changes how the query reads. For example, path "/a" with label "1.2" gives
			// "sdd:/a?version=1.2".
			query = "version=" + versionLabel;
		}
		
		// use the URI class to construct a legal uri string
		URI tempURI = null;
		try {
			tempURI = new URI(PathUtils.SCHEME_REPOSITORY, null, null, -1, path, query, null);
		}
		catch(URISyntaxException e) {
			throw new IllegalArgumentException("Provided path is malformed or contains illegal characters:  " + path);
		}
		
		// return the String representation of the repository URI
		return tempURI.toASCIIString();
		
	}
	
	/**
	 * Tests whether a verison label is valid. We assume anything that is non-null and has length >= 1 labels a valid version
	 * label. Throw IllegalArgumentException if test fails.
	 * 
	 * @param versionLabel - SDD version label.
	 * 
	 */
	static public void assertVersionLabelIsLegal(String versionLabel) {
		// There is no trim, so a label of only spaces passes.
		if(null != versionLabel && versionLabel.length() >= 1) 
			return;
		throw new IllegalArgumentException("Version label must be non-null and have a value.");
	}
	
	/**
	 * Tests whether a repository path is valid. A path is valid if it is non-null, has length >= 1
	 * and none of its folder or file names begins with a '.' character.
	 * Throw IllegalArgumentException or IllegalPathException if test fails
	 *
	 * @param path - absolute SDD path.
	 */
	static public void assertRepositoryPathIsLegal(String path) {
		// Use most generic test we have at the time. 
		assertPathIsLegal(path);
	}

	/**
	 * Tests whether a workspace path is valid. A path is valid if it is non-null, has length >= 1
	 * and none of its folder or file names begins with a '.' character.
	 * Throw IllegalArgumentException or IllegalPathException if test fails
	 *
	 * @param path - absolute work path.
	 */
	static public void assertWorkspacePathIsLegal(String path) {
		// Use most generic test we have at the time. 
		assertPathIsLegal(path);
	}

	/**
	 * Tests whether a given workspace path is legal.  
	 *
	 * @param path - the path to legality test.
	 *            Throw IllegalArgumentException if the input is null and/or has no length.
	 *            Throw IllegalPathException if any directory 
	 *             or file names in path 
	 *             contains a '.' character at the beginning of the name.
	 * 
	 */
	static private void assertPathIsLegal(String path) {
		
		// There is no trim here either, so " " is accepted as a path.
		if (null == path || path.length() < 1) {
			throw new IllegalArgumentException("Path must be non-null and have a value.");
		}
		
		// The regex splits on '/' or a single backslash. Leading or doubled separators produce
		// empty names, which pass the check below.
		String[] words = path.split("/|\\\\");
		for (String word : words) {
			// This rejects ".", ".." and hidden names like ".x". " .x" passes because names are
			// not trimmed.
			if (word.startsWith(".")) {
				throw new IllegalPathException("Folder and file names can not begin with a '.' character: " + path);
			}
		}
		
	}
	
	/**
	 * We define rules to disallow some Depot-level or user-level deletions because we deem 
	 * the intended results too destrusctive.  Current implementation disallows deleting 
	 * any user's entire depot or a depot's 'Files' folder.
	 *  
	 * This is not a validation of the path by the usual rules.  This only checks 
	 * for disallowed deletes.
	 * 
	 * @param path - a path to some SDD resource.
	 *
	 * @return boolean 
	 *             true if the path is considered an illegal delete target.
	 *             false otherwise.
	 * 
	 * Business rule:  
	 * 1) don't allow deletion of '/Users/<user>' or of paths with fewer than two parts.
	 * 2) outside of '/Users', don't allow deletion of a path ending in 'Files' 
	 *    when it is the only 'Files' part of the path.
	 */
	public static boolean pathIsIllegalDeleteTarget(String path) {
		
		// A null path throws NullPointerException rather than returning true.
		String[] words = path.split("/|\\\\");
		
		List<String> pathParts = new ArrayList<String>();
		for (String word : words) {
			// Empty names are dropped and the rest trimmed, so "/Users/x", "Users\\x//" and "/
			// Users /x" all give two parts.
			if (null != word && word.length() > 0) {
				pathParts.add(word.trim());
			}
		}
		
		// "/" or "/Depot" is refused.
		if (pathParts.size() < 2) {
			logger.debug("Path specified can not be deleted from repository...is too short:  " + path);
			return true;
		}
		
		// check business rule #1
		if (pathParts.get(0).equalsIgnoreCase("Users")) {
			// The rule here allows delete of objects in a user's depot, 
			// but doesn't allow the depot itself to be deleted.
			if (pathParts.size() == 2) {
				logger.debug("Path specified is a user's whole depot...not allowed!:  " + path);
				return true;
			}
			// Anything deeper under Users is allowed, including "/Users/x/Files".
			return false;
		}

		// check business rule #2
		if (pathParts.get(pathParts.size() -1).equals("Files")) {
			int filesCount = 0;
			for (String piece : pathParts) {
				if (piece.equals("Files")) {
					filesCount += 1;
				}
			}
			// "/Depot/Files" and "/Depot/Sub/Files" are refused. "/Depot/Files/Sub/Files" has two
			// "Files" parts and is allowed.
			if (filesCount == 1) {
				logger.debug("Path specified is a depot and can not be deleted: " + path);
				return true;
			}
		}
				
		// no disallow rules were violated
		return false;
	}
	
	/**
	 * Tests whether a given local file path is of the proper form and is can be
	 * created and written to.
	 * 
	 * @param localFilePath The local file path to be tested for existance.
	 */
	public static void assertLocalFilePathIsLegal(String localFilePath) {
		
		File newFile = new File(localFilePath);
		// An existing file passes without any check that it can be written.
		if(newFile.exists()) {
			if(newFile.isDirectory())
				throw new IllegalPathException("Local folder path was provided when a local file path was required.");
		}
		else {
			// didn't exist, make sure we can create it
			if(!PathUtils.localFileIsCreatable(localFilePath))
				throw new IllegalPathException("Can not create local file " + localFilePath);
		}
		
	}
	
	/**
	 * Tests whether a given local file path is creatable, by parent directories
	 * permissions and the operating system's ability to open the file for writting.
	 * Missing parent directories are created; the tested file is deleted afterwards.
	 * 
	 * @param localFilePath The local file path to be tested
	 * @return true if the file could be opened for writing, false otherwise
	 */
	public static boolean localFileIsCreatable(String localFilePath) {
		
		File targetFile = new File(localFilePath);

		// the native FileOutputStream class can throw random exceptions - should handle them all
		File parentFile = targetFile.getParentFile();
		// A parent directory that can't be created throws instead of returning false. Directories
		// made here are left in place even when the method returns false.
		if(null != parentFile && !parentFile.exists() && !parentFile.mkdirs()) {
			throw new IllegalPathException("Could not create parent directories: " + localFilePath);
		}

		FileOutputStream fos = null;
		try {
			// Opening the stream truncates the file if it exists, and the finally block deletes
			// whatever is at the path. localFileIsWritable only calls this when the path does not
			// exist.
			fos  = new FileOutputStream(targetFile);
			return true;
		}
		catch (Throwable t) {
			logger.error("Could not open specified output file for writing.", t);
			return false;
		}
		finally {
			if(null != fos) {
				try {
					fos.close();
				}
				catch (Throwable t2) { /* do nothing */ }
			}
			// always delete the file
			targetFile.delete();
		}
	}
	
	/**
	 * Returns true if the local file path is writeable. Use this when overwriting a file
	 * localFileIsCreatable() is used when opening a file that doesn't exist yet.
	 * 
	 * @param localFilePath The local file path to be tested
	 * @return true if the file can be written or created, false otherwise
	 */
	public static boolean localFileIsWritable(String localFilePath) {
		
		File targetFile = new File(localFilePath);
		if (targetFile.exists()) {
			return targetFile.canWrite();
		}
		return localFileIsCreatable(localFilePath);
	}
	
	/**
	 * Wrapper for the native url encoding method that encodes using UTF-8.
	 * @param toEncode the string to encode
	 * @return the encoded string, or null if toEncode is null
	 * @throws UnsupportedEncodingException 
	 */
	public static String encode(String toEncode) throws UnsupportedEncodingException {
		String rval = null;
		if (null != toEncode) {
			// This uses form encoding: a space becomes "+" and '/' becomes "%2F". That is unlike
			// encodePath.
			rval = URLEncoder.encode(toEncode, PathUtils.DEFAULT_ENCODING);
		}
		return rval;
	}
	
	/**
	 * Wrapper for the native url decoding method that decodes using UTF-8.
	 * @param toDecode the string to decode
	 * @return the decoded string, or null if toDecode is null
	 * @throws UnsupportedEncodingException 
	 */
	public static String decode(String toDecode) throws UnsupportedEncodingException {
		String rval = null;
		if (null != toDecode) {
			// "+" decodes to a space, so only strings encoded by encode round-trip here.
			rval = URLDecoder.decode(toDecode, PathUtils.DEFAULT_ENCODING);
		}
		return rval;
	}
	
	/**
	 * Wrapper for the Spring web UriUtils.encodePath method using UTF-8.
	 * 
	 * @param toEncode the path to encode
	 * @return the encoded path, or null if toEncode is null
	 * @throws UnsupportedEncodingException 
	 */
	public static String encodePath(String toEncode) throws UnsupportedEncodingException {
		String rval = null;
		if (null != toEncode) {
			// '/' is kept and a space becomes "%20", which keeps the path segments intact.
			rval = UriUtils.encodePath(toEncode, DEFAULT_ENCODING);
		}
		return rval;
	}	
	
}
