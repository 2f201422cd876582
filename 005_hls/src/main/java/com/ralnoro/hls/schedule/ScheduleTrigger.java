/*
 * Carries the timing settings of a schedule as a mutable serializable bean whose setters only
 * assign, so any mix of type, dates, interval, occurrence count, days and time zone can be stored.
 * A new trigger is ONCE, with interval and numOccurrences 0, repeatForever false, an empty days
 * list, and null dates and time zone. Which fields count for which trigger type is left to the
 * code that reads the trigger.
 */
package com.ralnoro.hls.schedule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * When a schedule runs: once, or repeatedly every interval of minutes, hours, days or weeks.
 */
public class ScheduleTrigger implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum TriggerType {
        ONCE, MINUTELY, HOURLY, DAILY, WEEKLY
    }

    public enum DayOfWeek {
        SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
    }

    /**
     * Defaults to ONCE, so a trigger built with the no-arg constructor and never given a type
     * reads as a one-shot trigger.
     */
    private TriggerType triggerType = TriggerType.ONCE;
    private Date startDate;
    private Date endDate;
    /**
     * The number of trigger type units between runs, e.g. 2 with DAILY runs every other day.
     */
    private int interval;
    /**
     * numOccurrences and repeatForever are independent fields, and nothing here keeps them
     * consistent. A reader must decide which one wins when repeatForever is true and a count is
     * also set.
     */
    private int numOccurrences;
    private boolean repeatForever;
    /**
     * The days a WEEKLY trigger runs on.
     */
    private List<DayOfWeek> daysOfWeek = new ArrayList<DayOfWeek>();
    /**
     * A time zone id, see ScheduleTimeZoneConstants.
     */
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

    /**
     * Returns the field itself rather than a copy, so adding to the returned list changes this
     * trigger.
     */
    public List<DayOfWeek> getDaysOfWeek() {
        return daysOfWeek;
    }

    /**
     * Keeps the caller's list as given, and a null argument replaces the empty default with null.
     */
    public void setDaysOfWeek(List<DayOfWeek> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        return "ScheduleTrigger[triggerType=" + triggerType + ", startDate=" + startDate + ", endDate=" + endDate
               + ", interval=" + interval + ", numOccurrences=" + numOccurrences + ", repeatForever="
               + repeatForever + ", daysOfWeek=" + daysOfWeek + ", timeZone=" + timeZone + "]";
    }
}
