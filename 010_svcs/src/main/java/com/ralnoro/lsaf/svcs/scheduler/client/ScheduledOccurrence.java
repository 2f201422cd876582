/*
 * Abstract base for an occurrence of a schedule at a given run date, revisionable and validatable.
 * Subclasses pass the schedule and run date through the two-argument constructor or set them
 * later. Cloning keeps the run date reference and deep-clones the schedule.
 */
package com.ralnoro.lsaf.svcs.scheduler.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRevisionable;
import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.util.Date;

/**
 * Base class for scheduled occurrences.
 *
 */
public abstract class ScheduledOccurrence extends AbstractRevisionable implements Validatable {

    private static final long serialVersionUID = 1L;

    private ScheduleDescriptor schedule;
    private Date runDate;

    /**
     * Both values are stored as given, with no null check.
     */
    public ScheduledOccurrence(ScheduleDescriptor schedule, Date runDate) {
        super();
        this.schedule = schedule;
        this.runDate = runDate;
    }

    public ScheduledOccurrence() {
        super();
    }

    /**
     * @return the runDate
     */
    public Date getRunDate() {
        return runDate;
    }

    /**
     * @param startIndex
     *            the runDate to set
     */
    public void setRunDate(Date startIndex) {
        this.runDate = startIndex;
    }

    public void setSchedule(ScheduleDescriptor schedule) {
        this.schedule = schedule;
    }

    /**
     * @return the schedule
     */
    public ScheduleDescriptor getSchedule() {
        return schedule;
    }

    /**
     * Relies on the parent clone for the rest of the state and then rewires the two fields here.
     */
    @Override
    public ScheduledOccurrence clone() throws CloneNotSupportedException {
        ScheduledOccurrence clone = (ScheduledOccurrence) super.clone();
        // Assigns the same Date object, so the clone and the original share one mutable run date.
        clone.setRunDate(getRunDate());
        // The schedule is cloned through its own clone, so each copy gets its own descriptor; an
        // occurrence without a schedule throws NullPointerException here.
        clone.setSchedule(getSchedule().clone());
        return clone;
    }
}
