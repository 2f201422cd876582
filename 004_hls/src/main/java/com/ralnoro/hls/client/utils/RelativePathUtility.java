package com.ralnoro.hls.client.utils;

import java.util.regex.Pattern;

import org.springframework.util.Assert;

/**
 * This class provides utility methods having to do with finding relative paths
 * for resources in SAS.
 */
public abstract class RelativePathUtility {
	
	/** Path separator */
	private static final String SEPERATOR = "/";
	
	/**
	 * Returns the relative path from the base path to the give absolute path.
	 * For example, if the base path is <code>/SASEnvironment/Apps/dmd</code>
	 * and the absolute path is <code>/sas/test/testing.txt</code>, this method
	 * will return the path <code>../../../sas/test/testing.txt</code>
	 * 
	 * @param basePath the base path/context for resource that the relative path
	 * will be relative to
	 * @param absolutePath the resource's path to get the relative path for
	 * @return the relative path for the given resource path from the base path
	 */
	public static String getRelativePath(String basePath, String absolutePath) {
		Assert.hasText(basePath, "Base path is required to get the relative path.");
		Assert.hasText(absolutePath, "Absolute path is required to get the relative path.");
		
		//find the base uri and add "../" to the relative path until we reach the base
		String tempBasePath = basePath;
		String dots = "";
		String relative = absolutePath;
		
		// Folder-aware prefix test: base /a/b with absolute /a/b/c.txt yields ./c.txt.
		if(isWithin(absolutePath, basePath)) {
			//simply replace the leading base path with "." to get the relative path
			relative = absolutePath.replaceFirst(Pattern.quote(basePath), ".");
		} else {
			//need to dynamically generate relative path via "../" which is a lot harder
			while(tempBasePath.indexOf(SEPERATOR) != -1) {
				// One ../ per level climbed. If the separators run out before any ancestor
				// prefixes the absolute path, the absolute path is returned as is.
				dots += "../";
				
				tempBasePath = getParentPath(tempBasePath);
				
				//if last character is '/' then take it off
				if(tempBasePath.charAt(tempBasePath.length()-1) == '/') {
					// Root / becomes the empty string, which prefixes any path beginning with /, so
					// the climb stops at root at the latest.
					tempBasePath = tempBasePath.substring(0, tempBasePath.length()-1);
				}
				
				//if absolute path starts with the parent temp base uri, then we are correct 
				if(isWithin(absolutePath, tempBasePath)) {
					// The +1 skips the separator after the ancestor. For a base two levels deep,
					// /sas/x.txt becomes ../../sas/x.txt.
					relative = dots + (absolutePath.length() > tempBasePath.length() ? absolutePath.substring(tempBasePath.length() + 1) : "");
					break;
				}
			}
		}
		
		//see if relative path is specified in the standard form ./ ../ or /
		if(!relative.startsWith("/") && !relative.startsWith("./") && !relative.startsWith("../")) {
			relative = "./" + relative;
		}
		
		return relative;
	}
	
	private static boolean isWithin(String path, String prefix) {
		return path.startsWith(prefix) && (path.length() == prefix.length()
				|| prefix.endsWith(SEPERATOR) || path.charAt(prefix.length()) == '/');
	}
	
	private static String getParentPath(String path) {		
        if(path == null)
            return null;
        
        int index = path.lastIndexOf("/");
        String parent = null;
        
        // A one-character or separator-free path gives "", /a gives /, and /a/b gives /a.
        if(path.length() == 1 || index < 0){
            parent = "";
        } else if(index == 0){
            parent = "/";
        } else {
            parent = path.substring(0, index);
        }
        
        return parent;
	}
}
