package com.ralnoro.lsaf.svcs.scheduler.client;

import java.util.List;

/**
 * Lower-level scheduling over ScheduledJobDescriptor. Each query is either unrestricted or limited
 * to the calling or named user, as noted on it.
 */
public interface SchedulerService {

    /**
     * Create the schedule with a JobData job and JobDetail whose
     * {@link JobKey#getName()} will be unique.
     * 
     * @param schedulable
     *            The schedulable to send in the JobConfig#getMessage
     *            parameter.
     * @param trigger
     *            The trigger to fire against
     * @return The JobData detail that represents the job with its UNIQUE
     *         description.
     */
    ScheduledJobDescriptor scheduleJob(String jobModuleIdentifier, Schedulable schedulable, JobTrigger trigger)
            throws ScheduleException;

    /**
     * Takes an existing descriptor and a new trigger, and returns the descriptor to use
     * afterwards.
     */
    ScheduledJobDescriptor rescheduleJob(ScheduledJobDescriptor job, JobTrigger trigger) throws ScheduleException;

    /**
     * Delete the JobData's schedule without restriction.
     * 
     * @param scheduledJob
     *            The unique descriptor who's JobKey is used to delete
     *            the Schedule and all of it's components.
     */
    void deleteScheduledJob(ScheduledJobDescriptor scheduledJob) throws ScheduleException;

    /**
     * Get the Schedule matching this key.
     * 
     * @param scheduledJobKey
     *            The key whose {@link JobKey} properties should be used
     *            to Schedule.
     * @return The Schedule if found, null otherwise.
     */
    ScheduledJobDescriptor getScheduledJob(String scheduledJobKey) throws ScheduleException;

    /**
     * Return Schedules only visible to the calling user.
     * 
     * @return The matching set of schedules.
     */
    List<ScheduledJobDescriptor> getSchedulesByCurrentUser() throws ScheduleException;

    /**
     * Return Schedules only visible to the passed in user.
     * 
     * @param userId
     *            The owner of the schedules to be returned.
     * @return The Schedules that can be seen by the passed in user.
     */
    List<ScheduledJobDescriptor> getSchedulesByUser(String userId) throws ScheduleException;

    /**
     * Return all Schedules that exist in the system regardless of caller.
     * 
     * @return The matching set of schedules.
     */
    List<ScheduledJobDescriptor> getAllSchedules() throws ScheduleException;

    /**
     * Return all schedules for the given job, without restriction
     * 
     * @param jobUri
     *            The job to search for all Schedules.
     * @return The matching set of schedules.
     */
    List<ScheduledJobDescriptor> getAllSchedulesByJob(String jobUri) throws ScheduleException;

    /**
     * Return a list of Schedules for the given job that are visible to the
     * calling user only.
     * 
     * @param jobUri
     *            The job to search for all Schedules.
     * @return The matching set of schedules.
     */
    List<ScheduledJobDescriptor> getSchedulesByJobByCurrentUser(String jobUri) throws ScheduleException;

    /**
     * Return a list of Schedules for the given job that are visible to the
     * passed in user only.
     * 
     * @param jobUri
     *            The job to search for all Schedules.
     * @param userid
     *            The owner of the schedules to be returned.
     * @return The matching set of schedules.
     */
    List<ScheduledJobDescriptor> getSchedulesByJobByUser(String jobUri, String userid) throws ScheduleException;

}
