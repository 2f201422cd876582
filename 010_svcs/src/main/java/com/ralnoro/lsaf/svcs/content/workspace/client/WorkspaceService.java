package com.ralnoro.lsaf.svcs.content.workspace.client;

import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemCopyException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemExistsException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemMoveException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;

import java.io.IOException;
import java.util.List;

/**
 * <p>
 * You must provide <tt>Workspace</tt> instance as parameter. Instance <b>identifier</b> parameter is used to retrieve
 * instance and authorization is checked.
 * <p>
 * Read methods use the root as context.
 * <p>
 * None edition method concerning symbolic link.
 * <p>
 * move/copy nodes to a destination container are possible under same workspace or to user workspace.
 *
 */
public interface WorkspaceService {
    /**
     * Checks if this workspace exists. As this is a public method, it doesn't throw any authorization exception if not
     * authorized, forbidden or anonymous. It's access (read) right is just checked.
     *
     * @param identifier workspace identifier
     * @return true workspace exists, false otherwise or identifier not allowed
     */
    boolean workspaceExistsByIdentifier(String identifier);

    /**
     * Retrieve workspace instance from its identifier.
     *
     * @param identifier workspace identifier
     * @return workspace instance
     * @throws AccessException when access fails (not allowed).
     */
    Workspace getWorkspaceByIdentifier(String identifier);

    /**
     * Returns root container of a workspace. This call always success, whatever the backend implementation or
     * configuration.
     *
     * @param workspace workspace to use to read root container
     * @return the root container of the specified workspace.
     * @throws WorkspaceItemNotFoundException if root workspace is not found in backend or is not a container.
     */
    WorkspaceContainer getRootWorkspaceContainer(Workspace workspace) throws WorkspaceItemNotFoundException;

    /**
     * Create a new container at <tt>name</tt> in <tt>parent</tt> container.
     *
     * @param parent parent container.
     * @param name name of container to create.
     * @return newly created container.
     * @throws WorkspaceItemNotFoundException if <tt>parent</tt> is not found in backend.
     * @throws WorkspaceItemExistsException if <tt>name</tt> is already present in the parent container.
     */
    WorkspaceContainer createContainer(WorkspaceContainer parent, String name) throws WorkspaceItemNotFoundException, WorkspaceItemExistsException;

    /**
     * Create a new container using <tt>path</tt> as full path (under workspace root) from <tt>workspace</tt>. Parent
     * folder has to exist.
     *
     * @param workspace workspace to use.
     * @param path full path of node to create from workspace root.
     * @return newly created container.
     * @throws WorkspaceItemNotFoundException if something is not found in backend. Can be whether the root or root is
     *         not a container or a parent container (for new container) or a parent's parent (for new container).
     * @throws WorkspaceItemExistsException if <tt>path</tt> is already present in the parent container.
     */
    WorkspaceContainer createContainerByPath(Workspace workspace, String path) throws WorkspaceItemNotFoundException, WorkspaceItemExistsException;

    /**
     * Update a node in parameter.
     *
     * @param node : node to update.
     * @return updated node.
     * @throws WorkspaceItemNotFoundException if <tt>node</tt> is not found in backend.
     */
    WorkspaceNode update(WorkspaceNode node) throws WorkspaceItemNotFoundException;

    /**
     * Move a node (in parameter) under a container (in parameter), under another name (in parameter).
     * 
     * @param node : node to move.
     * @param dest : destination of node move
     * @param name : name to use under the destination container.
     * @return moved node
     * @throws WorkspaceItemNotFoundException if some item is not found in backend.
     * @throws WorkspaceItemExistsException if <tt>name</tt> is already present in the destination container.
     * @throws WorkspaceItemMoveException If an exception occurs during move.
     */
    WorkspaceNode move(WorkspaceNode node, WorkspaceContainer dest, String name) throws WorkspaceItemNotFoundException, WorkspaceItemExistsException,
            WorkspaceItemMoveException;

    /**
     * Rename a node (in parameter) under another name (in parameter).
     * 
     * @param node : node to rename.
     * @param name : new name of node
     * @return renamed node
     * @throws WorkspaceItemNotFoundException if some item is not found in backend.
     * @throws WorkspaceItemExistsException : if <tt>name</tt> is already present.
     */
    WorkspaceNode rename(WorkspaceNode node, String name) throws WorkspaceItemNotFoundException, WorkspaceItemExistsException;

    /**
     * Copy a node (in parameter) under a container (in parameter), under another name (in parameter).
     *
     * @param node node to copy.
     * @param dest destination
     * @param name name to use under the destination container.
     * @return copied node
     * @throws WorkspaceItemNotFoundException if source node or destination container is not found in backend.
     * @throws WorkspaceItemExistsException if destination node already exists.
     * @throws WorkspaceItemCopyException If an exception occurs during copy.
     */
    WorkspaceNode copy(WorkspaceNode node, WorkspaceContainer dest, String name) throws WorkspaceItemNotFoundException, WorkspaceItemExistsException,
            WorkspaceItemCopyException;

    /**
     * Removes a node from backend.
     * <p>
     * The node should not exist after this operation. The only thrown {@link WorkspaceException} is if node does not
     * exists, because it's the check done by this operation in all case.
     *
     * @param node node to remove.
     * @throws WorkspaceItemNotFoundException if requested node is not found in backend.
     */
    void deleteNode(WorkspaceNode node) throws WorkspaceItemNotFoundException;

    /**
     * Removes a node from backend with automatic retries in case of errors.
     * <p>
     * This method can be used when the node to remove is eventually still opened.
     *
     * @param node node to remove.
     * @throws WorkspaceItemNotFoundException if requested node is not found in backend.
     */
    void deleteNodeWithRetries(WorkspaceNode node) throws WorkspaceItemNotFoundException;

    /**
     * Removes multiple node from backend.
     * <p>
     * The provided nodes from parameter should not exists after this operation. The only thrown
     * {@link WorkspaceException} is if node does not exists, because it's the check done by this operation in all case.
     *
     * @param nodes nodes to remove.
     * @throws WorkspaceItemNotFoundException if requested node is not found in backend.<br>
     *         It can only be a {@link WorkspaceItemNotFoundException} here. If this exception is thrown, some nodes may
     *         be already removed, so if one is removed, there's no rollback on other removed nodes.
     */
    void deleteNodes(List<WorkspaceNode> nodes) throws WorkspaceItemNotFoundException;

    /**
     * Removes a node under specified <tt>path</tt> from backend. Path must be absolute to <tt>workspace</tt> root, so
     * it must start without any <tt>/</tt>.
     * <p>
     * The node should not exists after this operation. The only thrown {@link WorkspaceException} is if node does not
     * exists, because it's the check done by this operation in all case.
     *
     * @param workspace workspace to use.
     * @param path path of node to remove.
     * @throws WorkspaceItemNotFoundException if requested node is not found in backend.
     */
    void deleteByPath(Workspace workspace, String path) throws WorkspaceItemNotFoundException;

    /**
     * Checks existence of a node in backend. Return false in case of error of whatever kind.
     *
     * @param workspace workspace to use.
     * @param path path of node to check.
     * @return true if node exists, or false otherwise.
     */
    boolean existsByPath(Workspace workspace, String path);

    /**
     * Checks existence of multiple nodes in backend. input string path is returned if node is not found don't throw
     * exception if (misformated path or if any problem occurs).
     *
     * @param workspace workspace to use.
     * @param paths paths of nodes to check.
     * @return list of path not found
     */
    List<String> existsByPaths(Workspace workspace, List<String> paths);

    /**
     * Retrieves a node from backend by its <tt>path</tt>. Path must be absolute to <tt>workspace</tt> root, so it must
     * start without any <tt>/</tt>.
     *
     * @param workspace workspace to use.
     * @param path path of node to retrieve.
     * @return the found node.
     * @throws WorkspaceItemNotFoundException if requested node is not found in backend.
     */
    WorkspaceNode getByPath(Workspace workspace, String path) throws WorkspaceItemNotFoundException;

    /**
     * Retrieves a list of nodes from backend by their <tt>path</tt>. Path must be absolute to <tt>workspace</tt> root,
     * so it must start without any <tt>/</tt>.
     *
     * @param workspace workspace to use.
     * @param paths list of paths of multiple nodes to retrieve.
     * @return the found nodes.
     */
    List<WorkspaceNode> getByPaths(Workspace workspace, List<String> paths);

    /**
     * List all children of specified container. Children are not recursively retrieved.
     *
     * @param parent the container to get children.
     * @return list of children of a container.
     * @throws WorkspaceItemNotFoundException if <tt>parent</tt> container is not found in backend.
     */
    List<WorkspaceNode> getChildren(WorkspaceContainer parent) throws WorkspaceItemNotFoundException;

    /**
     * List all children of specified container.
     *
     * @param parent the container to get children.
     * @param filterHidden true if hidden flag shall be taken into account -> if false, no hidden items would be
     *        returned, else (if true) hidden items would be included in the returned list
     * @param recursively true if children shall be retrieved recursively
     * @return list of children of a container.
     * @throws WorkspaceItemNotFoundException if something is not found in backend.
     */
    List<WorkspaceNode> getAllChildren(WorkspaceContainer parent, boolean filterHidden, boolean recursively) throws WorkspaceItemNotFoundException;

    /**
     * Creates a new file from full path (under workspace root).
     *
     * @param workspace workspace to use.
     * @param path full path of file to create.
     * @param contents a String containing file contents
     * @return the newly created file
     * @throws WorkspaceItemNotFoundException if something is not found in backend.
     * @throws WorkspaceItemExistsException if file aready exists
     * @throws IOException Signals that an I/O exception has occurred.
     */
    WorkspaceFile createFileWithStringByPath(Workspace workspace, String path, String contents) throws WorkspaceItemNotFoundException,
            WorkspaceItemExistsException, IOException;

    /**
     * Creates a new file from full path (under workspace root).
     * 
     * @param workspace workspace to use.
     * @param path full path of file to create.
     * @param contents a String containing file contents
     * @param encoding the encoding used to write file
     * @return the newly created file
     * @throws WorkspaceItemNotFoundException if something is not found in backend.
     * @throws WorkspaceItemExistsException if file aready exists
     * @throws IOException Signals that an I/O exception has occurred.
     */
    WorkspaceFile createFileWithStringByPathWithEncoding(Workspace workspace, String path, String contents, String encoding)
            throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException;

    /**
     * Creates a new <b>internal</b> file from full path (under internal workspace root).
     * 
     * @param workspace internal workspace to use.
     * @param path full path of file to create.
     * @param contents a String containing file contents
     * @param encoding the encoding used to write file
     * @return the newly created file
     * @throws WorkspaceItemNotFoundException if something is not found in backend.
     * @throws WorkspaceItemExistsException if file aready exists
     * @throws IOException Signals that an I/O exception has occurred.
     */
    WorkspaceFile createInternalFileWithStringByPathWithEncoding(Workspace workspace, String path, String contents, String encoding)
            throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException;

    /**
     * Creates a new file in a specified folder. This should be used with text data.
     *
     * @param parentContainer folder this file will be created in.
     * @param name name of file to create.
     * @param contents A String containing file contents
     * @return the newly created file
     * @throws WorkspaceItemNotFoundException if something is not found in backend.
     * @throws WorkspaceItemExistsException if file aready exists
     * @throws IOException Signals that an I/O exception has occurred.
     */
    WorkspaceFile createFileWithString(WorkspaceContainer parentContainer, String name, String contents) throws WorkspaceItemNotFoundException,
            WorkspaceItemExistsException, IOException;

    /**
     * Updates a file with string contents.
     *
     * @param file file instance to update
     * @param content a String containing file contents
     * @throws WorkspaceItemNotFoundException if something is not found in backend.
     * @throws IOException Signals that an I/O exception has occurred.
     */
    void updateFileWithString(WorkspaceFile file, String content) throws WorkspaceItemNotFoundException, IOException;

    /**
     * Updates a file with string contents.
     *
     * @param file file instance to update
     * @param content a String containing file contents
     * @param encoding the encoding used to write file
     * @throws WorkspaceItemNotFoundException if something is not found in backend.
     * @throws IOException Signals that an I/O exception has occurred.
     */
    void updateFileWithStringWithEncoding(WorkspaceFile file, String content, String encoding) throws WorkspaceItemNotFoundException, IOException;

    /**
     * Updates a file with string contents.
     *
     * @param workspace workspace to use
     * @param path file path
     * @param content a String containing file contents
     * @throws WorkspaceItemNotFoundException if something is not found in backend.
     * @throws IOException Signals that an I/O exception has occurred.
     */
    void updateFileWithStringByPath(Workspace workspace, String path, String content) throws WorkspaceItemNotFoundException, IOException;

    /**
     * Return file's contents as String. This should be used with text file.
     * 
     * @param file file instance to read
     *
     * @return String file contents.
     * @throws WorkspaceItemNotFoundException if something is not found in backend.
     * @throws IOException if fails.
     */
    String getContentsAsString(WorkspaceFile file) throws WorkspaceItemNotFoundException, IOException;

    /**
     * Return file's contents as String with selected encoding. This should be used with text file.
     * 
     * @param file file instance to read
     * @param encoding the encoding used to read file
     *
     * @return String file contents.
     * @throws WorkspaceItemNotFoundException if something is not found in backend.
     * @throws IOException if fails.
     */
    String getContentsAsStringWithEncoding(WorkspaceFile file, String encoding) throws WorkspaceItemNotFoundException, IOException;

}
