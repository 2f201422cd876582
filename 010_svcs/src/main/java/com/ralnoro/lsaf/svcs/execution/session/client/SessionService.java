package com.ralnoro.lsaf.svcs.execution.session.client;

import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceExistsException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

import java.io.IOException;
import java.util.List;

/**
 * A client service interface to handle all functions related to
 * managing sessions.
 * 
 * The service interface owns the session objects and should track all of the 
 * sessions for the current set (for example, for the current application or 
 * the current client).
 * 
 */
public interface SessionService {

    /**
     * Starts a session on the application server.  The application
     * server assigns an identifier that uniquely identifies the session.
     * 
     * @param submissionName the client issues this name to uniquely
     *          identifiers the session
     * @param type the session type
     * @return A handle to the session.  The session handle should be used
     *          for all subsequent communications.
     *          
     * @throws ConnectionException
     *             If a connection to the session service EJB or service proxy
     *             could not be established.
     * @throws SessionCreateException
     *             If a session instance could not be created on the application 
     *             server.
     */
    public Session startSession(String submissionName, Session.SessionType type) 
            throws ConnectionException, SessionCreateException, WorkspaceExistsException;

    /**
     * Ends an existing server session.
     * 
     * @param session
     *            The identifier for the session to end.
     * 
     * @return the ended {@link Session}, which holds the state information
     *         of the far end. If the server state is ENDED then the session
     *         is finished at the server. If the server state is ENDING then
     *         the session hasn't ended yet.
     * 
     * @throws ObjectNotFoundException
     *             If the target session does not exist on the session service
     *             management object.
     * @throws IOException
     */
    public Session endSession(Session session) throws IOException, ObjectNotFoundException;

    /**
     * Ends existing server sessions.
     * 
     * @param session
     *            The identifiers of the sessions to end.
     * 
     * @return the ended {@link Session}s, which hold state information for
     *         the sessions on the backend. If the final server state is
     *         ENDED then the session is finished at the server. If the
     *         final server state is ENDING then the session hasn't ended
     *         yet.
     * 
     * @throws ObjectNotFoundException
     *             If the target session does not exist on the session service
     *             management object.
     * @throws IOException
     */
    public List<Session> endSessions(List<Session> session) throws IOException, ObjectNotFoundException;

    /**
     * Release all remaining resources associated with a session that is already in the
     * ENDED state.  If the target session is not in the ENDED state, then
     * an exception is thrown.
     * 
     * @param session Session descriptor for an ended session.
     * 
     * @throws SessionException
     *             If a backend session consistency problem has been detected.
     * @throws SessionNotFoundException
     *             If the target session does not exist server-side.
     * @throws ObjectNotFoundException
     *             If the target session does not exist on the session service
     *             management object.
     */
    public void releaseEndedSession(Session session) throws SessionException, SessionNotFoundException, ObjectNotFoundException;

    /**
     * Release all remaining resources associated with all sessions for the specifying user and that are already in the
     * ENDED state.
     * 
     * @throws SessionException
     *             If a backend session consistency problem has been detected.
     * @throws SessionNotFoundException
     *             If a session does not exist server-side.
     * @throws ObjectNotFoundException
     *             If a session does not exist on the session service
     *             management object.
     */
    public void releaseAllEndedSessions() throws SessionException, SessionNotFoundException, ObjectNotFoundException;

    /**
     * Release all remaining resources associated with all of the input ENDED
     * sessions.
     * 
     * @param sessions List of session descriptors.
     * 
     * @throws SessionException
     *             If a backend session consistency problem has been detected.
     * @throws ObjectNotFoundException
     *             If a session does not exist on the session service
     *             management object.
     */
    public void releaseEndedSessions(List<Session> sessions) throws SessionException, ObjectNotFoundException;


    /**
     * Gets the list of sessions for all users
     * 
     * @return the complete list of {@link Session} objects, or an empty
     *         list if there are no sessions
     *         
     * @throws ObjectNotFoundException
     * @throws IOException
     */
    public List<Session> getAllSessions() throws IOException, ObjectNotFoundException;

    /**
     * Gets the list of sessions for the current user.
     * 
     * @return the complete list of {@link Session} objects for the current
     *         user, or an empty list if there are no sessions
     *         
     * @throws ObjectNotFoundException
     * @throws IOException
     */
    public List<Session> getCurrentUserSessions() throws IOException, ObjectNotFoundException;

    /**
     * Gets the list of sessions for the specified user
     * 
     * @param userId the user identifier
     * @return list of {@link Session} objects for the specified user,
     *         or an empty list if there are no sessions
     *         
     * @throws ObjectNotFoundException
     * @throws IOException
     */
    public List<Session> getSessionsByUser(String userId) throws IOException, ObjectNotFoundException;
    
    /**
     * Gets a session for a given identifier
     * 
     * @param identifier the session identifier
     * @return the {@link Session} object for given identifier
     *         
     */
    public Session getSession( String identifier );

    /**
     * Retrieve the log file for a SAS session.
     * 
     * @param session
     *            A session context to retrieve the output. If not specified, the default
     *            session for the current service instance is used.
     * 
     * @return the WorkspaceFile object containing session log.
     * 
     * @throws ObjectNotFoundException
     *             If the session does not exist on the session service management object.
     * @throws IOException
     *             If the file copy is not successful.
     * @throws WorkspaceItemNotFoundException
     *             if the workspace does not exist on the session service management object.
     */
    public WorkspaceFile getLog(Session session) throws ObjectNotFoundException, IOException, WorkspaceItemNotFoundException;


    /**
     * Retrieve the listing file for a SAS session.
     * 
     * @param session
     *            A session context for retrieve the output. If not specified, the default
     *            session for the current service instance is used.
     * 
     * @return the descriptor object containing session listing.
     * 
     * @throws ObjectNotFoundException
     *             If the session does not exist on the session service management object.
     * @throws IOException
     *             If the file copy is not successful.
     * @throws WorkspaceItemNotFoundException
     */
    public WorkspaceFile getListing(Session session) throws IOException, WorkspaceItemNotFoundException, ObjectNotFoundException;


    /**
     * Clear the session log.
     * 
     * @param session
     *            A session context for all these operations. If not specified, the default
     *            session for the current service instance is used.
     * 
     * @return the updated WorkspaceFile object containing cleared session log.
     * 
     * @throws ObjectNotFoundException
     *             If the session does not exist on the session service management object.
     * @throws IOException
     *             If the file copy is not successful.
     * @throws WorkspaceItemNotFoundException
     *             If the workspace does not exist on the session service management object.
     */
    WorkspaceFile clearSessionLog(Session session) throws ObjectNotFoundException, IOException, WorkspaceItemNotFoundException;

    /**
     * Clear the session listing.
     * 
     * @param session
     *            A session context for all these operations. If not specified, the default
     *            session for the current service instance is used.
     * 
     * @return the updated WorkspaceFile object containing cleared session listing.
     * 
     * @throws ObjectNotFoundException
     *             If the session does not exist on the session service management object.
     * @throws IOException
     *             If the file copy is not successful.
     * @throws WorkspaceItemNotFoundException
     */
    WorkspaceFile clearSessionListing(Session session) throws ObjectNotFoundException, IOException, WorkspaceItemNotFoundException;

    /**
     * Update the submission name of a session
     * 
     * @param sessionId
     *            session identifier
     * @param submissionName
     *            name of the current submission
     * 
     * @return the upadated session
     * 
     * @throws SessionNotFoundException
     *             If the session does not exist on the session service management object.
     */
    Session updateSubmissionNameOfSession(String sessionId, String submissionName) throws SessionNotFoundException;

    /**
     * Terminate the session which is in ENDING state
     * 
     * @param sessionId
     *            identifier of the session to terminate
     * @param force
     *            forcefully kill the session
     * 
     * @throws ObjectNotFoundException
     *             If the session does not exist on the session service management object.
     * 
     * @throws IOException
     */
    void terminateSessionInEndingState(String sessionId, boolean force) throws IOException, ObjectNotFoundException;

}
