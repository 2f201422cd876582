package com.ralnoro.lsaf.svcs.core.utils.client;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Encoding and decoding of the path part of resource URIs (e.g. "sdd:///a/b c.sas"), in UTF-8.
 */
public abstract class UriUtils {

	public static final String DEFAULT_ENCODING = "UTF-8";

	/**
	 * Encodes a path for use in a URI: characters not allowed in a path are %-escaped, '/' stays.
	 * For example "/a/b c.sas" gives "/a/b%20c.sas". A null path gives null.
	 */
	public static String encodePath(String path) {
		if (path == null) {
			return null;
		}
		return org.springframework.web.util.UriUtils.encodePath(path, DEFAULT_ENCODING);
	}

	/**
	 * Encodes the path that follows a URI scheme; same rules as encodePath.
	 */
	public static String encodeUri(String path) {
		return encodePath(path);
	}

	/**
	 * Decodes %-escapes; '+' is kept as it is. A null text gives null.
	 */
	public static String decode(String text) {
		if (text == null) {
			return null;
		}
		return org.springframework.web.util.UriUtils.decode(text, DEFAULT_ENCODING);
	}

	/**
	 * Returns the decoded path of a URI string, e.g. "sdd:///a/b%20c.sas?version=1.0" gives
	 * "/a/b c.sas". An invalid URI throws IllegalArgumentException.
	 */
	public static String getPath(String uriString) {
		try {
			return new URI(uriString).getPath();
		}
		catch (URISyntaxException e) {
			throw new IllegalArgumentException("URI syntax is invalid [" + uriString + "]", e);
		}
	}
}
