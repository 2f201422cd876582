package com.ralnoro.hls.resource.repository;

import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckinException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCopyException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceDeleteException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceExistsException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceLockException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceMoveException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceRenameException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceUndoCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceUnlockException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceVersioningException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * The service interface that provides access to items in the repository.
 * 
 *
 */
public interface RepositoryResourceService {

    /**
     * Performs a checkin of the specified file resource in the repository.
     * 
     * <pre>
     * {@code
     * 
     * RepositoryResourceService resourceSrvc;
     * String path = "/Folders/MyFolder/MyProgram.sas";
     * String comment = "Revised tolerant joins";
     * 
     * // perform a major version checkin with a custom comment
     * ResourceCheckinSpecification checkinSpec = new ResourceCheckinSpecification( comment, VersionType.MAJOR );
     *
     * resourceSrvc.checkinFileFromWorkspace( path, checkinSpec );
     *
     * }
     * </pre>
     * 
     * @param path The path of the file to checkin to the repository.
     * @param checkinSpec The checkin specification.
     * 
     * @throws RepositoryResourceCheckinException
     * @throws RepositoryResourceNotFoundException
     * @see ResourceCheckinSpecification
     */
    void checkinFileFromWorkspace( String path, ResourceCheckinSpecification checkinSpec ) 
        throws RepositoryResourceCheckinException, RepositoryResourceNotFoundException;
    
    /**
     * Marks file(s) for adds and performs a checkin to the repository. 
     * 
     * <pre>
     * {@code
     * 
     * RepositoryResourceService resourceSrvc;
     * String path = "/Folders/MyFolder/MyProgram.sas";
     * String comment = "Revised tolerant joins";
     * 
     * // perform a major version checkin with a custom comment
     * ResourceCheckinSpecification checkinSpec = new ResourceCheckinSpecification( comment, VersionType.MAJOR );
     *
     * // perform a recursive propagation of add when marking files for adds
     * boolean recursive = true;
     * 
     * resourceSrvc.markForAddAndCheckinFileFromWorkspace( path, recursive, checkinSpec );
     *
     * }
     * </pre>
     *
     * @param path
     * @param recursive
     * @param checkinSpec The checkin specification.
     * 
     * @throws RepositoryResourceCheckinException
     * @throws ResourceNotFoundException
     * @see ResourceCheckinSpecification
     */
    void markForAddAndCheckinFileFromWorkspace( String path, boolean recursive, ResourceCheckinSpecification checkinSpec )
        throws RepositoryResourceCheckinException, ResourceNotFoundException;
    
    /**
     * Performs a checkout of a file.
     * 
     * <pre>
     * {@code
     * 
     * RepositoryResourceService resourceSrvc;
     * String path = "/Folders/MyFolder/MyProgram.sas";
     * 
     * // perform a checkout
     * resourceSrvc.checkoutFileToWorkspace( path );
     * 
     * }
     * </pre>
     * 
     * @throws RepositoryResourceCheckoutException
     * @throws RepositoryResourceNotFoundException
     */
    void checkoutFileToWorkspace( String path ) throws RepositoryResourceCheckoutException, RepositoryResourceNotFoundException;
    
    /**
     * Performs a checkout of a file and downloads contents to the specified download directory.
     * 
     * <pre>
     * {@code
     * 
     * RepositoryResourceService resourceSrvc;
     * String path = "/Folders/MyFolder/MyProgram.sas";
     * String workSpacePath = "C:\Users\myworkspace";
     * 
     * // perform a checkout
     * resourceSrvc.checkoutFileToWorkspaceAndDownload( path, workSpacePath );
     * 
     * }
     * </pre>
     * 
     * @throws RepositoryResourceNotFoundException 
     * @throws RepositoryResourceCheckoutException 
     * @throws WorkspaceResourceNotFoundException 
     * @throws IOException 
     */
    void checkoutFileToWorkspaceAndDownload( String path, String workSpacePath ) throws RepositoryResourceNotFoundException, RepositoryResourceCheckoutException, WorkspaceResourceNotFoundException, IOException;
    
    /**
     * Copies a file or folder to the specified target path in repository.
     * 
     * @param sourceFilePath The source repository path of the file/folder that is to be copied.
     * @param targetFilePath The repository target directory path.
     * @return the copied file/folder information.
     * @exception RepositoryResourceNotFoundException
     * @exception RepositoryResourceCopyException
     * @exception RepositoryResourceExistsException
     */
    RepositoryResource copy( String sourceFilePath, String targetFilePath ) 
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, RepositoryResourceCopyException;

    /**
     * Moves a files or folder to the specified target path in the repository. 
     * 
     * @param sourceFilePath The source repository path of the file/folder that is to be moved.
     * @param targetFilePath The repository target directory path.
     * @return the moved file/folder information.
     * @exception RepositoryResourceNotFoundException
     * @exception RepositoryResourceMoveException
     * @exception RepositoryResourceExistsException
     */
    RepositoryResource move( String sourceFilePath, String targetFilePath ) 
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, RepositoryResourceMoveException;

    /**
     * Creates a folder with the specified folder path.
     * 
     * @param folderPath the folder path to create
     * @param createMissingParents true to create missing parents along the folder path. False otherwise
     * @return the created folder.
     * @exception RepositoryResourceExistsException Thrown if the folder path already exists in the repository.
     */
    RepositoryFolder createFolder( String folderPath, boolean createMissingParents ) 
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException;

    /**
     * Creates a file in the repository.
     * 
     * @param filePath The path of the file to create in the repository
     * @param contentType An Internet media type (content type) that specifies the 
     *        format of the file contents. The string must conform to the following
     *        format: <major type>/<subtype>;attribute=value, for example, "text/plain".
     * @param localPath The full path of the file residing in the local workspace to be copied into the repository.
     * @param createMissingParents true to create any missing parents in the specified resource path. false otherwise
     * @return a representation of the repository file.
     * 
     * @exception RepositoryResourceNotFoundException
     * @exception RepositoryResourceExistsException
     * @exception IOException
     */
    RepositoryFile createFile( String filePath, String contentType, String localPath, boolean createMissingParents )
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException;

    
    /**
     * Creates a versioned file in the repository.
     * 
     * @param filePath The path of the file to create in the repository
     * @param contentType An Internet media type (content type) that specifies the 
     *        format of the file contents. The string must conform to the following
     *        format: <major type>/<subtype>;attribute=value, for example, "text/plain".
     *        This method tries to create the file first and then updates the content
     *        for this file. The file is checked in and has a version of 1.n.
     * @param localPath The full path of the file residing in the local workspace to be copied into the repository.
     * @param creationComment The checkin comment to associate with the creation of the versioned file.
     * @param createMissingParents true to create any missing parents in the specified resource path. false otherwise
     * @return a representation of the repository file.
     * 
     * @exception RepositoryResourceNotFoundException
     * @exception RepositoryResourceExistsException
     * @exception IOException
     */
    RepositoryFile createVersionedFile( String filePath, String contentType, String localPath, String creationComment, boolean createMissingParents )
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException;

    /**
     * Disables versioning on the specified file.
     * 
     * @param filePath the file path whose versioning should be disabled
     * @param retentionText the optional retention metadata text to associate with this action
     * @return the specified file after its versioning was disabled.
     * @throws RepositoryResourceNotFoundException
     * @throws RepositoryResourceVersioningException
     */
    RepositoryFile disableVersioningOnFile( String filePath, String retentionText )
        throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException;
    
    /**
     * Downloads a file resource version.
     * 
     * @param resourcePath The file resource path.
     * @param version The file resource version.
     * @param downloadPath the download path location.
     * 
     * @throws RepositoryResourceNotFoundException 
     * @throws IOException
     */
    void downloadFile( String resourcePath, String version, String downloadPath ) throws RepositoryResourceNotFoundException, IOException;
    
    /**
     * Deletes the object at the specified path.
     * 
     * @param path The object path.
     * @throws RepositoryResourceDeleteException
     * @throws RepositoryResourceNotFoundException
     */
    void delete( String path ) throws RepositoryResourceNotFoundException, RepositoryResourceDeleteException;
    
    /**
     * Enables versioning on the specified repository object.
     * 
     * @param path The repository resource path.
     * @param descr The description for this version of the file.
     * @param creationComment The checkin comment to associate with the creation of the versioned file.
     * @return The repository file.
     * 
     * @throws RepositoryResourceVersioningException
     * @throws RepositoryResourceNotFoundException
     */
    RepositoryFile enableVersioningOnFile( String path, String descr, String creationComment )
        throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException;
    
    /**
     * Returns true if a resource with the specified path exists, false otherwise.
     *
     * @param path the resource path
     * @return true if a resource with the specified path exists, false otherwise
     */
    boolean exists( String path );
    
    /**
     * Gets the resources that belong to the folder with the specified resource path.
     * 
     * @param path The folder resource path.
     * @return The children resources.
     * @exception RepositoryResourceNotFoundException if a resource does not exist with the specified {@code path}.
     */
    List<RepositoryResource> getChildren( String path ) throws RepositoryResourceNotFoundException;

    /**
     * Gets the repository resource information at the specified path.
     * 
     * @param path The resource path to retrieve.
     * @return The repository resource information.
     */
    RepositoryResource getResource( String path ) throws RepositoryResourceNotFoundException;
    
    /**
     * Gets the file version information for the specified file and version
     * 
     * @param path The file path
     * @param version The file version
     * @return the RepositoryFile information
     * @throws RepositoryResourceNotFoundException
     */
    RepositoryFile getFileVersion( String path, String version ) throws RepositoryResourceNotFoundException;
    
    /**
     * Gets all the version labels for the specified repository resource.
     *
     * @param path The resource path.
     * @return the list of version labels.
     * @throws RepositoryResourceNotFoundException
     * @throws RepositoryResourceVersioningException
     */
    List<String> getVersionLabels( String path ) throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException;
    
    /**
     * Gets all the versions of the specified repository file.
     *
     * @param path The file resource path.
     * @return the list of versions.
     * @throws RepositoryResourceNotFoundException
     * @exception RepositoryResourceVersioningException
     */
    List<RepositoryFile> getVersions( String path ) throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException;
    
    /**
     * (Deprecated) Gets the current version of file specified by <code>path</code> to the workspace.
     * 
     * @param path The repository path of the file.
     * @throws RepositoryResourceNotFoundException
     * @throws WorkspaceResourceNotFoundException
     * @throws IOException
     */
    @Deprecated
    void getCurrentFileVersionToWorkspace( String path ) 
        throws RepositoryResourceNotFoundException, WorkspaceResourceNotFoundException, IOException;

    /**
     * Gets the latest version of file specified by <code>path</code> to the workspace.
     * 
     * @param path The repository path of the file.
     * @throws RepositoryResourceNotFoundException
     * @throws WorkspaceResourceNotFoundException
     * @throws IOException
     */
    void getLatestFileVersionToWorkspace( String path ) 
        throws RepositoryResourceNotFoundException, WorkspaceResourceNotFoundException, IOException;

    /**
     * Gets the specified file version of file specified by <code>path</code> to the workspace.
     * 
     * @param path The repository path of the file.
     * @param versionLabel The file version.
     * @throws RepositoryResourceNotFoundException
     * @throws WorkspaceResourceNotFoundException
     * @throws IOException
     */
    void getFileVersionToWorkspace( String path, String versionLabel ) 
        throws RepositoryResourceNotFoundException, WorkspaceResourceNotFoundException, IOException;

    /**
     * Updates a checked out file with the file contents from workspace, and then checks in the file.
     * 
     * @param path full repository path to the file to be checked in.
     * @param checkinSpec The checkin specification.
     * @param versionId The version identifier.
     * @return The RepositoryFile representation.
     * 
     * @throws RepositoryResourceNotFoundException
     * @throws RepositoryResourceVersioningException
     * @throws RepositoryResourceCheckoutException
     * @throws IOException
     */
    RepositoryFile updateFileContents( String path, ResourceCheckinSpecification checkinSpec, String versionId ) 
        throws RepositoryResourceNotFoundException, IOException, RepositoryResourceVersioningException, RepositoryResourceCheckoutException;
    
    /**
     * Cancels the checkout of the specified file resource.
     * 
     * @param path The resource path to undo checkout.
     * @throws RepositoryResourceUndoCheckoutException
     */
    void undoCheckout( String path ) throws RepositoryResourceUndoCheckoutException;
    
    /**
     * Updates the contents of a repository file to the specified content in workspace, and then checks in the file.
     * 
     * @param path full repository path to the file to be checked in.
     * @param workspacePath The file content in workspace to update in repository.
     * @param checkinSpec The checkin specification.
     * 
     * @throws RepositoryResourceNotFoundException
     * @throws RepositoryResourceVersioningException
     * @throws RepositoryResourceCheckoutException
     * @throws IOException
     * @throws RepositoryResourceCheckinException 
     */
    void updateContentInWorkspaceAndCheckin( String path, String workspacePath, ResourceCheckinSpecification checkinSpec )
        throws RepositoryResourceNotFoundException, RepositoryResourceVersioningException, 
               RepositoryResourceCheckoutException, IOException, RepositoryResourceCheckinException;
    
    /**
     * Renames an existing folder/file in the repository.
     * 
     * @param existingPath The original file/folder path.
     * @param newName The new name of the file/folder.
     * @return the newly named file/folder information.
     * @exception RepositoryResourceNotFoundException
     * @exception RepositoryResourceExistsException
     * @exception RepositoryResourceRenameException
     */
    RepositoryResource rename( String existingPath, String newName ) 
        throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, RepositoryResourceRenameException;
    
    /**
     * Locks the repository resource at the specified path.
     * 
     * @param filePath The file path.
     * @return The locked file.
     * @exception RepositoryResourceNotFoundException 
     * @exception RepositoryResourceLockException 
     */
    RepositoryFile lockFile( String filePath ) throws RepositoryResourceNotFoundException, RepositoryResourceLockException;
    
    /**
     * Unlocks the repository resource at the specified path.
     * 
     * @param filePath The file path.
     * @return The unlocked file.
     * @exception RepositoryResourceNotFoundException 
     * @exception RepositoryResourceUnlockException 
     */
    RepositoryFile unlockFile( String filePath ) throws RepositoryResourceNotFoundException, RepositoryResourceUnlockException;
    
    /**
     * Updates the specified repository resource.
     * <p>
     * <b>NOTE:</b> The following values will be ignored when updating the resource: <code>identifier</code>, 
     * <code>objectType</code>, <code>lastModified</code> and <code>version</code>. 
     * 
     * @param resource The resource to update.
     * @return The updated resource.
     * @throws RepositoryResourceNotFoundException
     */
    RepositoryResource updateResource( RepositoryResource resource ) throws RepositoryResourceNotFoundException;
    
    /**
     * Gets the synchronization information of a repository file.
     *
     * @param path The repository file path under synchronization.
     * 
     * @return SynchronizationInfo.
     */
    SynchronizationInfo getSynchronizationInfo( String path );
    
    /**
     * Gets all repository file synchronization information under the specified path. 
     *
     * @param path The repository folder path under synchronization.
     * @param recurse If true, any children and/or nested children are recursed for synchronization status.
     * 
     * @return A set of synchronization information.
     */
    Set<SynchronizationInfo> getSynchronizationInfos( String path, boolean recurse ) throws RepositoryResourceNotFoundException;
    
}
