/*
 * Occurrence that adds, to the base schedule and run date, a flag and the fire times before and
 * after that run. The full constructor passes the schedule and run date to the base and stores the
 * other three values here. The no-arg constructor leaves all of them unset for later filling
 * through setters.
 */
package com.ralnoro.lsaf.svcs.scheduler.client;

import java.util.Date;

public class FutureScheduledOccurrence extends ScheduledOccurrence {
    private static final long serialVersionUID = 1L;
    private boolean isNext;
    private Date previousFireTime;
    private Date nextFireTime;

    /**
     * The schedule and run date go to the base class; only the flag and the two fire times are
     * kept in this class.
     */
    public FutureScheduledOccurrence(ScheduleDescriptor sched, Date runDate, boolean isNext, Date previousFireTime, Date nextFireTime) {
        super(sched, runDate);
        this.isNext = isNext;
        this.previousFireTime = previousFireTime;
        this.nextFireTime = nextFireTime;
    }

    /**
     * Leaves isNext false and both fire times null until the setters run.
     */
    public FutureScheduledOccurrence() {
        super();
    }

    /**
     * @return the isNext
     */
    public boolean getIsNext() {
        // The getter is named getIsNext rather than isNext, which matters to anything that matches
        // properties by accessor name.
        return isNext;
    }

    /**
     * @param isNext
     *            the isNext to set
     */
    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }

    public Date getPreviousFireTime() {
        return previousFireTime;
    }

    public void setPreviousFireTime(Date previousFireTime) {
        this.previousFireTime = previousFireTime;
    }

    public Date getNextFireTime() {
        return nextFireTime;
    }

    public void setNextFireTime(Date nextFireTime) {
        this.nextFireTime = nextFireTime;
    }

}
