/*
 * String keys for schedule attributes: owner, scheduled date, name, job and job key, run-as user,
 * trigger type and repeat settings, days of week, start and end dates, deletion and modification
 * audit fields, and status, plus one failure text. Every member is a compile-time constant, and
 * the private constructor stops instantiation.
 */
package com.ralnoro.lsaf.svcs.scheduler.client;

public final class SchedulerConstants {

    public static final String SCHEDULED_OWNER_KEY = "scheduleOwner";

    public static final String SCHEDULED_DATE_KEY = "scheduledDate";

    public static final String SCHEDULE_USER_DEFINED_NAME_KEY = "scheduleName";

    public static final String SCHEDULE_JOB_KEY = "job";

    public static final String SCHEDULE_JOB_NAME_KEY = "jobName";

    public static final String SCHEDULE_DESCRIPTION = "description";

    public static final String SCHEDULE_JOB_PARAMETERS_KEY = "jobParameters";

    public static final String SCHEDULE_JOB_KEY_NAME = "jobKeyName";

    public static final String SCHEDULE_JOB_KEY_GROUP_NAME = "jobKeyGroupName";

    /**
     * Key for the user the scheduled job runs as, which is separate from the schedule owner key.
     */
    public static final String SCHEDULED_JOB_RUNAS_USER_KEY = "runAsUser";

    /**
     * The trigger-type key and the repeat, occurrence, weekday and date keys after it describe how
     * a trigger fires.
     */
    public static final String SCHEDULE_TRIGGER_TYPE_KEY = "triggerType";

    public static final String SCHEDULE_REPEAT_FOREVER = "repeatForever";

    public static final String SCHEDULE_REPEAT_INTERVAL = "repeatInterval";

    /**
     * The key spells occurrences as written here, so any lookup must use this exact spelling.
     */
    public static final String SCHEDULE_NUMBER_OCCURENCES = "numberOccurences";

    public static final String SCHEDULE_DAYS_OF_WEEK = "daysOfWeek";

    public static final String SCHEDULE_START_DATE = "startDate";

    public static final String SCHEDULE_END_DATE = "endDate";

    /**
     * Deletion and modification keys come in pairs of who and when.
     */
    public static final String SCHEDULE_DELETED_BY = "deletedBy";

    public static final String SCHEDULE_DELETED_DATE = "deletedDate";

    public static final String SCHEDULE_MODIFIED_BY = "modifiedBy";

    public static final String SCHEDULE_MODIFIED_DATE = "modifiedDate";

    public static final String SCHEDULE_STATUS = "status";

    /**
     * Unlike the camelCase keys above, this value is readable text with a space.
     */
    public static final String SCHEDULE_FAILED_MESSAGE = "Failed message";

    private SchedulerConstants() {
    }
}
