/*
 * Workspace operations for callers: each method checks its path arguments with PathUtils, then
 * hands the work to one of two injected services. ServerWorkspaceResourceService handles folders,
 * lookups, existence, listing, deletion and copying. FileResourceService moves file content in and
 * out, addressed by a URI string built from the workspace path. Both setters are @Required, so
 * Spring must inject both before any operation runs. ResourceNotFoundException from the content
 * layer is turned into WorkspaceResourceNotFoundException, and copy adds its own checks against
 * copying a resource onto itself or into its own subtree.
 */
package com.ralnoro.hls.resource.workspace.impl;

import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.commons.resource.workspace.ServerWorkspaceResourceService;
import com.ralnoro.hls.commons.utils.PathUtils;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.impl.FileResourceService;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceVersioningException;
import com.ralnoro.hls.resource.workspace.WorkspaceFile;
import com.ralnoro.hls.resource.workspace.WorkspaceFolder;
import com.ralnoro.hls.resource.workspace.WorkspaceResource;
import com.ralnoro.hls.resource.workspace.WorkspaceResourceService;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceCopyException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceDeleteException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceExistsException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;

import java.io.IOException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Required;

/**
 * The <code>WorkspaceResourceService</code> implementation..<p>
 * The following identifies the super classes and interfaces of the class.
 * <pre>
 *   <code>WorkspaceResourceService</code> active workspace file system.
 * 
 * </pre><p>
 */
public class WorkspaceResourceServiceImpl implements WorkspaceResourceService
	{
	// a logger for this class
	protected static final Log logger =
		LogFactory.getLog (WorkspaceResourceServiceImpl.class);
	
	// the file resource service
	protected FileResourceService m_fileResourceService = null;
	
	// The workspace resource service.
	protected ServerWorkspaceResourceService m_resourceService = null;
	
	// the current user's ID
	protected String m_currentUserID = null;

	/**
	 * @param fileResourceService The m_fileResourceService to set.
	 */
	@Required
	public void setFileResourceService (FileResourceService fileResourceService)
		{
		// Content operations go through this service: createFile, downloadFile and
		// updateFileContents.
		m_fileResourceService = fileResourceService;
		}
	
	/**
	 * @param resourceService The m_resourceService to set.
	 */
	@Required
	public void setServerWorkspaceResourceService (ServerWorkspaceResourceService resourceService)
		{
		// Every operation that does not move file content is delegated here, along with the type
		// lookups that downloadFile and getChildren do first.
		m_resourceService = resourceService;
		}
	
	/**
	 * Only the path is checked here; the createParentFolders flag is passed through unchanged, so
	 * the server service decides what happens when a parent is missing.
	 */
	public WorkspaceFolder createFolder (String path, boolean createParentFolders) throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException
		{
		logger.debug ("Entering createContainer - path=" + path + " and createParents=" + createParentFolders);
		PathUtils.assertWorkspacePathIsLegal (path);
		return m_resourceService.createWorkspaceFolder (path, createParentFolders);
		}
	
	public WorkspaceFile createFile (String path, String localFilePath, boolean createParentFolders) throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, IOException
		{
		logger.debug ("Entering createFile - path=" + path);
		// A null or empty local path is rejected before either path is checked for legality.
		if (localFilePath == null || localFilePath.length() < 1)
			{throw new IllegalArgumentException ("Local file path must be specifiedl.");}
		
		PathUtils.assertLocalFilePathIsLegal (localFilePath);
		PathUtils.assertWorkspacePathIsLegal (path);
		// The file is created through the content service rather than the workspace service,
		// because it has to carry the local file's bytes.
		return m_fileResourceService.createWorkspaceFile (path, localFilePath, createParentFolders);
		}
	
	/**
	 * Unlike downloadFile and getChildren there is no file-or-folder check, so either kind of path
	 * is passed on.
	 */
	public void delete (String path) throws WorkspaceResourceNotFoundException, WorkspaceResourceDeleteException
		{
		logger.debug ("Entering deleteResource  for " + path);
		PathUtils.assertWorkspacePathIsLegal (path);
		m_resourceService.delete (path);
		
		logger.debug ("deleteResource complete.");
		}
	
	public void downloadFile (String path, String outputFilePath) throws WorkspaceResourceNotFoundException, IOException
		{
		logger.debug ("Entering downloadContent - path=" + path + " to file " + outputFilePath);
		if (outputFilePath == null || outputFilePath.length() < 1)
			{throw new IllegalArgumentException ("outputFilePath must be non-null and have a value.");}
		
		PathUtils.assertLocalFilePathIsLegal (outputFilePath);
		PathUtils.assertWorkspacePathIsLegal (path);
		
		try
			{
			// The resource is looked up first so that a folder path fails with
			// IllegalPathException before any content is written to the output file.
			// IllegalPathException is not declared, so it must be unchecked.
			WorkspaceResource source = m_resourceService.getResource (path);
			if (source instanceof WorkspaceFolder)
				{throw new IllegalPathException ("Path must specify a workspace file, not a folder.");}
				
			// The content layer works on URI strings, so the workspace path is converted here. Its
			// not-found exception is rewrapped below, keeping the URI and the message.
			m_fileResourceService.getContents (PathUtils.makeWorkspaceURIStringFromPath (path), outputFilePath);
			}
		catch (ResourceNotFoundException re)
			{throw new WorkspaceResourceNotFoundException (re.getUri(), re.getLocalizedMessage());}
		
		logger.debug ("downloadContent complete.");
		}
	
	/**
	 * Absence is reported through the boolean result, since no checked exception is declared.
	 */
	public boolean exists (String path)
		{
		logger.debug ("Entering exists - path=" + path);
		PathUtils.assertWorkspacePathIsLegal (path);
		boolean ret = m_resourceService.exists (path);
		logger.debug ("exists returning " + ret);
		return ret;
		}
	
	public List<WorkspaceResource> getChildren (String parentPath) throws WorkspaceResourceNotFoundException
		{
		logger.debug ("Entering getChildren - path=" + parentPath);
		PathUtils.assertWorkspacePathIsLegal (parentPath);
		// The lookup rejects a file path before listing is attempted. A missing path surfaces as
		// the declared WorkspaceResourceNotFoundException.
		WorkspaceResource source = m_resourceService.getResource (parentPath);
		if (source instanceof WorkspaceFile)
			{throw new IllegalPathException ("Path must specify a workspace folder, not a file.");}
		
		List<WorkspaceResource> ret =  m_resourceService.getChildren (parentPath);
		
		logger.debug ("getChildren complete.");
		return ret;
		}
	
	public WorkspaceResource getResource (String path) throws WorkspaceResourceNotFoundException
		{
		PathUtils.assertWorkspacePathIsLegal (path);
			
		return m_resourceService.getResource (path);
		}
	
	/**
	 * Unlike createFile, this checks the workspace path before the local path.
	 */
	public WorkspaceFile updateFileContents (String path, String localFilePath) throws WorkspaceResourceNotFoundException, IOException
		{
		logger.debug ("Entering uploadContent - path=" + path);
		PathUtils.assertWorkspacePathIsLegal (path);
		if (localFilePath == null || localFilePath.length() < 1)
			{throw new IllegalArgumentException ("Local file path must be specifiedl.");}
		
		PathUtils.assertLocalFilePathIsLegal (localFilePath);
		
		try
			{
			// Content is written first. The file is then read back from the workspace service, so
			// the returned object reflects the state after the write.
			m_fileResourceService.setContents(PathUtils.makeWorkspaceURIStringFromPath (path), localFilePath);
			return m_resourceService.getFile(path);
			}
		catch (ResourceNotFoundException re)
			{throw new WorkspaceResourceNotFoundException (re.getUri(), re.getLocalizedMessage());}
		catch (RepositoryResourceVersioningException rve)
			{
			// Versioning and checkout exceptions are not declared by this method, so they are
			// logged and rethrown unchecked.
			logger.error ("impossible path: " + rve.getLocalizedMessage());
			throw new RuntimeException ("Illegal codepath:  " + rve.getLocalizedMessage());
			}
		catch (RepositoryResourceCheckoutException rve)
			{
			logger.error ("impossible path: " + rve.getLocalizedMessage());
			throw new RuntimeException ("Illegal codepath:  " + rve.getLocalizedMessage());
			}
		}
	
	/**
	 * {@inheritDoc}
	 */
	public WorkspaceResource copy (String sourcePath, String targetPath) throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, WorkspaceResourceCopyException
		{
		PathUtils.assertWorkspacePathIsLegal (sourcePath);
		PathUtils.assertWorkspacePathIsLegal (targetPath);
		
		// This is an exact string comparison, so "/a" and "/a/" do not match here. That pair is
		// caught by the prefix test below instead, because "/a" becomes the prefix "/a/".
		if (targetPath.equals (sourcePath))
			{throw new WorkspaceResourceCopyException (null, "The target of a copy can not be the same as the source.");}
		// This is a prefix test on the raw path strings. Any target whose text begins with the
		// source text followed by a path separator is refused before the server service is asked
		// to copy. The equality test above runs first, so that case gets its own message.
		if (targetPath.startsWith (sourcePath.endsWith ("/") ? sourcePath : sourcePath + "/"))
			{throw new WorkspaceResourceCopyException (null, "The target of a copy can not be a child of the source.");}
		
		// For example, source "/docs" gives the prefix "/docs/". A target of "/docs/x" is refused,
		// while "/docsx" and "/doc" get through to the server copy.
		return m_resourceService.copy (sourcePath, targetPath);
		}
	}
