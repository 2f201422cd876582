/*
 * Full schedule that extends the descriptor with a schedulable task and a trigger, both marked for
 * cascaded validation. The copy constructor lifts nine descriptor properties into a new instance
 * and leaves the task and trigger for the caller to set.
 */
package com.ralnoro.lsaf.svcs.scheduler.client;

import javax.validation.Valid;

public class Schedule extends ScheduleDescriptor {
    /**
     * The UID
     */
    private static final long serialVersionUID = 8508845478256703482L;
    @Valid
    private Schedulable schedulable;
    @Valid
    private ScheduleTrigger trigger;

    public Schedule() {
    }

    /**
     * Copies the nine properties set below through setters; schedulable and trigger stay null, and
     * a null descriptor throws NullPointerException on the first getter.
     */
    public Schedule(ScheduleDescriptor descriptor) {
        super();

        setDescription(descriptor.getDescription());
        setJobKeyGroupName(descriptor.getJobKeyGroupName());
        setJobKeyName(descriptor.getJobKeyName());
        setName(descriptor.getName());
        setStatus(descriptor.getStatus());
        setOwner(descriptor.getOwner());
        setScheduledDate(descriptor.getScheduledDate());
        setJob(descriptor.getJob());
        setJobName(descriptor.getJobName());
    }

    /**
     * @return the schedulable
     */
    public Schedulable getSchedulable() {
        return schedulable;
    }

    /**
     * @param schedulable
     *            the schedulable to set
     */
    public void setSchedulable(Schedulable schedulable) {
        this.schedulable = schedulable;
    }

    /**
     * @return the trigger
     */
    public ScheduleTrigger getTrigger() {
        return trigger;
    }

    /**
     * @param trigger
     *            the trigger to set
     */
    public void setTrigger(ScheduleTrigger trigger) {
        this.trigger = trigger;
    }
}
