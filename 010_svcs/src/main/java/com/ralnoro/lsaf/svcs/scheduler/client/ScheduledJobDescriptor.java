/*
 * Mutable serializable record of one registered job, filled through setters after the no-argument
 * constructor, which leaves every field null. The trigger is a JobTrigger, holding a cron
 * expression with start and end dates, and the schedulable is the work to run. The getters return
 * the held references themselves, so a change made to a returned trigger shows up in this
 * descriptor.
 */
package com.ralnoro.lsaf.svcs.scheduler.client;

import java.io.Serializable;

/**
 * A job registered with the SchedulerService: its key, the job module that runs it, the owner,
 * what it runs (the schedulable) and its trigger.
 */
public class ScheduledJobDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Key the job is registered under; nothing here checks it for null or uniqueness.
     */
    private String key;
    private String jobModuleIdentifier;
    private String owner;
    private Schedulable schedulable;
    private JobTrigger trigger;

    public ScheduledJobDescriptor() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getJobModuleIdentifier() {
        return jobModuleIdentifier;
    }

    public void setJobModuleIdentifier(String jobModuleIdentifier) {
        this.jobModuleIdentifier = jobModuleIdentifier;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Schedulable getSchedulable() {
        return schedulable;
    }

    public void setSchedulable(Schedulable schedulable) {
        this.schedulable = schedulable;
    }

    public JobTrigger getTrigger() {
        return trigger;
    }

    public void setTrigger(JobTrigger trigger) {
        this.trigger = trigger;
    }
}
