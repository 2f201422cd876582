package com.ralnoro.lsaf.svcs.content.depot.client;

import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemCopyException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemDeleteException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemExistsException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemLockException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemMoveException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemUnlockException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Provides operations for obtaining, copying/moving, deleting and creating depot
 * files and folders.
 * 
 */
public interface DepotService {


    /* Depots */

    /**
     * Determines whether a depot with the specified identifier exists in the
     * repository.
     * 
     * @param identifier identifier for a depot.
     * 
     * @return <code>true</code> if the depot exists; otherwise <code>false</code>
     */
    boolean depotExistsByIdentifier(String identifier);

    /**
     * Gets the depot with the specified identifier.
     * 
     * @param identifier identifier for a depot.
     * 
     * @return the depot identified by the specified identifier.
     * 
     * @throws ObjectNotFoundException thrown if the depot doesn't exist on the
     *             content server repository.
     */
    Depot getDepotByIdentifier(String identifier) throws ObjectNotFoundException;

    /**
     * Gets the depot with the specified path. The name of the depot without any
     * root path is used to derive the corresponding depot identifier.
     * 
     * <p>
     * If only the depot identifier is known (e.g. used through
     * <code>&lt;XmlIDREF&gt;</code>), it should be used to find the depot
     * (instead of using the name of the depot).
     * </p>
     * 
     * <p>
     * Multiple depots may have the same name, but they must have different IDs.
     * The use of this method is discouraged when multiple depots with the same
     * name exist; use of a depot identifier is preferable to ensure the correct
     * depot is used.
     * </p>
     * 
     * @param path absolute path of the depot.
     * 
     * @return the depot identified by the specified piece of information.
     * 
     * @throws ObjectNotFoundException thrown if the depot doesn't exist on the
     *             content server repository.
     */
    Depot getDepotByPath(String path) throws ObjectNotFoundException;

    /**
     * Gets the depot.
     * 
     * @param depotable the resource for which to obtain the depot descriptor.
     * 
     * @return the depot of the specified depotable object.
     * 
     * @throws ObjectNotFoundException thrown if the depot doesn't exist on the
     *             content server repository.
     */
    Depot getDepot(Depotable depotable) throws ObjectNotFoundException;

    /**
     * Updates the properties of an depot.
     * 
     * <p>
     * Only the properties that are populated within the depot objects are
     * updated. Read-only properties are ignored.
     * </p>
     * 
     * @param depot the depot to update. The properties that are populated are
     *            updated.
     * 
     * @return the updated depot descriptor.
     * 
     * @throws ObjectNotFoundException thrown if the depot doesn't exist on the
     *             content server repository.
     * @throws ObjectExistsException thrown if the new depot name is already in
     *             use by an existing depot.
     */
    Depot updateDepot(Depot depot) throws ObjectNotFoundException, ObjectExistsException;

    /* Create */

    /**
     * Creates a container (folder) node in the depot container. The parent
     * must exist for the folder to be created.
     * 
     * As a convenience, this operation can be used on a node that already
     * exists, but the node must be of the type requested; otherwise, an
     * exception is thrown.
     * 
     * Subcontainers in the depot have the same visible attributes as file
     * containers for files in the depots of the respository: they can host
     * associations and governance schemes and can contain children.
     * 
     * @param parent the container in which to create the new container.
     * @param name the name of the container to be created.
     * 
     * @return a depotNode descriptor for the updated container.
     * 
     * @throws ObjectNotFoundException thrown if the depot doesn't exist on the
     *             content server repository.
     * @throws ObjectExistsException thrown if a node with that name already
     *             exists and is not a container.
     */
    DepotContainer createContainer(DepotContainer parent, String name) throws ObjectNotFoundException, ObjectExistsException;

    /**
     * Creates a container node in the depot or traverses the tree using all the existing intermediate containers 
     * and creates the leaf container if required.
     * As a convenience, this operation accepts a container that already exists, but the target node must be of the kind expected;
     * otherwise, an exception is thrown.
     * 
     * Subcontainers in the depot have the same visible attributes as file
     * containers for files in the depots of the respository: they can host
     * associations and governance schemes and can contain children.
     * 
     * @param depot the depot from which to create the content at the given
     *            relative path.
     * @param relativePath the relative path of depot at which to create a
     *            DepotNode. The path uses a front slash ("/") to separate all
     *            portions of the relative path: container names, file names,
     *            and file extensions. There is typically no leading slash. A
     *            path value of "" refers to the depot.
     * 
     * @return a DepotNode descriptor for the updated container specified by the
     *         supplied path.
     * 
     * @throws ObjectNotFoundException thrown if the depot doesn't exist on the
     *             content server repository.
     * @throws ObjectExistsException thrown if the target node doesn't have the
     *             expected type.
     */
    DepotContainer createContainerByRelativePath(Depot depot, String relativePath)
            throws ObjectNotFoundException, ObjectExistsException;

    /**
     * Updates the properties of an depot node.
     * 
     * <p>
     * Only the properties that are populated within the depot node objects are
     * updated. Read-only properties are ignored.
     * </p>
     * 
     * @param node the depot node to update. The properties that are populated
     *            are updated.
     * 
     * @return the updated depot node descriptor.
     * 
     * @throws ObjectNotFoundException thrown if the depot doesn't exist on the
     *             content server repository.
     * 
     * @throws ObjectExistsException thrown if the new depot node name is
     *             already in use by an existing depot node within the
     *             specified parent depot container.
     */
    DepotNode update(DepotNode node) throws ObjectNotFoundException, ObjectExistsException;

    /**
     * Renames an depot node to the specified name.
     * 
     * @param node the depot node to rename.
     * @param newName the new depot node name.
     * 
     * @return a depot node with the updated name.
     * 
     * @throws ObjectNotFoundException thrown if the depot doesn't exist on the
     *             content server repository.
     * 
     * @throws ObjectExistsException thrown if the new depot node name supplied
     *             by the <code>newName</code> parameter is already in use by an
     *             existing depot node within the specified parent depot
     *             container.
     */
    DepotNode rename(DepotNode node, String newName) throws ObjectNotFoundException, ObjectExistsException;

    /**
     * This method moves a node specified by <code>sourcePath</code> into the
     * depot location specified by <code>destinationPath</code>.
     * 
     * <p>
     * Policies may define actions that are triggered when items are added to or
     * removed from containers. Since requesters with UpdateDepotNodes
     * privilegemay not have access to these hidden children, the list of
     * affected children may be under-reported in the results.
     * </p>
     *
     * @param sourcePath the absolute path of the depot node or depot for which
     *            to transfer.
     * @param destinationPath the absolute depot path (depot node or depot) to
     *            which to transfer depot nodes.
     * @param overwrite if <code>true</code>, then if there is already a node
     *            other than a directory, that node is overwritten. If there is
     *            an existing object that is locked, an exception is thrown;
     *            directories are currently not overwritten.
     * @param moveAsOf the repository commit date and time of the target depot
     *            version that should be moved to the destination path, or
     *            <code>null</code> if the most recent versions (if any)
     *            should be moved; if present, this parameter is used only if
     *            the destination path doesn't exist.
     *
     * @return a <code>DepotMoveResults</code> object (containing an
     *         <code>depotNode</code> and an array of <code>String</code>
     *         paths). The <code>depotNode</code> contains the updated location
     *         descriptor for the target if it was updated (otherwise null); the array of paths is the
     *         paths of other resources (including containers, if transferred)
     *         as a result of the transfer; these paths are absolute paths and
     *         may correspond to updated parent containers of the transferred
     *         nodes or deleted nodes. If there were no affected objects, an
     *         empty list is returned.
     * 
     * @throws DepotItemNotFoundException thrown if a depot node isn't found in
     *             the specified parent location.
     * 
     * @throws DepotItemExistsException thrown if an object (other than a depot
     *             container) exists in the target location with the same name
     *             as a node to be moved and <code>overwrite</code> is
     *             <code>false</code>.
     * @throws DepotItemMoveException thrown if the node cannot be transferred
     *             for a reason not covered previously.
     */
    DepotMoveResults move(String sourcePath, String destinationPath, boolean overwrite, Date moveAsOf)
            throws DepotItemNotFoundException, DepotItemExistsException, DepotItemMoveException;
    
	/**
     * This method copies an {@link DepotNode node} into a {@link DepotContainer
     * destination} where either {@link DepotFile file}(s) or {@link DepotContainer
     * container}(s) can be created in the destination depot container.
     * 
     * <p>
     * When the <code>name</code> option is specified, it is assumed the object
     * is a file and the name includes the final optional file extension. When
     * the name is not specified, the name of the object on the repository is
     * used when creating the object on the repository.
     * </p>
     * 
     * <p>
     * The caller must have permission to add to the destination and permission
     * to read the original object.
     * </p>
     * 
     * @param node the depot node to be copied.
     * @param destination the depot container into which to place the new node.
     * @param newName an optional new name for the new depot resource; if not
     *            specified, the service generates a suitable name.
     * 
     * @return a {@link DepotCopyResults} containing the newly created node
     *         and the paths of the newly created files and containers.
     * 
     * @throws DepotItemCopyException thrown if a depot file cannot be added to
     *             a depot container.
     * @throws DepotItemExistsException thrown when an object of the same name
     *             already exists in the destination location.
     * @throws DepotItemNotFoundException thrown if a depot node isn't found in
     *             the specified parent location.
     */
	DepotCopyResults copy(DepotNode node, DepotContainer destination, String newName)
            throws DepotItemNotFoundException, DepotItemExistsException, DepotItemCopyException;

    /**
     * Deletes an object on the content server repository.
     * 
     * <p>
     * The DeleteDepotNode privilege (and other constraints) must be met for
     * objects specified by <code>node</code> to be deleted.
     * </p>
     * 
     * @param node an descriptor identifying the depot node to delete.
     * 
     * @return an array of depot file paths of files that were permanently
     *         deleted as a result of this operation, or null.
     * 
     * @throws DepotItemNotFoundException thrown if the depot node doesn't exist.
     * @throws DepotItemDeleteException thrown if the specified depot node
     *             cannot be deleted, the caller does not have the DeleteContent
     *             privilege for the file or its parent container, or deletion
     *             fails for some other reason.
     */
    List<String> deleteNode(DepotNode node) throws DepotItemNotFoundException, DepotItemDeleteException;

    /**
	 * Deletes a list of nodes from the content server repository.
     * 
	 * <p>The DeleteLocations privilege (and other constraints) must be met for the
	 * target node to be deleted.</p>
     * 
     * @param nodes an an array of descriptors identifying the depot nodes to delete.
     * 
     * @return an array of DepotFile paths for files that were permanently deleted
     * as a result of this operation, or <code>null</code>.
     * 
     * @throws DepotItemNotFoundException thrown if the depot node doesn't exist.
     * @throws DepotItemDeleteException thrown if the specified depot node cannot
     * be deleted, the caller does not have the <code>DeleteDepotNodes</code> 
     * privilege for the file or its parent container, or deletion fails for some 
     * other reason.
     */
    List<String> deleteNodes(List<? extends DepotNode> nodes) throws DepotItemNotFoundException, DepotItemDeleteException;

    /**
     * Determines if a node with the specified identifier exists.
     * 
     * @param identifier identifier for a depot node.
     * 
     * @return <code>true</code> if the depot node exists; otherwise <code>false</code>
     */
    boolean existsByIdentifier(String identifier);

    /**
     * Determines if a node matching a relative path exists.
     * 
     * @param depot the depot from which to determine if a node exists at the
     *            specified relative path.
     * @param relativePath the relative path to the file. The path uses a front
     *            slash ("/") to separate portions of the relative path.
     * 
     * @return <code>true</code> if the depot node exists; otherwise <code>false</code>
     */
    boolean existsByRelativePath(Depot depot, String relativePath);

	/**
     * Returns the status of a batch of nodes matching a depot and relative paths.
     * 
     * @param depot the depot from which to determine if a file exists at the specified relative path.
     * @param relativePaths an array of relative paths. The path uses a front slash ("/") to separate portions of the relative path.
     * 
     * @return a list indicating which of the nodes represented by the <code>relativePaths</code> parameter exist.
     */
    List<String> existsByRelativePaths(Depot depot, List<String> relativePaths);

    /**
     * Determines if a node matching a path exists.
     * 
     * @param path the absolute path to the depot file on the repository.
     * 
     * @return <code>true</code> if the depot node exists; otherwise <code>false</code>
     */
    boolean existsByPath(String path);

    /**
     * Returns the status of a batch of nodes matching paths.
     * 
     * @param paths an array of files containing absolute depot paths to locate.
     * @return a list indicating which of the nodes represented by <code>paths</code> exist.
     */
    List<String> existsByPaths(List<String> paths);

    /**
     * Gets the root container for the depot.
     * 
     * @param depot the depot descriptor for which to get the depot container.
     * 
     * @return a depot container of the root of the identified depot.
     */
    DepotContainer getRootDepotContainer(Depot depot) throws ObjectNotFoundException;

    /**
     * Gets the depot location for the specified depot and relative path.
     * 
     * @param depot the depot from which to obtain the file.
     * @param relativePath the relative path of depot at which to obtain the
     *            <code>DepotNode</code>. The path uses a front slash ("/") to
     *            separate all portions of the relative path: container names,
     *            file names, and file extensions. There is typically no leading
     *            slash. A path value of "" refers to the depot.
     * 
     * @return a depot location that represents the target of the specified depot
     *         and relative path.
     * 
     * @throws ObjectNotFoundException thrown if the depot doesn't exist on the
     *             content server repository.
     */
    DepotNode getByRelativePath(Depot depot, String relativePath) throws ObjectNotFoundException;

    /**
     * Gets the depot node for the specified depot path.
     * 
     * @param path the absolute path of depot on the content server repository.
     * 
     * @return the depot node identified by the specified piece of information.
     * 
     * @throws ObjectNotFoundException thrown if the depot node doesn't exist on
     *             the content server repository.
     */
    DepotNode getByPath(String path) throws ObjectNotFoundException;

    /**
     * Gets depot nodes for an array of repository paths.
     * 
     * @param paths an array of files containing depot file paths to locate.
     * 
     * @return an array of depot nodes in the same order in which the depot file
     *         paths were specified; any locations that could not be located
     *         will be <code>null</code>.
     */
    List<DepotNode> getByPaths(List<String> paths);
    
    /**
     * Gets the depot node for the specified identifier.
     * 
     * @param identifier the depot node's identifier.
     * 
     * @return the depot node identified by the specified depot node identifier.
     * 
     * @throws ObjectNotFoundException thrown if the depot node doesn't exist on
     *             the content server repository.
     */
    DepotNode getByIdentifier(String identifier) throws ObjectNotFoundException;

    /**
     * Gets the child nodes within the given container.
     * 
     * <p>
     * The caller must have permission to read the specified location or a folder.
     * </p>
     * 
     * @param parent the depot container in which to return child nodes.
     * 
     * @return an array of the requested child nodes within the depot container.
     * @throws ObjectNotFoundException thrown if the specified depot container
     *             was not found.
     */
    List<DepotNode> getChildren(DepotContainer parent) throws ObjectNotFoundException;

    /**
     * Locks a depot node.
     * 
     * @param node the depot node to be locked.
     * 
     * @return the locked depot node descriptor.
     * 
     * @throws ObjectNotFoundException thrown if the depot file doesn't exist.
     * @throws DepotItemLockException thrown if the depot node is already locked.
     */
    DepotFile lock(DepotFile node) throws ObjectNotFoundException, DepotItemLockException;
	
    /**
     * Unlocks a depot node.
     * 
     * @param node the depot node to be unlocked.
     * 
     * @return the unlocked depot node descriptor.
     * 
     * @throws ObjectNotFoundException thrown if the depot file doesn't exist.
     * @throws DepotItemUnlockException thrown if the depot node is not locked.
     */
    DepotFile unlock(DepotFile node) throws ObjectNotFoundException, DepotItemUnlockException;
    
    /**
     * Creates a new text file in the depot.
     * 
     * @param container the depot container of the file to be created.
     * @param relativePath the relative path, within the depot, at which to
     *            create the file. The path uses a front slash ("/") to separate
     *            portions of the relative path.
     * @param contents the contents to set for the new file. May be an empty
     *            string.
     * @param encoding the encoding name to be used for the file (e.g.,
     *            "ISO-8859-1"). If <code>null</code>, a default of UTF-8 is
     *            used.
     * 
     * @return a depot file descriptor for the newly-created file.
     * 
     * @throws IOException if an I/O problem occurs during processing of the
     *             request.
     * @throws ObjectNotFoundException thrown if the parent container for the
     *             file doesn't exist.
     * @throws ObjectExistsException thrown if the file exists and the action
     *             was requested to create the file.
     */
    DepotFile createFileWithString(DepotContainer container, String relativePath, String contents, String encoding)
            throws IOException, ObjectNotFoundException, ObjectExistsException;

    /**
     * Creates a new text file in the depot. The full depot path is specified.
     * 
     * With this method, directories are created as needed, but it is not
     * possible to overwrite an existing file. If the file exists, use
     * <code>updateFileWithString</code> to update the file.
     * 
     * The parent container is indirectly obtained by removing the last component
     * from <code>path</code>.
     * 
     * @param path the path, including file name, at which to create a depot
     *            file.
     * @param contents the contents to set for the new file. May be an empty
     *            string.
     * @param encoding the encoding name to be used for the file (e.g.,
     *            "ISO-8859-1").
     * 
     * @return a depot file descriptor for the newly-created file.
     * 
     * @throws IOException if an I/O problem occurs during processing of the
     *             request.
     * @throws ObjectNotFoundException thrown if the parent container for the
     *             file doesn't exist.
     * @throws ObjectExistsException thrown if the file exists and the action
     *             was requested to create the file.
     */
    DepotFile createFileWithStringByPath(String path, String contents, String encoding)
            throws IOException, ObjectNotFoundException, ObjectExistsException;

    /**
     * Creates a new file in the depot. With this method, directories are
     * created as needed, but it is not possible to overwrite an existing file.
     * If the file exists, use <code>updateFileWithString</code> to update the file.
     * 
     * @param depot the depot from which to return the depot file descriptor.
     * @param relativePath the relative path, including file name, at which to
     *            create a depot file.
     * @param contents the contents to set for the new file.
     * @param encoding the encoding name to be used for the file.
     * @throws IOException - if an I/O problem occurs during processing of the
     *             request.
     * @throws ObjectNotFoundException - thrown if the parent container for the
     *             file doesn't exist.
     * @throws ObjectExistsException - thrown if the file exists and the action
     *             was requested to create the file.
     * 
     * @return a depot file that represents the target of the specified
     *         depot and relative path.
     */
    DepotFile createFileWithStringByRelativePath(Depot depot, String relativePath, String contents, String encoding)
            throws IOException, ObjectNotFoundException, ObjectExistsException;

    /**
     * Replaces the content of a text file in the depot.
     * 
     * @param file the depot file descriptor.
     * @param contents the new contents of the depot file.
     * 
     * @throws ObjectNotFoundException thrown if the file cannot be located.
     * @throws IOException thrown if an I/O problem occurs while writing the
     *             contents of the depot file.
     */
    void updateFileWithString(DepotFile file, String contents) throws ObjectNotFoundException, IOException;
    
    /**
     * Gets the contents of the specified depot file.
     * 
     * @param file the file descriptor that identifies the file to read.
     * 
     * @return a string representing the contents of this file.
     * 
     * @throws ObjectNotFoundException thrown if the depot file cannot be located.
     * @throws IOException thrown if an I/O problem occurs while reading the
     *             contents from the depot file.
     */
    String getContentsAsString(DepotFile file) throws ObjectNotFoundException, IOException;

}
