package com.ralnoro.lsaf.svcs.execution.session.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;

import java.util.Date;

/**
 * A representation of a SAS session.
 * 
 * A Session represents the server-side environment for submission requests. Once active, a Session provides access to
 * defined source data repositories and maintains state.
 * 
 */
public class Session extends AbstractIdentifiable {

    /**
     * Part of the serialized form. Changing it breaks deserialization of sessions stored or sent
     * under the old value.
     */
    private static final long serialVersionUID = 5032814989252807507L;
    public static final String OBJECT_TYPE = "SESSION";

    /**
     * The available host session types. Access to session types may be controlled based on the authenticated user.
     * BATCH - standard session with no access to files/libraries on the client system BATCH_SYSTEM - session
     * which has access to client file systems only (no data libraries) BATCH_PUBLISHED - session which has access to
     * both client file systems or data libraries under specific constraints defined by the data administrator
     * INTERACTIVE - session providing access to client file systems or data libraries in which the data administrator
     * has access
     * 
     */
    public enum SessionType {
        BATCH, BATCH_SYSTEM, BATCH_PUBLISHED, INTERACTIVE, UNKNOWN
    }

    /**
     * The available execution session states.
     * 
     * Each session has an explicit state based on the requested activities of the session.
     * 
     * 
     */
    public enum SessionState {
        IDLE, ACTIVE, PAUSED, ENDED, ENDING, BROKEN, UNKNOWN
    }

    /**
     * Both dates are null until their setters run. getDateEnded stays null for a session that has
     * not been marked ended.
     */
    private Date dateEnded;
    private Date dateStarted;

    /**
     * New sessions start as BATCH and IDLE. Callers that need another type or state must call
     * setType or setState.
     */
    private SessionType type = SessionType.BATCH;
    private SessionState state = SessionState.IDLE;

    private String userId;
    private String submissionName;
    /**
     * -1 is the value before setSasPid runs and cannot be a real process id. clientId likewise
     * stays 0 until it is set.
     */
    private int sasPid = -1;
    private String clusterId = null;
    private String sasHostName = null;
    private String osUserId = null;
    private String sasWorkDir = null;
    private String applicationId = null;
    private int clientId = 0;
    private String workspaceIdentifier;

    /**
     * Passes OBJECT_TYPE to AbstractIdentifiable, so every Session is tagged with the "SESSION"
     * type.
     */
    public Session() {
        super(OBJECT_TYPE);
    }

    /**
     * Gets the date the session started.
     * 
     * @return Date the date the session started.
     */
    public Date getDateStarted() {
        return dateStarted;
    }

    /**
     * @param dateStarted the dateStarted to set
     */
    public void setDateStarted(Date dateStarted) {
        this.dateStarted = dateStarted;
    }

    /**
     * @return the dateEnded
     */
    public Date getDateEnded() {
        return dateEnded;
    }

    /**
     * @param dateEnded the dateEnded to set
     */
    public void setDateEnded(Date dateEnded) {
        this.dateEnded = dateEnded;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubmissionName() {
        return submissionName;
    }

    public void setSubmissionName(String submissionName) {
        this.submissionName = submissionName;
    }

    /**
     * Gets the session type.
     * 
     * @return {@link SessionType} enum for the session
     */
    public SessionType getType() {
        return this.type;
    }

    public void setType(SessionType type) {
        this.type = type;
    }

    /**
     * Gets the session state.
     * 
     * @return {@link SessionState} enum for the session
     */
    public SessionState getState() {
        return this.state;
    }

    public void setState(SessionState state) {
        this.state = state;
    }

    public String getClusterId() {
        return this.clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public String getSasHostName() {
        return this.sasHostName;
    }

    public void setSasHostName(String sasHostName) {
        this.sasHostName = sasHostName;
    }

    public String getOsUserId() {
        return this.osUserId;
    }

    public void setOsUserId(String osUserId) {
        this.osUserId = osUserId;
    }

    public int getSasPid() {
        return this.sasPid;
    }

    public void setSasPid(int sasPid) {
        this.sasPid = sasPid;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    /**
     * Returns the client id.
     * 
     * @return The client session identifier.
     */
    public int getClientId() {
        return this.clientId;
    }

    /**
     * Set the client id of the client that creates the session.
     * 
     * @param clientId The client session identifier.
     */
    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getSasWorkDir() {
        return sasWorkDir;
    }

    public void setSasWorkDir(String sasWorkDir) {
        this.sasWorkDir = sasWorkDir;
    }

    public void setWorkspaceIdentifier(String workspaceId) {
        this.workspaceIdentifier = workspaceId;
    }

    public String getWorkspaceIdentifier() {
        return this.workspaceIdentifier;
    }

    @Override
    public Session clone() throws java.lang.CloneNotSupportedException {
        // The Date fields are handed over by reference, not copied. Mutating a Date through the
        // clone also changes the original session.
        Session clone = (Session) super.clone();

        clone.setDateEnded(getDateEnded());
        clone.setDateStarted(getDateStarted());
        clone.setIdentifier(getIdentifier());
        clone.setClusterId(getClusterId());
        clone.setOsUserId(getOsUserId());
        clone.setSasHostName(getSasHostName());
        clone.setSasPid(getSasPid());
        clone.setState(getState());
        clone.setSubmissionName(getSubmissionName());
        clone.setType(getType());
        clone.setUserId(getUserId());
        clone.setApplicationId(getApplicationId());
        clone.setClientId(getClientId());
        // Any new field added to Session needs its own line in this list to be carried over
        // explicitly.
        clone.setWorkspaceIdentifier(getWorkspaceIdentifier());

        return clone;
    }

}
