package com.ralnoro.lsaf.svcs.execution.session.client;

import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemCopyException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemExistsException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.FileMetadata;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

import java.io.IOException;

/**
 * The log methods and the listing methods mirror each other one for one: line count, line range,
 * metadata, search, save, size, raw bytes and decoded bytes. A change to one family usually needs
 * the matching change in the other.
 */
public interface SessionFileViewerService {

    /**
     * Retrieve the log contents of a SAS session, specifying an
     * inclusive line range.
     * 
     * Beginning and ending lines can be specified to retrieve a
     * portion of the log. The default behavior is to retrieve the
     * log from the beginning of the log (first line) through the
     * last line of the log.
     * 
     * @param session
     *            A session context for log retrieval. If not specified,
     *            the default session for the current service instance is
     *            used.
     * 
     * @param firstLine
     *            The optional position of the first line to retrieve.
     * 
     * @param lastLine
     *            The optional position of the last line to retrieve.
     * 
     * @return the specified file contents as a String.
     * 
     * @throws ObjectNotFoundException
     *             If the target session does not exist.
     * @throws WorkspaceItemNotFoundException
     *             If the target WorkspaceFile cannot be located. If this
     *             exception is thrown, the file has not been copied.
     * @throws IOException
     *             If an error occurs while copying the target file from backing
     *             storage.
     */
    String getLogLines(Session session, long firstLine, long lastLine)
        throws ObjectNotFoundException, WorkspaceItemNotFoundException, IOException;

    /**
     * Retrieve the number of lines present in a session log.
     * 
     * @return the number of lines present in the specified file.
     * 
     * @param session
     *            A session context for log retrieval. If not specified, the default
     *            session for the current service instance is used.
     * 
     * @throws ObjectNotFoundException
     *             If the target session does not exist.
     * @throws WorkspaceItemNotFoundException
     *             If the target WorkspaceFile cannot be located. If this
     *             exception is thrown, the file has not been copied.
     * @throws IOException
     *             If an error occurs while copying the target file from backing
     *             storage.
     */
    long getLogLineCount(Session session)
        throws ObjectNotFoundException, WorkspaceItemNotFoundException, IOException;


    /**
     * Get summary information about a log for the given session.
     * 
     * @param session The session whose log is to be queried
     */
    FileMetadata getLogMetadata(Session session)
        throws ObjectNotFoundException, WorkspaceItemNotFoundException, IOException;

    /**
     * Search a log file for a particular string.
     * 
     * @return A long integer containing the line number
     *         containing the search hit.
     * 
     * @param session
     *            A session context for log retrieval. If not specified, the default
     *            session for the current service instance is used.
     * @param searchText
     *            The search text.
     * @param firstLine
     *            The optional position of the first line to search.
     * @param backward
     *            If true, the search will be conducted backwards from the starting
     *            line to the beginning of the log.
     * @param matchCase
     *            If true, the search will be case-sensitive. The default is "false"
     * @param wholeWord
     *            If true, the search will only match when complete words match. The
     *            default is not to, matching on "contained".
     * 
     * @throws ObjectNotFoundException
     *             If the target session does not exist.
     * @throws WorkspaceItemNotFoundException
     *             If the target WorkspaceFile cannot be located. If this
     *             exception is thrown, the file has not been copied.
     * @throws IOException
     *             If an error occurs while copying the target file from backing
     *             storage.
     */
    long findLogLine(Session session, String searchText, long firstLine, 
        boolean matchCase, boolean wholeWord, boolean backward)
        throws ObjectNotFoundException, WorkspaceItemNotFoundException, IOException;

    /**
     * Saves the log for a given session. Creates a file with the provided name in the Session
     * Workspace.
     * 
     * @param session
     *            A session context for log save. If not specified, the default
     *            session for the current service instance is used.
     * @param fileName
     *            Name of the file
     * @throws WorkspaceItemNotFoundException
     * @throws WorkspaceItemExistsException
     * @throws WorkspaceItemCopyException
     * @return The WorkspaceFile object.
     */
    WorkspaceFile saveLogAs(Session session, String fileName)
        throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, WorkspaceItemCopyException;

    /**
     * Get the log file size in bytes.
     * 
     * @return the number of bytes in the log
     */
    long getLogSize(Session session)
        throws IOException, WorkspaceItemNotFoundException, ObjectNotFoundException;

    /**
     * Read raw bytes from a log file. Except for shortened arrays at the end of files, all returned
     * arrays will be of length <code>len</code>.
     * 
     * @param offsetInBytes The number of bytes from the start of the file to run from
     * @param len The number of bytes to read
     * @param session
     *            A session context for log retrieval. If not specified, the default
     *            session for the current service instance is used.
     * @throws WorkspaceItemNotFoundException
     * @return The log file content as a byte array starting at offset 0 and up to the size of the
     *         file. In order to get a String, use the getLogBytesAsString method.
     */
    byte[] getLogBytes(Session session, long offsetInBytes, int len)
        throws IOException, WorkspaceItemNotFoundException, ObjectNotFoundException;

    /**
     * Gives back the rendered log content as a String.
     * 
     * @return the log file content as a String with a specified resolution, which
     *         will attempt to parse logs with the specified character sets.
     */
    String getLogBytesAsString(Session session, long offsetInBytes, int len, String characterSetName)
        throws IOException, WorkspaceItemNotFoundException, ObjectNotFoundException;

    /**
     * Retrieve the listing contents of a SAS session, specifying an
     * inclusive line range.
     * 
     * Beginning and ending lines can be specified to retrieve a
     * portion of the listing. The default behavior is to retrieve the
     * listing from the beginning of the file (first line) through the
     * last line of the file.
     * 
     * @param session
     *            A session context for listing retrieval. If not specified,
     *            the default session for the current service instance is
     *            used.
     * 
     * @param firstLine
     *            The optional position of the first line to retrieve.
     * 
     * @param lastLine
     *            The optional position of the last line to retrieve.
     * 
     * @return the specified file contents as a String.
     * 
     * @throws ObjectNotFoundException
     *             If the target session does not exist.
     * @throws WorkspaceItemNotFoundException
     *             If the target WorkspaceFile cannot be located. If this
     *             exception is thrown, the file has not been copied.
     * @throws IOException
     *             If an error occurs while copying the target file from backing
     *             storage.
     */
    String getListingLines(Session session, long firstLine, long lastLine)
        throws ObjectNotFoundException, WorkspaceItemNotFoundException, IOException;

    /**
     * Retrieve the number of lines present in a session listing.
     * 
     * @return the number of lines present in the specified file.
     * 
     * @param session
     *            A session context for listing retrieval. If not specified, the default
     *            session for the current service instance is used.
     * 
     * @throws ObjectNotFoundException
     *             If the target session does not exist.
     * @throws WorkspaceItemNotFoundException
     *             If the target WorkspaceFile cannot be located. If this
     *             exception is thrown, the file has not been copied.
     * @throws IOException
     *             If an error occurs while copying the target file from backing
     *             storage.
     */
    long getListingLineCount(Session session)
        throws ObjectNotFoundException, WorkspaceItemNotFoundException, IOException;


    /**
     * Get summary information about a listing for the given session.
     * 
     * @param session The session whose listing is to be queried
     */
    FileMetadata getListingMetadata(Session session)
        throws ObjectNotFoundException, WorkspaceItemNotFoundException, IOException;

    /**
     * Search a listing for a particular string.
     * 
     * @return A long integer containing the line number
     *         containing the search hit.
     * 
     * @param session
     *            A session context for listing retrieval. If not specified, the default
     *            session for the current service instance is used.
     * @param searchText
     *            The search text.
     * @param firstLine
     *            The optional position of the first line to search.
     * @param backward
     *            If true, the search will be conducted backwards from the starting
     *            line to the beginning of the listing.
     * @param matchCase
     *            If true, the search will be case-sensitive. The default is "false"
     * @param wholeWord
     *            If true, the search will only match when complete words match. The
     *            default is not to, matching on "contained".
     * 
     * @throws ObjectNotFoundException
     *             If the target session does not exist.
     * @throws WorkspaceItemNotFoundException
     *             If the target WorkspaceFile cannot be located. If this
     *             exception is thrown, the file has not been copied.
     * @throws IOException
     *             If an error occurs while copying the target file from backing
     *             storage.
     */
    long findListingLine(Session session, String searchText, long firstLine, 
        boolean matchCase, boolean wholeWord, boolean backward)
        throws ObjectNotFoundException, WorkspaceItemNotFoundException, IOException;

    /**
     * Saves the listing for a given session. Creates a file with the provided name in the Session
     * Workspace.
     * 
     * @param session
     *            A session context for listing save. If not specified, the default
     *            session for the current service instance is used.
     * @param fileName
     *            Name of the file
     * @throws WorkspaceItemNotFoundException
     * @throws WorkspaceItemExistsException
     * @throws WorkspaceItemCopyException
     * @return The WorkspaceFile object.
     */
    WorkspaceFile saveListingAs(Session session, String fileName)
        throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, WorkspaceItemCopyException;

    /**
     * Get the listing file size in bytes.
     * 
     * @return the number of bytes in the listing
     */
    long getListingSize(Session session)
        throws IOException, WorkspaceItemNotFoundException, ObjectNotFoundException;

    /**
     * Read raw bytes from a listing. Except for shortened arrays at the end of files, all returned
     * arrays will be of length <code>len</code>.
     * 
     * @param offsetInBytes The number of bytes from the start of the file to run from
     * @param len The number of bytes to read
     * @param session
     *            A session context for listing retrieval. If not specified, the default
     *            session for the current service instance is used.
     * @throws WorkspaceItemNotFoundException
     * @return The listing file content as a byte array starting at offset 0 and up to the size of the
     *         file. In order to get the String, use the getListingBytesAsString.
     */
    byte[] getListingBytes(Session session, long offsetInBytes, int len)
        throws IOException, WorkspaceItemNotFoundException, ObjectNotFoundException;

    /**
     * Gives back the rendered listing content as a String.
     * 
     * @return the listing file content as a String with a specified resolution, which
     *         will attempt to parse listings with the specified character sets.
     */
    String getListingBytesAsString(Session session, long offsetInBytes, int len, String characterSetName)
        throws IOException, WorkspaceItemNotFoundException, ObjectNotFoundException;


}
