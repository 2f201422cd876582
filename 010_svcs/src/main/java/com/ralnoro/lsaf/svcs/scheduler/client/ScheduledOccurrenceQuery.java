package com.ralnoro.lsaf.svcs.scheduler.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Selects scheduled occurrences: those whose run date lies between the start and end dates
 * (either may be null for an open end), optionally only of one owner's schedules.
 */
public class ScheduledOccurrenceQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date startDate;
    private Date endDate;
    private String owner;

    public ScheduledOccurrenceQuery() {
    }

    public ScheduledOccurrenceQuery(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
