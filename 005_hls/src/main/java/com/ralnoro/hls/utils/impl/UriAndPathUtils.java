package com.ralnoro.hls.utils.impl;

import java.net.URI;
import java.net.URISyntaxException;

public abstract class UriAndPathUtils {

	public final static String DEFAULT_URI_ENCODING = "UTF-8";
	public final static String URI_QUERY_PARAMETER_IDENTIFIER = "id";
	public final static String URI_QUERY_PARAMETER_VERSION = "version";
	public final static String SDD_SCHEME = "sdd://";
	public final static String WORKSPACE_SCHEME = "work://";
	
	/**
	 * Convert URI to path
	 */
	public static String getPath(String uriString){
		URI u = toURI(uriString);
		String path = u.getPath();
		return path;
	}

	/**
	 * Get the version identifier from a URI string.
	 * 
	 * @param uri
	 *            The URI which contains the version.
	 * @return The version identifier.
	 */
	public static String getVersion(String uri) {
		String ret = null;

		// The search starts at the last '/', so only a query after it counts. The +2 skips the
		// leading '?' or '&' and the '='. After a '?' the value runs to the next '&' or the end, e.g.
		// "sdd:/a?version=3" gives "3".
		if (uri.lastIndexOf("/") == uri.length() - 1) {
			return null;
		} else if (uri.indexOf("?" + UriAndPathUtils.URI_QUERY_PARAMETER_VERSION, uri.lastIndexOf("/")) != -1) {
			ret = uri
					.substring(uri.indexOf("?"
							+ UriAndPathUtils.URI_QUERY_PARAMETER_VERSION,
							uri.lastIndexOf("/"))
							+ UriAndPathUtils.URI_QUERY_PARAMETER_VERSION
									.length() + 2);
			if (ret.indexOf("&") != -1) ret = ret.substring(0, ret.indexOf("&"));
		} else if (uri.indexOf("&" + UriAndPathUtils.URI_QUERY_PARAMETER_VERSION, uri.lastIndexOf("/")) != -1) {
			ret = uri
					.substring(uri.indexOf("&"
							+ UriAndPathUtils.URI_QUERY_PARAMETER_VERSION,
							uri.lastIndexOf("/"))
							+ UriAndPathUtils.URI_QUERY_PARAMETER_VERSION
									.length() + 2);
		}
		return ret;
	}
	

	/**
	 * Get the id identifier from a URI string.
	 * 
	 * @param uri
	 *            The URI which contains the id identifier.
	 * @return The id identifier.
	 */
	public static String getId(String uri) {
		String ret = null;

		if (uri.lastIndexOf("/") == uri.length() - 1) {
			return null;
		} else if (uri.indexOf("?" + UriAndPathUtils.URI_QUERY_PARAMETER_IDENTIFIER, uri.lastIndexOf("/")) != -1) {
			// When an '&' follows, the id ends there, e.g. "sdd:/a?id=7&version=2" gives "7".
			if (uri.lastIndexOf("&") > uri.indexOf("?"+UriAndPathUtils.URI_QUERY_PARAMETER_IDENTIFIER)){
				ret = uri
						.substring(uri.indexOf("?"
								+ UriAndPathUtils.URI_QUERY_PARAMETER_IDENTIFIER,
								uri.lastIndexOf("/"))
								+ UriAndPathUtils.URI_QUERY_PARAMETER_IDENTIFIER
										.length() + 2,
								(uri.lastIndexOf("&") > -1)? uri.lastIndexOf("&") : uri.length());
			} else{
				ret = uri
						.substring(uri.indexOf("?"
								+ UriAndPathUtils.URI_QUERY_PARAMETER_IDENTIFIER,
								uri.lastIndexOf("/"))
								+ UriAndPathUtils.URI_QUERY_PARAMETER_IDENTIFIER
										.length() + 2,
								uri.length());
			}
		} else if (uri.indexOf("&" + UriAndPathUtils.URI_QUERY_PARAMETER_IDENTIFIER, uri.lastIndexOf("/")) != -1) {
			ret = uri
					.substring(uri.indexOf("&"
							+ UriAndPathUtils.URI_QUERY_PARAMETER_IDENTIFIER,
							uri.lastIndexOf("/"))
							+ UriAndPathUtils.URI_QUERY_PARAMETER_IDENTIFIER
									.length() + 2);
		}
		return ret;
	}

	
	/**
	 * Is workspace uri string
	 */
	public static boolean isUriStringToWorkspace(String uriString){
		// This is a case-insensitive prefix test; no scheme separator is required.
		return uriString.toLowerCase().startsWith("work");
	}
	
	/**
	 * Is repository uri string
	 */
	public static boolean isUriStringToRepository(String uriString){
		return uriString.toLowerCase().startsWith("sdd");
	}
	
	
	/**
	 * Convert url string to URI
	 */
	public static URI toURI(String uri) {
		return toURI(uri, false);
	}

	public static URI toURI(String uri, boolean noExceptions) {
		try{
			return new URI(uri);
		} catch (URISyntaxException e) {
			// With noExceptions set, bad syntax yields null instead of throwing.
			if (noExceptions == true){
				return null;
			} else{
				throw new IllegalArgumentException("URI syntax is invalid [" + uri + "]",e);
			}
		}
	}
	
	public static String makeWorkspaceUri(String path){
		// The path is not escaped, so a space makes a later toURI call throw.
		return WORKSPACE_SCHEME + path;
	}
	
	public static String makeRepositoryUri(String path, String version){
		String ret = SDD_SCHEME + path;
		if (version != null && version.length() > 0){
			ret += "?" + UriAndPathUtils.URI_QUERY_PARAMETER_VERSION + "=" + version;
		}
		return ret;
	}
	
	public static Boolean isWorkspaceFile(String uri) {
		// Case-sensitive. Throws StringIndexOutOfBoundsException when the uri is shorter than the
		// prefix.
		return (uri.substring(0, WORKSPACE_SCHEME.length()).equals(WORKSPACE_SCHEME));
	}
	
	public static Boolean isRepositoryFile(String uri) {
		return (uri.substring(0, SDD_SCHEME.length()).equals(SDD_SCHEME));
	}
} // End UriAndPathUtils class
