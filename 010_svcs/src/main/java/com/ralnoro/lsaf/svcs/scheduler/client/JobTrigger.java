package com.ralnoro.lsaf.svcs.scheduler.client;

import java.io.Serializable;
import java.util.Date;

/**
 * The scheduler's trigger of a scheduled job: a cron expression (see TriggerUtil), in force from
 * the start date until the end date, if any.
 */
public class JobTrigger implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cronExpression;
    private Date startDate;
    private Date endDate;

    public JobTrigger() {
    }

    public JobTrigger(String cronExpression) {
        this.cronExpression = cronExpression;
    }

    public String getCronExpression() {
        return cronExpression;
    }

    public void setCronExpression(String cronExpression) {
        this.cronExpression = cronExpression;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
