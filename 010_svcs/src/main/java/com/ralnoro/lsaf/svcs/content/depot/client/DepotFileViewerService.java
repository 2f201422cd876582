package com.ralnoro.lsaf.svcs.content.depot.client;

import com.ralnoro.lsaf.svcs.core.common.client.FileMetadata;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

import java.io.IOException;

/**
 * Provides operations for displaying the contents of a file.
 * 
 */
public interface DepotFileViewerService {

	/**
     * Gets lines of text for a subset of the lines within the file.
     * 
     * <p>The caller must have permission to use the service and read the
     * file with the requested identifier.</p>
     * 
     * <p><code>ObjectNotFoundException</code> is thrown if no file with the
     * specified identifier exists.</p>
     *
	 * @param file the file descriptor that identifies the file to read.
	 * @param startLine the starting line of text to read within the file. A value of 1 indicates the first line of text.
	 * @param endLine the ending line of text to read within the file. A value greater than the number of lines
	 * returned by <code>getLineCount</code> indicates the last line of text in the file.
	 * 
	 * @return a string containing the requested lines of text, separated by newline characters. 
	 * A line is defined as 0 or more characters terminated by a newline. If the last line in the file
	 * is not terminated with a newline character, then the last line of text returned by this operation
	 * includes those characters without a trailing newline character.
	 * 
	 * @throws ObjectNotFoundException thrown if a the specified depot file doesn't exist on the content server repository.
	 * @throws IOException thrown if an I/O problem occurs while reading the contentsw of the depot file.
	 */
    String getLines(DepotFile file, long startLine, long endLine) throws ObjectNotFoundException, IOException;

    /**
     * Gets the number of lines within a file. A line is defined as 0 or more
     * characters terminated by a newline. A file is supposed to end with a newline;
     * however, if the last line did not terminate with a newline character (i.e., the
     * end of file was reached), this line is counted as 1 line.
     * 
     * @param file the file descriptor that identifies the file to read.
     * 
     * @return the number of lines of text found within a file.
     * 
     * @throws ObjectNotFoundException thrown if a the specified depot file doesn't exist on the content server repository.
     * @throws IOException thrown if an I/O problem occurs while reading the contents of the depot file.
     */
    long getLineCount(DepotFile file) throws ObjectNotFoundException, IOException;

    /**
     * Gets the metadata for the contents of the depot file; this method does not return file content properties.
     * 
     * <p>The caller must have permission to use the service and read the
     * file with the requested identifier.</p>
     * 
     * <p><code>ObjectNotFoundException</code> is thrown if no file with the
     * specified identifier exists.</p>
     * 
     * <p>This method's behavior differs from <code>getProperties</code> in
     * that it returns only the size, MIME type, and encoding determined from
     * the file content (not from any file extension), and does not return any
     * additional properties (e.g., LnFullName, LnType, permissions). 
     * This call is useful when the other properties are not needed and less
     * overhead is desired.</p>
     * 
     * <p>The "checksum" property and "algorithm" property indicate what type of checksum and algorithm
     * are supplied and can be set via the <code>grid.repository.metadata.metadataChecksumDefault</code> flag 
     * in <code>GridServerOptions</code>.</p>
     * 
     * @param file the file descriptor that identifies the file to read.
     * 
     * @return a <code>FileMetadata</code> object containing the file metadata.
     * 
     * @throws ObjectNotFoundException thrown if a the specified depot file doesn't exist on the content server repository.
     * @throws IOException thrown if an I/O problem occurs while reading the contentsw of the depot file.
     */
    FileMetadata getFileMetadata(DepotFile file) throws ObjectNotFoundException, IOException;

    /**
     * Searches the contents of a text file and returns the line number for the next line
     * containing the specified information.  This method can perform a literal text search
     * or a regular expression search.
     * 
     * @param file the fileDescriptor that identifies the file to read.
     * @param text the text to locate.
     * @param startLine the starting line to search.
     * @param caseSensitive specifies whether the text search should be case sensitive.
     * @param wholeWord specifies whether the text search should be of words only.
     * @param regularExpression specifies whether the specified search string is a regular expression.
     * 
     * @return the line number for the next line containing the specified information. The beginning line has a value of 1 and the last line has a value up to the number of lines in the file.
     * A value of 0 is returned if the specified text could not be located.
     * 
     * @throws ObjectNotFoundException thrown if the specified file doesn't exist on the content server repository .
     * @throws IOException thrown if an I/O problem prevented finding text from line numbers occurring.
     */
    long findLine(DepotFile file, String text, long startLine, boolean caseSensitive, boolean wholeWord, boolean regularExpression) throws ObjectNotFoundException, IOException;
    
    /**
	 * Saves the contents of the specified depot file to a workspace.
	 * 
	 * <p>When the path for the resulting file in the workspace already exists,
	 * the target of the specified location descriptor is overwritten. A new
	 * depot file is only created in the workspace when the specified path
	 * doesn't exist.</p>
	 * 
     * <p>Additionally, when the object corresponding to <code>path</code>
     * has an attachment child for <code>file</code>, then that attachment is
     * modified within the workspace. Thus it is possible to
     * both create a new depot file within a workspace and to directly modify
     * an attachment file.</p>
     * 
	 * <p>If the path specifies the location of an existing workspace depot file 
	 * that is currently checked out, the target of the specified location descriptor in the workspace
	 * must be checked-out as well.</p>
	 * 
	 * <p>If the path specifies the location of an existing workspace depot file that is not
	 * currently checked out, the target of the specified location descriptor in the workspace 
	 * must be not be checked-out.</p>
	 * 
	 * @param file the file containing the contents to save to the workspace.
	 * @param path the workspace location to which to save the contents of <code>file</code>.
	 * 
	 * @throws IOException thrown when the content server is unable to save the file to the workspace.
	 * @throws ObjectExistsException thrown when the specified destination containing a new file to create.
	 * @throws ObjectNotFoundException thrown when the specified destination container doesn't exist. 
	 */
	void saveFileToWorkspace(DepotFile file, String path) throws ObjectNotFoundException, ObjectExistsException, IOException;

    /**
     * Gets up to <code>length</code> bytes of content data from a file, starting at the
     * specified <code>offset</code> location. If there are less than 
     * <code>offset + length</code> bytes in the file, then only <code>offset to file length</code>
     * bytes are returned.
     * 
     * <p>This method is intended to return the natural contents of a file without any text
     * content-specific processing. If the file is a text file, use
     * {@link DepotFileViewerService#getLines(DepotFile, long, long) getLines} instead.</p>
     * 
     * @param file the file descriptor that identifies the file to read.
     * @param offset the offset, in bytes, from which to read data.
     * @param length the maximum number of bytes to read from the file.
     * 
     * @return an array of bytes containing the specified data from the file.
     * 
     * @throws ObjectNotFoundException thrown if the specified file doesn't exist on the content server repository.
     * @throws IOException thrown if an I/O problem occurs while reading the contents of the file.
     */
    byte[] getBytes(DepotFile file, long offset, int length) throws ObjectNotFoundException, IOException;

    /**
     * Gets up to <code>length</code> bytes of content data from a file, starting at the
     * specified <code>offset</code> location. If there are less than <code>offset +
     * length</code> bytes in the file, then only <code>offset to file length</code>
     * bytes are returned.
     * 
     * <p>This method is intended to return the natural contents of a file without any text
     * content-specific processing. If the file is a text file, use
     * {@link DepotFileViewerService#getLines(DepotFile, long, long) getLines} instead.</p>
     * 
     * @param file the file descriptor that identifies the file to read.
     * @param offset the starting offset, in bytes, from which to read data.
     * @param length the maximum number of bytes to read from the file.
     * @param encoding the encoding used to convert the bytes to a string.
     * 
     * @return a string of bytes starting from offset to offset + length.
     * 
     * @throws ObjectNotFoundException thrown if the specified file doesn't exist on the content server repository.
     * @throws IOException thrown if an I/O problem occurs while reading the contents of the file.
     */
    String getBytesAsString(DepotFile file, long offset, int length, String encoding) throws ObjectNotFoundException, IOException;
}
