package com.ralnoro.lsaf.svcs.scheduler.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.scheduler.client.query.ScheduleQuery;
import com.ralnoro.lsaf.svcs.scheduler.client.query.ScheduleSearchResultItem;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Works with the full Schedule ('S') for create, update and get, and with the ScheduleDescriptor
 * ('s') for delete, pause and resume. Resume declares ObjectNotFoundException and pause does not.
 * The owner-update methods declare no checked exception; the batch form reports items it could not
 * update through ActionStatus.
 */
public interface ScheduleManagementService {

    /**
     * @param schedule
     *            The schedule that should be used for CRUD operations
     * @return The CRUD-optimized schedule
     */
    Schedule createSchedule(Schedule schedule) throws ScheduleException;

    /**
     * @param schedule
     *            The large 'S' schedule the should be updated
     * @return The updated schedule
     */
    Schedule updateSchedule(Schedule schedule) throws ScheduleException, ObjectNotFoundException;

    /**
     * @param schedule
     *            The future occurrence to exclude
     * @return The updated schedule
     * @throws ScheduleException
     * @throws ObjectNotFoundException
     */
    Schedule updateScheduleWithExclusion(FutureScheduledOccurrence schedule) throws ObjectNotFoundException,
            ScheduleException;

    /**
     *
     * @param schedule
     *            The little 's' schedule that should be deleted
     */
    void deleteSchedule(ScheduleDescriptor schedule) throws ScheduleException, ObjectNotFoundException;

    /**
     * Delete schedules
     * 
     * @param schedules
     *            the schedules to delete
     */
    void deleteSchedules(List<ScheduleDescriptor> schedules) throws ScheduleException, ObjectNotFoundException;

    /**
     * didRun and runDate mirror the fields of the same names on HistoricScheduledOccurrence.
     */
    void updateScheduledOccurrence(FutureScheduledOccurrence schedule, boolean didRun, Date runDate)
            throws ScheduleException, ObjectNotFoundException;

    /**
     * Returns only the descriptor. getSchedule with the same key and group returns the full
     * Schedule, including its trigger and schedulable.
     */
    ScheduleDescriptor getScheduleDescriptor(String key, String group) throws ScheduleException,
            ObjectNotFoundException;

    /**
     * @param key
     *            The key of the schedule.
     * @param group
     *            The group of the schedule.
     * @return A schedule based on the provided identifying data.
     */
    Schedule getSchedule(String key, String group) throws ScheduleException, ObjectNotFoundException;

    /**
     * @param schedule
     *            The identifying info for the desired schedule.
     * @return A schedule based on the passed schedule info.
     */
    Schedule getScheduleByDescriptor(ScheduleDescriptor schedule) throws ScheduleException, ObjectNotFoundException;

    /**
     * Both of these return descriptors, not full Schedule objects.
     */
    List<ScheduleDescriptor> getAllSchedules() throws ScheduleException;

    List<ScheduleDescriptor> getSchedules() throws ScheduleException;

    /**
     * The future and historic queries share ScheduledOccurrenceQuery but return different types.
     * The future type carries neighbouring fire times; the historic type carries didRun.
     */
    List<FutureScheduledOccurrence> getFutureOccurrences(ScheduledOccurrenceQuery query) throws ScheduleException;

    List<HistoricScheduledOccurrence> getHistoricOccurrences(ScheduledOccurrenceQuery query) throws ScheduleException;

    List<FutureScheduledOccurrence> getAllFutureOccurrences(ScheduledOccurrenceQuery query) throws ScheduleException;

    List<HistoricScheduledOccurrence> getAllHistoricOccurrences(ScheduledOccurrenceQuery query) throws ScheduleException;

    /**
     * Signals a duplicate with ObjectExistsException, not ScheduleException.
     */
    HistoricScheduledOccurrence createHistoricScheduledOccurrence(HistoricScheduledOccurrence option)
            throws ObjectExistsException;

    /**
     *
     * @param schedule
     *            The little 's' schedule that should be paused
     */
    void pauseSchedule(ScheduleDescriptor schedule) throws ScheduleException;

    /**
     * Pause schedules
     * 
     * @param schedules
     *            the schedules to pause
     */
    void pauseSchedules(List<ScheduleDescriptor> schedules) throws ScheduleException;

    /**
     *
     * @param schedule
     *            The little 's' schedule that should be resumed
     */
    void resumeSchedule(ScheduleDescriptor schedule) throws ScheduleException, ObjectNotFoundException;

    /**
     * Resume schedules
     * 
     * @param schedules
     *            the schedules to resume
     */
    void resumeSchedules(List<ScheduleDescriptor> schedules) throws ScheduleException, ObjectNotFoundException;

    /**
     * Method to update the owner of a Schedule.
     *
     * @param scheduledOcc
     *            The Schedule descriptor on which this method updates the owner Id.
     * @param newOwnerId
     *            The new identifier of the owner for the schedule.
     * @param user
     *            The User who has initiated an owner update.
     */
    void updateScheduleOwner(ScheduleDescriptor scheduledOcc, String newOwnerId, UserDescriptor user);

    /**
     * Method to update the owner of a Schedule in batch mode.
     *
     * @param scheduledOccs
     *            The Schedule descriptor list which should be updated.
     * @param newOwnerId
     *            The new identifier of the owner for the schedules.
     * @param user
     *            The User who has initiated an owner update.
     * @return A status object that will contain the list of items that were not able to be updated.
     */
    ActionStatus batchUpdateScheduleOwners(Set<ScheduleSearchResultItem> scheduledOccs, String newOwnerId,
            UserDescriptor user);

    /**
     * Takes a ScheduleQuery and returns ScheduleSearchResultItems from matching Schedules
     * 
     * @param searchQuery
     * @return a List of ScheduleSearchResultItem
     */
    List<ScheduleSearchResultItem> findSearchResultItemsByQuery(ScheduleQuery searchQuery, int startIndex);

}
