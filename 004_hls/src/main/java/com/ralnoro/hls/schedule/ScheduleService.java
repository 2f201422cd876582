package com.ralnoro.hls.schedule;

import com.ralnoro.hls.schedule.exception.ScheduleException;
import com.ralnoro.hls.schedule.exception.ScheduleNotFoundException;

import java.util.Set;

/**
 * This interface represents an object that has the ability to CRUD 
 * <code>{@link Schedule}</code>s.  The underlying usage for schedules will be the
 * <code>{@link JobScheduler}</code> and <code>{@link RepositoryJobScheduler}</code>.
 * Implementers must maintain that the every scheduled job runs under the credentials
 * of the creator or owner of the job.  Also, the <code>{@link TriggerListener}</code>
 * registered with the scheduler must maintain a record of the user that launched
 * the job based on the schedule in order to provide provenance in {@link AuditService}.
 */
public interface ScheduleService {

	/**
	 * Creates a schedule that will run the job on the defined interval
	 * of the trigger out to the specified end date.
	 * @param name - the unique name of the schedule
	 * @param description - the display description of the schedule
	 * @param schedulable - the job to run on the schedule
	 * @param trigger - the trigger of the schedule
	 * @return the created schedule
	 * @throws ScheduleException - if an error occurs creating the schedule
	 */
	Schedule createSchedule(String name, String description, 
		Schedulable schedulable, ScheduleTrigger trigger) throws ScheduleException;
	
	/**
	 * Updates a schedule based on the schedule passed to the method.
	 * @param schedule - the schedule to update
	 * @return the updated schedule
	 * @throws ScheduleException - if an error occurs saving the schedule
	 * @throws ScheduleNotFoundException - if the schedule does not exist (name does not match an existing schedule)
	 */
	Schedule updateSchedule(Schedule schedule) throws ScheduleException, ScheduleNotFoundException;

	/**
	 * Deletes the schedule identified by the descriptor.
	 * Also cleans up any details associated with the schedule (currently only the job details and 
	 * trigger listener details persist after the schedule is deleted).
	 *  
	 * @param descriptor - a descriptor that identifies the schedule
	 * @throws ScheduleException - if an error occurs deleting the schedule 
	 * @throws ScheduleNotFoundException - if the schedule does not exist (name does not match an existing schedule)
	 */
	void deleteSchedule(ScheduleDescriptor descriptor) throws ScheduleException, ScheduleNotFoundException;
	
	/**
	 * Returns a fully populated <code>Schedule</code> implementation object from the
	 * <code>ScheduleDescriptor</code> input
	 * @param descriptor - the descriptor for the schedule to fully retrieve
	 * @return the fully populated schedule
	 * @throws ScheduleException - if an error occurs retrieving the schedule 
	 * @throws ScheduleNotFoundException - if the schedule does not exist (name in descriptor does not match an existing schedule)
	 */
	Schedule getScheduleByDescriptor(ScheduleDescriptor descriptor) 
		throws ScheduleException, ScheduleNotFoundException;
	
	/**
	 * Returns a list of every defined schedule object. No auth checking is applied
	 * as the requesting user may not be available.
	 * @return a set of the descriptors for every schedule defined on the server.
	 * @throws ScheduleException - if an error occurs getting the descriptors of the schedules.
	 */
	Set<ScheduleDescriptor> getAllSchedules() throws ScheduleException;
	
	/**
	 * Returns a list of every schedule that the <i>current authenticated user</i> 
	 * has access to promote read.
	 * @return a set of the schedule descriptors that the current user has access to.
	 * @throws ScheduleException
	 */
	Set<ScheduleDescriptor> getSchedulesForCurrentUser() throws ScheduleException;
	
	/**
	 * Pauses the schedule identified by the descriptor so that no further
	 * runs will start until resumed.
	 * 
	 * @param descriptor - the descriptor for the schedule to pause
	 * @throws ScheduleException - if an error occurs pausing the schedule
	 * @throws ScheduleNotFoundException - if the schedule does not exist (name does not match an existing schedule)
	 */
	void pauseSchedule(ScheduleDescriptor descriptor) throws ScheduleException, ScheduleNotFoundException;
	
	/**
	 * Resumes the schedule identified by the descriptor so that scheduled
	 * runs will start again.
	 * 
	 * @param descriptor - the descriptor for the schedule to resume
	 * @throws ScheduleException - if an error occurs resuming the schedule
	 * @throws ScheduleNotFoundException - if the schedule does not exist (name does not match an existing schedule)
	 */
	void resumeSchedule(ScheduleDescriptor descriptor) throws ScheduleException, ScheduleNotFoundException;
	
	/**
	 * Checks if a schedule name is already in use on the server
	 * @param scheduleName - the name to check
	 * @return - boolean - true or false if the schedule name exists
	 * @throws ScheduleException - if an error occurs checking the names on the server.
	 */
	boolean scheduleExists(String scheduleName) throws ScheduleException;
	
	/**
	 * Checks if a scheduled job with a given repository path has already been scheduled.
	 * @param resourcePath - the repository path to check for scheduled status
	 * @return - boolean - true or false if the potential scheduled job exists
	 * @throws ScheduleException - if an error occurs checking if the job is scheduled
	 */
	boolean isRepositoryJobScheduled(String resourcePath) throws ScheduleException;
	
	/**
	 * Checks if a scheduled job with a given workspace path has already been scheduled.
	 * @param resourcePath - the workspace path to check for scheduled status
	 * @return - boolean - true or false if the potential scheduled job exists
	 * @throws ScheduleException - if an error occurs checking if the job is scheduled
	 */
	boolean isWorkspaceJobScheduled(String resourcePath) throws ScheduleException;
}
