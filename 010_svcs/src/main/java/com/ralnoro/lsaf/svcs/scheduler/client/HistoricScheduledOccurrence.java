package com.ralnoro.lsaf.svcs.scheduler.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Record of a past occurrence. It does not extend ScheduledOccurrence, so it holds job URI, name
 * and owner directly instead of a ScheduleDescriptor.
 */
public class HistoricScheduledOccurrence implements Serializable {
    private static final long serialVersionUID = 1L;
    private String identifier;
    private boolean didRun;
    private String jobUri;
    private String name;
    private String owner;
    private Date runDate;

    /**
     * identifier is not taken here. It stays null until setIdentifier is called.
     */
    public HistoricScheduledOccurrence(String name, String jobUri, String owner, Date runDate, boolean didRun) {
        this.name = name;
        this.jobUri = jobUri;
        this.owner = owner;
        // Goes through the setter, so an override of setRunDate in a subclass also runs during
        // construction.
        this.setRunDate(runDate);
        this.didRun = didRun;
    }

    /**
     * All references stay null and didRun stays false until the setters are used.
     */
    public HistoricScheduledOccurrence() {
        super();
    }

    /**
     * @return the identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * @param identifier
     *            the identifier to set
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * @return the didRun
     */
    public boolean getDidRun() {
        return didRun;
    }

    /**
     * @param didRun
     *            the didRun to set
     */
    public void setDidRun(boolean didRun) {
        this.didRun = didRun;
    }

    /**
     * @return the jobUri
     */
    public String getJobUri() {
        return jobUri;
    }

    /**
     * @param jobUri
     *            the jobUri to set
     */
    public void setJobUri(String jobUri) {
        this.jobUri = jobUri;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the owner
     */
    public String getOwner() {
        return owner;
    }

    /**
     * @param owner
     *            the owner to set
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * @return the runDate
     */
    public Date getRunDate() {
        return runDate;
    }

    /**
     * @param runDate
     *            the runDate to set
     */
    public void setRunDate(Date runDate) {
        this.runDate = runDate;
    }

}
