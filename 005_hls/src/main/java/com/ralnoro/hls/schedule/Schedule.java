/*
 * Adds two mutable parts to a schedule's identity and status: the job it runs and the trigger that
 * times it. Both start null until their setters are called.
 */
package com.ralnoro.hls.schedule;

/**
 * A schedule with what it runs and when.
 */
public class Schedule extends ScheduleDescriptor {

    private static final long serialVersionUID = 1L;

    private Schedulable schedulable;
    private ScheduleTrigger trigger;

    public Schedule(String scheduleKeyName, String scheduleKeyGroupName) {
        super(scheduleKeyName, scheduleKeyGroupName);
    }

    public Schedulable getSchedulable() {
        return schedulable;
    }

    /**
     * Accepts any Schedulable; nothing here checks its kind.
     */
    public void setSchedulable(Schedulable schedulable) {
        this.schedulable = schedulable;
    }

    public ScheduleTrigger getTrigger() {
        return trigger;
    }

    public void setTrigger(ScheduleTrigger trigger) {
        this.trigger = trigger;
    }
}
