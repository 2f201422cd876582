package com.ralnoro.lsaf.svcs.content.workspace.client;

import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemCopyException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemExistsException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.FileMetadata;

import java.io.IOException;

/**
 * This interface proposes some useful method to interact with a workspace file
 * 
 */
public interface WorkspaceFileViewerService {
    /**
     * Retrieve lines from the file.
     * 
     * @param file file instance to read
     * @param startLine used directly as the the first line number in the lines you want.
     * @param endLine used directly as the the last line number in the lines you want.
     * @return some lines of the file, between startLine and endLine. All lines returned depend also on the file's
     *         characterEncoding. If no lines are found, no exception are thrown and an empty string is returned.
     * @throws WorkspaceItemNotFoundException if this node is not found in backend.
     * @throws IOException Signals that an I/O exception has occurred.
     */
    String getLines(WorkspaceFile file, long startLine, long endLine) throws WorkspaceItemNotFoundException, IOException;

    /**
     * Read lines from the file using specified character encoding
     * 
     * @param file file instance to read
     * @param startLine used directly as the the first line number in the lines you want.
     * @param endLine used directly as the the last line number in the lines you want.
     * @param encoding specified character encoding
     * @return some lines of the file, between startLine and endLine. All lines returned depend also on the file's
     *         characterEncoding. If no lines are found, no exception are thrown and an empty string is returned.
     * @throws IOException Signals that an I/O exception has occurred.
     */
    String getLinesWithEncoding(WorkspaceFile file, long startLine, long endLine, String encoding) throws IOException;

    /**
     * Get number of line of well decoded file, according to character encode in metadata. If decoded line number is too
     * big (for example, entry count is 0), you should use {@link #getFileMetadata(WorkspaceFile)} to get fileSize and
     * use any other search method with increments for file viewing
     * 
     * @param file file instance
     * @return the line count
     * @throws WorkspaceItemNotFoundException if this node is not found in backend.
     * @throws IOException Signals that an I/O exception has occurred.
     */
    long getLineCount(WorkspaceFile file) throws WorkspaceItemNotFoundException, IOException;

    /**
     * Get file metadata
     * 
     * @param file file instance
     * @return the file metadata for viewing
     * @throws WorkspaceItemNotFoundException if this node is not found in backend.
     * @throws IOException Signals that an I/O exception has occurred.
     */
    FileMetadata getFileMetadata(WorkspaceFile file) throws WorkspaceItemNotFoundException, IOException;

    /**
     * Find line number of first or last text occurence in well decoded file, according to character encode in metadata
     * 
     * @param file file instance to read
     * @param text String to find
     * @param startLine used directly as the the first search line number
     * @param caseSensitive search is case sensitive if true, false otherwise
     * @param wholeWord whole word is required to match a string to find
     * @param forward search is forward from start line if true, backward otherwise
     * @return 0 if search failed, line number of first text occurrence in well decoded file, according to character
     *         encode in metadata if forward, last text occurence if backward.
     * @throws WorkspaceItemNotFoundException if this node is not found in backend.
     * @throws IOException Signals that an I/O exception has occurred.
     */
    long findLine(WorkspaceFile file, String text, long startLine, boolean caseSensitive, boolean wholeWord, boolean forward)
            throws WorkspaceItemNotFoundException, IOException;

    /**
     * Save the current file at the specified path (as a name). Specified path has to be under current workspace (author
     * workspace). Container, at <tt>name</tt> full path, has to exist.
     *
     * @param file file instance to save
     * @param pathName path relative to workspace
     * @return an instance of the saved file (with its ID) or <code>null</code>
     * @throws WorkspaceItemNotFoundException if this node is not found in backend.
     * @throws WorkspaceItemExistsException if <tt>name</tt> is already present in the parent container.
     * @throws WorkspaceItemCopyException If an exception occurs during copy.
     */
    WorkspaceFile saveFileAs(WorkspaceFile file, String pathName) throws WorkspaceItemNotFoundException, WorkspaceItemExistsException,
            WorkspaceItemCopyException;

    /**
     * Save the current file in the user workspace.
     *
     * @param file file instance to save
     * @param pathName path relative to workspace
     * @return the saved file.
     * @throws WorkspaceItemNotFoundException if this node is not found in backend.
     * @throws WorkspaceItemExistsException if <tt>name</tt> is already present in the parent container.
     * @throws WorkspaceItemCopyException If an exception occurs during copy.
     */
    WorkspaceFile saveFileAsToUserWorkspace(WorkspaceFile file, String pathName) throws WorkspaceItemNotFoundException,
            WorkspaceItemExistsException, WorkspaceItemCopyException;

    /**
     * Gets the bytes of this node. The library is the binary representation of the file with encoding of the node
     * context. This method should be with used with binary data.
     * 
     * @param file file instance to read
     * @param offset offset to start read (can be relative or absolute)
     * @param length max length to read (can be relative or absolute)
     * @return the byte array read of this node
     * @throws IOException Signals that an I/O exception has occurred.
     */
    byte[] getBytes(WorkspaceFile file, long offset, int length) throws IOException;

    /**
     * Gets the bytes of this node. The library is the binary representation of the file with specified encoding. This
     * method is to be used when dealing with text data.
     * 
     * @param file file instance to read
     * @param offset offset to start read (can be relative or absolute)
     * @param length length to read (can be relative or absolute)
     * @param encoding the encoding used to read the bytes
     * @return the text (String) read of this node
     * @throws IOException Signals that an I/O exception has occurred.
     */
    String getBytesAsString(WorkspaceFile file, long offset, int length, String encoding) throws IOException;
}
