package com.ralnoro.lsaf.svcs.content.repository.client;

import com.ralnoro.lsaf.svcs.content.common.client.exception.VersionException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckinException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemCopyException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemDeleteException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemExistsException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemLockException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemMoveException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemRestoreException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemStateException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemUnlockException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositorySearchException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.UndoCheckoutException;
import com.ralnoro.lsaf.svcs.content.search.client.query.Query;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.util.Date;
import java.util.List;

public interface RepositoryService {

	/**
	 * Create a new <RepositoryNode> represented by the specified name and the parent 
	 * represented by the specified parent absolute path name.
	 * 
	 * @param parentAbsPath <String> absolute path of the parent node
	 * @param name <String> name of RepositoryNode to be created.
	 * @param mixins <List> List of mixins to be applied to this <RepositoryNode>
	 * @param attributes <List> other object attributes to apply
	 * @return <RepositoryNode> representing the newly created node.
	 * @throws RepositoryItemExistsException
	 */
    public RepositoryNode create(String parentAbsPath, String name, List<String> mixins,
    		List<Attribute> attributes) throws RepositoryItemNotFoundException, RepositoryItemExistsException;	
    
    /**
     * Create and return a new <RepositoryContainer> represented by the specified name 
     * and the parent represented by the specification parent path name.
     * 
	 * @param parentAbsPath <String> absolute path of the parent node
     * @param name <String> name of the RepositoryContainer
	 * @param mixins <List> List of mixins to be applied to this <RepositoryContainer>
	 * @param attributes <List> other object attributes to apply
	 * @return <RepositoryContainer> representing the newly created container
     * @throws RepositoryItemExistsException
     */
    public RepositoryContainer createContainer(String parentAbsPath, String name, List<String> mixins,
    		List<Attribute> attributes) throws RepositoryItemNotFoundException, RepositoryItemExistsException;

	/**
	 * Updates an existing <RepositoryNode> with any metadata changes that reside
	 * in the specified in-memory <RepositoryNode>.  
	 * 
	 * @param repositoryNode <RepositoryNode> to be updated
	 * @return <RepositoryNode> containing updated metadata for 
	 * the updated in-memory <RepositoryNode> object.
	 * @throws RepositoryItemNotFoundException indicates that the object was not found
	 */
    public RepositoryNode update(RepositoryNode repositoryNode) throws RepositoryItemNotFoundException;	
    
	/**
	 * Returns a <RepositoryNode> representing the object with a new name identified by 
	 * the specified object path.  
	 * 
	 * @param path <String> an object path referring to an existing <RepositoryNode>
	 * @param newName <String> new name for object specified by path
	 * @return <RepositoryNode> representing the renamed object.
	 * @throws RepositoryItemNotFoundException indicates path not found 
	 */
    public RepositoryNode rename(String path, String newName) throws RepositoryItemNotFoundException, RepositoryItemExistsException;
    
	/**
	 * Returns a <RepositoryMoveResults> object containing the RepositoryNode of the object at 
	 * the source path having been moved to be within the destination parent path, and
	 * depending on whether the item being moved is a container, a List of child paths.
	 * 
	 * @param sourcePath <String> source object path
	 * @param destParentPath <String> destination parent path
	 * @param overwriteExisting <boolean> if set to true and a child object is found to exist 
	 * in the specified destination path, the child will be overwritten in the destination 
	 * location if modifiedSince is null, or if modifiedSince is not null, the child will only
	 * be overwritten if the repository item was modified since the specified date.
	 * 
	 * @param modifiedSince <Date> overwrite child item only if the modified date of the target 
	 * items is more recent that this date.
	 * @return <RepositoryMoveResults> containing the RepositoryNode of the object at 
	 * the source path having been moved to be within the destination parent path, and
	 * depending on whether the item being moved is a container, a List of child paths.
	 * @throws RepositoryItemNotFoundException indicates path not found 
	 * 
     * @throws RepositoryItemExistsException if object already exists in dest path
     */
    public RepositoryMoveResults move(String sourcePath, String destParentPath,
    		boolean overwriteExisting, Date modifiedSince) throws RepositoryItemNotFoundException, RepositoryItemExistsException, RepositoryItemMoveException;
   
    /**
	 * Returns a <RepositoryCopyResults> object containing the RepositoryNode of the object at 
	 * the source path having been copied to be within the destination parent path, and the 
	 * relative paths of any new repository items (containers and files) that were contained by 
	 * the source repository node.
	 * 
	 * @param sourcePath <String> source object path
	 * @param destParentPath <String> destination parent path
	 * @return <RepositoryCopyResults> representing the copied object, and paths to 
	 * any child objects that might also have been included.
	 * @throws RepositoryItemNotFoundException indicates path not found 
	 * @throws RepositoryItemExistsException indicates object exists in destination path 
	 * 
     */
    public RepositoryCopyResults copy(String sourcePath, String destParentPath) throws RepositoryItemNotFoundException,
									    		RepositoryItemExistsException, RepositoryItemCopyException;
    	    
	/**
	 * Deletes an object by the specified object path and list of paths of the objects
	 * that were deleted.
	 * 
	 * @param path <String> an object path
	 * @return List of paths representing the objects that were deleted.
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
    public List<String> deleteByPath(String path) throws RepositoryItemNotFoundException, RepositoryItemDeleteException;

	/**
	 * Deletes permanently an object by the specified object path and list of paths of 
	 * the objects that were deleted permanently.
	 * 
	 * @param path <String> an object path
	 * @return List of paths representing the objects that were deleted.
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
    public List<String> deletePermanentlyByPath(String path) throws RepositoryItemNotFoundException, RepositoryItemDeleteException;
	
	/**
	 * Restores an object by the specified object path and list of paths of the objects
	 * that were restored.
	 * 
	 * @param path <String> an object path
	 * @return List of paths representing the objects that were restored.
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
    public List<String> restoreByPath(String path) throws RepositoryItemNotFoundException, RepositoryItemExistsException, RepositoryItemRestoreException;
	
	/**
	 * Returns flag that indicates whether existing object matches object
	 * identified by the specified object Identifier
	 * 
	 * @param identifier object identifier
	 * @return true a repository object exists and false otherwise
	 */
	public boolean existsByIdentifier(String identifier);
	
	/**
	 * Returns flag that indicates whether an existing object matches object
	 * identified by the specified object path
	 * 
	 * @param path <String> an object path
	 * @return true a repository object exists and false otherwise
	 */
	public boolean existsByPath(String path);

	/**
	 * Returns the object matching the object identifier
	 * 
	 * @param identifier <String> object identifier
	 * @return the RepositoryNode matching the specified object identifier
	 * @throws RepositoryItemNotFoundException indicates identifier not found
	 */
	public RepositoryNode getByIdentifier(String identifier) throws RepositoryItemNotFoundException;

	/**
	 * Returns the object matching the object identifier
	 * 
	 * @param identifier <String> object identifier
	 * @param versioned <boolean> get versioned file if file has been versioned.
	 * @return the RepositoryNode matching the specified object identifier
	 * @throws RepositoryItemNotFoundException indicates identifier not found
	 */
	public RepositoryNode getByIdentifier(String identifier, boolean versioned) throws RepositoryItemNotFoundException;

	/**
	 * Returns the object matching the object path
	 * @param path <String> an object path
	 * @return the RepositoryNode matching the specified object path
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
	public RepositoryNode getByPath(String path) throws RepositoryItemNotFoundException;

	/**
	 * Returns the object matching the object path
	 * 
	 * @param path <String> an object path
	 * @param versioned <boolean> get versioned file if file has been versioned.
	 * @return the RepositoryNode matching the specified object path
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
	public RepositoryNode getByPath(String path, boolean versioned) throws RepositoryItemNotFoundException;

	/**
	 * Returns the deleted object matching the object path
	 * 
	 * @param path <String> an object path
	 * @return the RepositoryNode that has been deleted at the path
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
	public RepositoryNode getByDeletedPath(String path) throws RepositoryItemNotFoundException;
	
	/**
	 * Gets a <RepositoryNode> List of all objects (children) of the specified parent path
	 * @param path absolute object path
	 * @param versioned <boolean> get versioned files if versioned is true
	 * @return List of RepositoryNode objects representing all children of the specified parent path
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
	public List<RepositoryNode> getChildren(String path, boolean versioned) throws RepositoryItemNotFoundException;
	
	/**
	 * Gets a <RepositoryNode> List of the objects (children) of the specified parent path
	 * that match the specified type
	 * 
	 * @param path absolute object path
	 * @param modelID type of object
	 * @param versioned <boolean> get versioned files if versioned is true
	 * @return List of RepositoryNodes representing children matching modelID
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
	public List<RepositoryNode> getChildrenByType(String path, String modelID, boolean versioned) throws RepositoryItemNotFoundException;
	
	/**
	 * Put the file represented by the specified path into versioned mode.
	 * 
	 * @param path <String> an absolute object path to the desired file
	 * @param versionLabel <String> initial version label
	 * @param comment <String> comment
	 * @return <RepositoryFile> representing the object requested.
	 * @throws RepositoryItemNotFoundException indicates path not found
	 * @throws VersionException indicates an error related to version processing
	 */
	public RepositoryFile enableVersioning(String path, String versionLabel, String comment) throws RepositoryItemNotFoundException, VersionException;

	/**
	 * Disables versioning for the file represented by the specified path.
	 * 
	 * @param path <String> an object path
	 * @param comment <String> comment assigned to this operation
	 * @return <RepositoryFile>
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
	public RepositoryFile disableVersioning(String path, String comment) throws RepositoryItemNotFoundException;

	/**
	 * Checks out the repository file that is represented by the specified path.
	 * 
	 * @param path <String> an repository item path
	 * @return <RepositoryFile> representing the file that was checked out.
	 * @throws RepositoryItemNotFoundException indicates path not found
     * @see RepositoryFile#getPath()
	 */
	public RepositoryFile checkout(String path) throws RepositoryItemNotFoundException, CheckoutException;	

	/**
	 * Checks out the repository file that is represented by the specified path,
	 * leaving the file contents in place.
	 * 
	 * @param path <String> an repository item path
	 * @return <RepositoryFile> representing the file that was checked out.
	 * @throws RepositoryItemNotFoundException indicates path not found
     * @see RepositoryFile#getPath()
	 */
	public RepositoryFile checkoutInPlace(String path) throws RepositoryItemNotFoundException, CheckoutException;	

	/**
	 * Undoes checkout for the repository file that is represented by the specified path.
	 * 
	 * @param path <String> an repository item path
	 * @throws RepositoryItemNotFoundException indicates path not found
     * @throws UndoCheckoutException 
	 */
	public void undoCheckout(String path) throws RepositoryItemNotFoundException, UndoCheckoutException;
	
	/**
	 * Undoes an in-place checkout for the repository file that is represented by the
	 * specified path.
	 * 
	 * @param path <String> an repository item path
	 * @throws RepositoryItemNotFoundException indicates path not found
     * @throws UndoCheckoutException 
	 */
	public void undoCheckoutInPlace(String path) throws RepositoryItemNotFoundException, UndoCheckoutException;
		
	/**
	 * Checks in the repository file that is represented by the specified path, using
	 * the specified checkin specification.
	 * 
	 * @param path <String> an object path
	 * @param spec <RepositoryCheckinSpecification> version type, custom version and comment
	 * @return <RepositoryFile> representing the file that was checked in.
	 * @throws RepositoryItemNotFoundException indicates path not found
	 * @throws CheckinException 
	 * @throws VersionException indicates an error related to version processing
	 */
	public RepositoryFile checkin(String path, RepositoryCheckinSpecification spec) throws RepositoryItemNotFoundException, CheckinException, VersionException;	
	
	/**
	 * Get the object that is represented by the specified version of the file with the object path
	 * that is passed in.  The version of the file is specified by the version label.
	 * 
	 * @param path <String> an object path
	 * @param versionLabel <String> version label to retrieve
	 * @return <RepositoryFile> representing the requested version of the file.
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
	public RepositoryFile getVersion(String path, String versionLabel) throws RepositoryItemNotFoundException;		

	/**
	 * Get the object that is represented by the specified version of the file with the object identifier
	 * that is passed in.  The version of the file is specified by the version label.
	 * 
	 * @param identifier <String> an object identifier
	 * @param versionLabel <String> version label
	 * @return <RepositoryFile> representing the requested version of the file.
	 * @throws RepositoryItemNotFoundException indicates identifier not found
	 */
	public RepositoryFile getVersionByIdentifier(String identifier, String versionLabel) throws RepositoryItemNotFoundException;		

	/**
	 * Get a List of all versioned objects represented by the object with the specified object path
	 * that is passed in.
	 * 
	 * @param path <String> an object path
	 * @return <List> all versions of the versioned file
	 * @throws RepositoryItemNotFoundException indicates path not found
	 */
	public List<RepositoryFile> getVersions(String path) throws RepositoryItemNotFoundException;

	/**
	 * Gets a List of all available <VersionInfo>s for the file found at the 
	 * specified path.
	 * 
	 * @param path <String> object path
	 * @return List of <VersionInfo> objects representing the versions of a file. 
	 * @throws RepositoryItemNotFoundException if the item does NOT exist at the specified path.
	 */
	public List<VersionInfo> getVersionInfos(String path) throws RepositoryItemNotFoundException;

	/**
	 * Gets the current <VersionInfo> settings for the file found at the specified path.
	 * 
	 * @param path <String> object path
	 * @return <VersionInfo> the <VersionInfo> for the referenced file.
	 * @throws RepositoryItemNotFoundException if the item does NOT exist at the specified path.
	 */
	public VersionInfo getVersionInfo(String path) throws RepositoryItemNotFoundException;

    /**
     * Performs a repository search using the specified <Query>
     * 
     * @param aQuery <Query> representing a valid search path.
     * @param versioned <boolean> set to true to return versioned 
     * items that are listed in the path 
     * @return the <RepositorySearchResults> resulting from the search.
     * @throws RepositorySearchException indicates search failed.
     * @see Query
     */
    public RepositorySearchResults search(Query aQuery, boolean versioned)
            throws RepositorySearchException;

    /**
     * Performs a repository search using the specified <Query> in a new transaction.
     * 
     * @param aQuery <Query> representing a valid search path.
     * @param versioned <boolean> set to true to return versioned 
     * items that are listed in the path 
     * @return the <RepositorySearchResults> resulting from the search.
     * @throws RepositorySearchException indicates search failed.
     * @see Query
     */
    public RepositorySearchResults searchInNewTransaction(Query aQuery, boolean versioned)
            throws RepositorySearchException;
    
    /**
     * Performs a search of the deleted items of the repository using the
     * specified <Query>.
     * 
     * @param aQuery <Query> representing a valid search path.
     * @param versioned <boolean> set to true to return versioned 
     * items that are listed in the path 
     * @return the <RepositorySearchResults> resulting from the search.
     * @throws RepositorySearchException indicates search failed.
     * @see Query
     */
    public RepositorySearchResults searchDeleted(Query aQuery, boolean versioned)
            throws RepositorySearchException;
    
	/**
	 * Locks a repository file.
	 * 
	 * @param path <String> an repository item path
	 * @return <RepositoryFile> representing the file that was locked
	 * @throws                    RepositoryItemNotFoundException indicates
	 *                            path not found
	 * @throws RepositoryItemLockException
	 */
	public RepositoryFile lock(String path) throws RepositoryItemNotFoundException, RepositoryItemLockException;	
	
	/**
	 * Unlocks a repository file.
	 * 
	 * @param path <String> an repository item path
	 * @return <RepositoryFile> representing the file that was unlocked
	 * @throws                    RepositoryItemNotFoundException indicates
	 *                            path not found
     * @throws RepositoryItemUnlockException
     */
    public RepositoryFile unlock(String path) throws RepositoryItemNotFoundException, RepositoryItemUnlockException;
    
	/**
	 * Returns a <RepositoryNode> representing the object that has had its 
	 * state changed to the specified state.
	 * 
	 * @param path <String> an object path referring to an existing <RepositoryNode>
	 * @param state <String> object state
	 * @param comment <String> a state change comment that can be null
	 * @param autoCheckInCheckOut <boolean> whether to check the file in and out automatically
	 * @return <RepositoryNode> representing the object with new state.
	 * @throws RepositoryItemNotFoundException indicates path not found 
	 * @throws RepositoryItemStateException
	 */
	public RepositoryNode setState(String path, String state, String comment, boolean autoCheckInCheckOut) throws RepositoryItemNotFoundException, RepositoryItemStateException;

}
