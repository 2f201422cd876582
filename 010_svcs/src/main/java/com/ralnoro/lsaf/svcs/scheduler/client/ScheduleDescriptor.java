package com.ralnoro.lsaf.svcs.scheduler.client;

import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;

import java.util.Date;

/**
 * Describes a schedule of a job: its name, description, owner and status, the scheduler key (name
 * and group) that finds it, and the job it runs. Schedule adds the trigger and the schedulable.
 */
public class ScheduleDescriptor extends AbstractIdentifiable {

    private static final long serialVersionUID = 1L;

    public static final String OBJECT_TYPE = "SCHEDULE";

    /**
     * The status of a schedule. WARNING_JOB_NOT_GOTTEN: the scheduled job could not be read.
     */
    public enum ScheduleStatus {
        NORMAL, PAUSED, COMPLETE, ERROR, BLOCKED, NONE, WARNING_JOB_NOT_GOTTEN
    }

    private String name;
    private String description;
    private String owner;
    private ScheduleStatus status;
    private String jobKeyName;
    private String jobKeyGroupName;
    private Date scheduledDate;
    private Resource job;
    private String jobName;

    public ScheduleDescriptor() {
        super(OBJECT_TYPE);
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

    public String getJobKeyName() {
        return jobKeyName;
    }

    public void setJobKeyName(String jobKeyName) {
        this.jobKeyName = jobKeyName;
    }

    public String getJobKeyGroupName() {
        return jobKeyGroupName;
    }

    public void setJobKeyGroupName(String jobKeyGroupName) {
        this.jobKeyGroupName = jobKeyGroupName;
    }

    /**
     * The date the schedule was created or last changed.
     */
    public Date getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(Date scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    /**
     * The job the schedule runs, as a resource whose URI names it (e.g. "sdd:///a/b.job?version=1.0").
     */
    public Resource getJob() {
        return job;
    }

    public void setJob(Resource job) {
        this.job = job;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * Shallow copy: the job resource and the date are shared with the original.
     */
    @Override
    public ScheduleDescriptor clone() throws CloneNotSupportedException {
        return (ScheduleDescriptor) super.clone();
    }
}
