/*
 * Holds a schedule's identity and its descriptive fields as a serializable value. The key name and
 * key group name are final and set only by the constructor, so together they stay fixed for the
 * object's life. Every other field starts null and is changed only through its setter. Schedule
 * extends this class with the job and the trigger.
 */
package com.ralnoro.hls.schedule;

import com.ralnoro.hls.common.AbstractIdentifiable;

import java.util.Date;

/**
 * Identifies a schedule by its key name and key group name, with its name, owner and status.
 */
public class ScheduleDescriptor extends AbstractIdentifiable {

    private static final long serialVersionUID = 1L;

    /**
     * WARNING_JOB_NOT_FOUND: the job the schedule runs could not be read.
     */
    public enum ScheduleStatus {
        /**
         * The status field starts null until setStatus is called, so a null status is a separate
         * case from NONE for anyone reading getStatus.
         */
        NORMAL, PAUSED, COMPLETE, ERROR, BLOCKED, NONE, WARNING_JOB_NOT_FOUND
    }

    private final String scheduleKeyName;
    private final String scheduleKeyGroupName;
    private String name;
    private String description;
    private String owner;
    private ScheduleStatus status;
    /**
     * A label for what the schedule runs, the job's location.
     */
    private String schedulableLabel;
    private Date lastModifiedDate;

    /**
     * Only the two key parts are set here; name, description, owner, status, schedulableLabel and
     * lastModifiedDate stay null until set.
     */
    public ScheduleDescriptor(String scheduleKeyName, String scheduleKeyGroupName) {
        this.scheduleKeyName = scheduleKeyName;
        this.scheduleKeyGroupName = scheduleKeyGroupName;
    }

    public String getScheduleKeyName() {
        return scheduleKeyName;
    }

    public String getScheduleKeyGroupName() {
        return scheduleKeyGroupName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public ScheduleStatus getStatus() {
        return status;
    }

    public void setStatus(ScheduleStatus status) {
        this.status = status;
    }

    public String getSchedulableLabel() {
        return schedulableLabel;
    }

    public void setSchedulableLabel(String schedulableLabel) {
        this.schedulableLabel = schedulableLabel;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public String toString() {
        // Omits description, schedulableLabel and lastModifiedDate, so two descriptors that differ
        // only in those print the same.
        return getClass().getSimpleName() + "[name=" + name + ", scheduleKeyName=" + scheduleKeyName
               + ", scheduleKeyGroupName=" + scheduleKeyGroupName + ", owner=" + owner + ", status=" + status + "]";
    }
}
