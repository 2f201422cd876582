package com.ralnoro.hls.commons.schedule;

import com.ralnoro.hls.schedule.Schedulable;
import com.ralnoro.hls.schedule.Schedule;
import com.ralnoro.hls.schedule.ScheduleDescriptor;
import com.ralnoro.hls.schedule.ScheduleTrigger;
import com.ralnoro.hls.schedule.exception.ScheduleException;
import com.ralnoro.hls.schedule.exception.ScheduleNotFoundException;

import java.util.Set;

/**
 * 
 * A service interface for manipulating schedules on the server
 * 
 *
 */
public interface ServerScheduleService {

	/**
     * Create a new Schedule
     * 
     * @param scheduleDescription A description for the new schedule
     * @param userDescription A description for the new schedule as seen by the user
     * @param schedulable an object containing the information about what will be scheduled
     * @param scheduleTrigger the trigger after which the schedule will be performed
     * @return A new @{link Schedule} instance
     * @throws ScheduleException
     */
    public abstract Schedule createSchedule(String scheduleDescription,
			String userDescription, Schedulable schedulable,
			ScheduleTrigger scheduleTrigger) throws ScheduleException;

	/**
     * Update a schedule with new information
     * 
     * @param schedule The schedule to update
     * @return An updated version of the schedule that has updated @{link ScheduleTrigger}, etc
     * @throws ScheduleException
     * @throws ScheduleNotFoundException
     */
	public abstract Schedule updateSchedule(Schedule schedule)
			throws ScheduleException, ScheduleNotFoundException;

	/**
     * Delete the schedule described by the specifed @{link ScheduleDescriptor}
     * @param scheduleDescriptor
     * @throws ScheduleException
     * @throws ScheduleNotFoundException
     */
	public abstract void deleteSchedule(ScheduleDescriptor scheduleDescriptor)
			throws ScheduleException, ScheduleNotFoundException;

	/**
     * Get the @{link Schedule} instance described by the specfied @{link ScheduleDescriptor}
     * 
     * @param scheduleDescriptor
     * @return An instance of the schedule whose information matched the supplied descriptor
     * @throws ScheduleException
     * @throws ScheduleNotFoundException
     */
	public abstract Schedule getScheduleByDescriptor(
			ScheduleDescriptor scheduleDescriptor) throws ScheduleException,
			ScheduleNotFoundException;

	/**
     * Get all schedules on the server
     * 
     * @return A set of schedule descriptors
     * @throws ScheduleException
     */
	public abstract Set<ScheduleDescriptor> getAllSchedules()
			throws ScheduleException;

	/**
     * @throws ScheduleException
     * Get a list of all schedules that have only repository objects as part
     * of their schedulable object
     */
	public abstract Set<ScheduleDescriptor> getSchedules()
			throws ScheduleException;

	/**
     * Pause an existing schedule as described by the supplied descriptor
     * 
     * @param scheduleDescriptor The schedule to be paused
     * @throws ScheduleException
     * @throws ScheduleNotFoundException
     */
	public abstract void pauseSchedule(ScheduleDescriptor scheduleDescriptor)
			throws ScheduleException, ScheduleNotFoundException;

	/**
     * Resume an existing schedule as described by the supplied descriptor
     * 
     * @param scheduleDescriptor The schedule to resume
     * @throws ScheduleException
     * @throws ScheduleNotFoundException
     */
	public abstract void resumeSchedule(ScheduleDescriptor scheduleDescriptor)
			throws ScheduleException, ScheduleNotFoundException;

	/**
     * Determine whether a given schedule exists
     * 
     * @param schedule The name of the schedule in question
     * @return True if schedule exists
     * @throws ScheduleException
     */
	public abstract boolean scheduleExists(String schedule)
			throws ScheduleException;

	/**
     * Determine whether a job triggered by a drugmart update is scheduled
     * 
     * @return true if a job triggered by a drugmart update is scheduled
     */
	public abstract boolean isRepositoryJobScheduled(String jobName) throws ScheduleException;

	/**
     * Determine whether a job triggered by a updating the workspace is scheduled
     * 
     * @return true if a job triggered by a workspace update is scheduled
     */
	public abstract boolean isWorkspaceJobScheduled(String jobName) throws ScheduleException;
	
}
