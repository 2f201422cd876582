package com.ralnoro.lsaf.svcs.scheduler.client;

import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * When a schedule fires: once at the start date, or every interval minutes, hours or days, or on
 * the given days of each week, until the end date, the number of occurrences, or forever.
 */
public class ScheduleTrigger implements Validatable, Serializable {

    private static final long serialVersionUID = 1L;

    public enum TriggerType {
        ONCE, MINUTELY, HOURLY, DAILY, WEEKLY
    }

    public enum DayOfWeek {
        SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
    }

    private TriggerType triggerType = TriggerType.ONCE;
    private Date startDate;
    private Date endDate;
    private int interval;
    private int numOccurrences;
    private boolean repeatForever;
    private List<DayOfWeek> daysOfWeek = new ArrayList<DayOfWeek>();
    /** Time zone ID (e.g. "America/New_York") in which weekly triggers are evaluated. */
    private String timeZone;

    public ScheduleTrigger() {
    }

    public TriggerType getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(TriggerType triggerType) {
        this.triggerType = triggerType;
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

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getNumOccurrences() {
        return numOccurrences;
    }

    public void setNumOccurrences(int numOccurrences) {
        this.numOccurrences = numOccurrences;
    }

    public boolean getRepeatForever() {
        return repeatForever;
    }

    public void setRepeatForever(boolean repeatForever) {
        this.repeatForever = repeatForever;
    }

    public List<DayOfWeek> getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(List<DayOfWeek> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
