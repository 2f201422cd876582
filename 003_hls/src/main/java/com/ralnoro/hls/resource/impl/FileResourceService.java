package com.ralnoro.hls.resource.impl;

import com.ralnoro.hls.client.ActionStatus;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceExistsException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceVersioningException;
import com.ralnoro.hls.resource.workspace.WorkspaceFile;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceExistsException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

/**
 * A FileResourceService performs actions like creating a new file, modifying file contents, and uploading/downloading from 
 * both the workspace and repository.
 */
public interface FileResourceService {

  /**
   * Gets the contents for a workspace and repository file, written to the local file at outputFilePath
   */
  void getContents(String path, String outputFilePath) throws ResourceNotFoundException, IOException;

  /**
   * Gets the contents for a workspace and repository file
   */
  void getContents(String path, OutputStream output) throws ResourceNotFoundException, IOException;

  /**
   * Creates a repository file
   */
  RepositoryFile createRepositoryFile(String parentPath, String name, String description, boolean createParents) throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException;

  /**
   * Creates a new version of an existing repository file
   */
  RepositoryFile createVersionedFile(String parentPath, String name, String versionLabel, String description, boolean createParents) throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException;
  
  /**
   * Creates a workspace file
   */
  WorkspaceFile createWorkspaceFile(String parentPath, String name, boolean createParents) throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, IOException;        

  /**
   * Sets the file contents for the repository file
   */
  void setContents(String path, File file) throws ResourceNotFoundException, IOException, RepositoryResourceVersioningException, RepositoryResourceCheckoutException;
  
  /**
   * Sets the file contents for the repository file
   */
  void setContents(String path, String contents) throws ResourceNotFoundException, IOException, RepositoryResourceVersioningException, RepositoryResourceCheckoutException;

  /**
   * Performs an in-place edit, saving contents to the repository, and checking in the file
   */
  void setContentsInPlace(String path, ResourceCheckinSpecification checkinSpec, File file) throws ResourceNotFoundException, IOException, RepositoryResourceVersioningException, RepositoryResourceCheckoutException;

  /**
   * Expands and uploads the specified zip file to the specified parent location in the repository.
   */
  ActionStatus uploadAndExpandInRepository(String fileName, String parentPath, boolean overwrite, ResourceCheckinSpecification checkinSpec, boolean createParents);
  
  /**
   * Expands and uploads the specified zip file to the specified parent location in the workspace.
   */
  ActionStatus uploadAndExpandInWorkspace(String fileName, String parentPath, boolean overwrite);
  
  /** 
   * Downloads and zips the specified {@code paths} from the repository.
   */
  ActionStatus downloadAsZipFromRepository(Set<String> paths, String zipFileName, boolean recursive);

  /** 
   * Downloads and zips the specified {@code paths} from the users Workspace. 
   */
  ActionStatus downloadAsZipFromWorkspace(Set<String> paths, String zipFileName, boolean recursive);
}
