/*
 * Checks schedule requests and forwards each one to a ServerScheduleService, which does the real
 * work; this class keeps no schedule state of its own. Every public method works the same way. It
 * asserts its arguments first, then makes one call on the delegate with the same arguments and
 * returns what comes back. Creation and update share validateTrigger, so both paths enforce the
 * same trigger rules. The delegate must be injected through the setter before any operation is
 * used.
 */
package com.ralnoro.hls.schedule.impl;

import com.ralnoro.hls.commons.schedule.ServerScheduleService;
import com.ralnoro.hls.commons.utils.AssertionUtils;
import com.ralnoro.hls.schedule.Schedulable;
import com.ralnoro.hls.schedule.Schedule;
import com.ralnoro.hls.schedule.ScheduleDescriptor;
import com.ralnoro.hls.schedule.ScheduleService;
import com.ralnoro.hls.schedule.ScheduleTimeZoneConstants;
import com.ralnoro.hls.schedule.ScheduleTrigger;
import com.ralnoro.hls.schedule.exception.ScheduleException;
import com.ralnoro.hls.schedule.exception.ScheduleNotFoundException;

import java.util.Date;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

public class ScheduleServiceImpl implements ScheduleService {

	/**
	 * Only collaborator; it stays null until the setter runs, so an operation called before
	 * injection passes its checks and then hits a null reference on the delegate call.
	 */
	private ServerScheduleService serverScheduleService;

	@Required
	public void setServerScheduleService(
			ServerScheduleService serverScheduleService) {
		this.serverScheduleService = serverScheduleService;
	}

	public Schedule createSchedule(String name, String description,
			Schedulable schedulable, ScheduleTrigger trigger)
			throws ScheduleException {

		// Name and schedulable are checked before the trigger, and the description is passed on
		// unchecked, so a null description reaches the delegate.
		AssertionUtils.assertHasText(name,
				"Schedule must have a valid name.");
		AssertionUtils
				.assertNotNull(schedulable,
						"Schedulable is required to create a schedule, null value specified");
		validateTrigger(trigger);

		// The delegate's result is returned as is; no checks are applied to it.
		Schedule schedule = serverScheduleService.createSchedule(name,
				description, schedulable, trigger);

		return schedule;
	}

	public Schedule updateSchedule(Schedule schedule)
			throws ScheduleException, ScheduleNotFoundException {

		// Update applies the same rules as creation, including the future start date, so an update
		// made at 10:05 on a trigger that starts at 10:00 is rejected even though the schedule
		// already exists.
		AssertionUtils
				.assertNotNull(schedule,
						"Schedule is required to update a schedule, null value specified");
		AssertionUtils
				.assertNotNull(schedule.getSchedulable(),
						"Schedulable is required to create a schedule, null value specified");
		validateTrigger(schedule.getTrigger());
		return serverScheduleService.updateSchedule(schedule);
	}

	public void deleteSchedule(ScheduleDescriptor schedule)
			throws ScheduleException, ScheduleNotFoundException {

		AssertionUtils
				.assertNotNull(schedule,
						"Schedule descriptor is required to delete a schedule, null value specified");
		serverScheduleService.deleteSchedule(schedule);
	}

	public Schedule getScheduleByDescriptor(ScheduleDescriptor schedule)
			throws ScheduleException, ScheduleNotFoundException {

		AssertionUtils
				.assertNotNull(schedule,
						"Schedule descriptor is required to get the schedule, null value specified");
		// Both key name and key group name are null-checked before the lookup, so a descriptor
		// that carries only a name is rejected here.
		AssertionUtils
				.assertNotNull(
						schedule.getScheduleKeyName(),
						"Schedule key name on the schedule is required to get the schedule, null value specified");
		AssertionUtils
				.assertNotNull(
						schedule.getScheduleKeyGroupName(),
						"Schedule key group name on the schedule is required to get the schedule, null value specified");
		return serverScheduleService.getScheduleByDescriptor(schedule);
	}

	public Set<ScheduleDescriptor> getAllSchedules() throws ScheduleException {
		return serverScheduleService.getAllSchedules();
	}

	public Set<ScheduleDescriptor> getSchedulesForCurrentUser()
			throws ScheduleException {
		// Delegates to getSchedules with no argument checks.
		return serverScheduleService.getSchedules();
	}

	/**
	 * Trigger rules shared by create and update, in order: non-null trigger and start date, a
	 * start date in the future, a positive interval for the minute, hour and day types, weekly day
	 * and time zone rules, and an occurrence count when the trigger is neither endless nor bounded
	 * by an end date.
	 */
	private static void validateTrigger(ScheduleTrigger trigger) {
		AssertionUtils.assertNotNull(trigger,
				"Trigger is required to create a schedule, null value specified");
		AssertionUtils
				.assertNotNull(trigger.getStartDate(),
						"Trigger startDate is required to create a schedule, null value specified");

		// Date.after is strict, so a start date equal to the current millisecond fails too;
		// Spring's Assert.isTrue throws IllegalArgumentException.
		Assert.isTrue(trigger.getStartDate().after(new Date()),
				"Trigger start date can not precede the current date");

		// Only these three types need an interval; for example, a DAILY trigger with interval 0 is
		// rejected, while WEEKLY and ONCE skip this check.
		if ((trigger.getTriggerType() == ScheduleTrigger.TriggerType.MINUTELY)
				|| (trigger.getTriggerType() == ScheduleTrigger.TriggerType.HOURLY)
				|| (trigger.getTriggerType() == ScheduleTrigger.TriggerType.DAILY)) {
			Assert.isTrue(trigger.getInterval() > 0,
					"Interval must be greater than 0 for trigger type "
							+ trigger.getTriggerType() + ".");
		}

		// A ONCE trigger needs nothing beyond its start date, so every rule below is skipped for
		// it.
		if (trigger.getTriggerType() != ScheduleTrigger.TriggerType.ONCE) {
			if (trigger.getTriggerType() == ScheduleTrigger.TriggerType.WEEKLY) {
				AssertionUtils
						.assertNotEmpty(
								trigger.getDaysOfWeek(),
								"DaysOfWeek can not be empty if trigger type is weekly.  "
										+ "Please include a day of week.");
				AssertionUtils
						.assertHasText(
								trigger.getTimeZone(),
								"Timezone can not be null or empty if trigger type is weekly.  "
										+ "Please include a timezone.");
				// The time zone must match one of the strings in
				// ScheduleTimeZoneConstants.getAllTimeZones() exactly; any other value throws
				// IllegalArgumentException, the same type the Spring assertions throw.
				if (!ScheduleTimeZoneConstants.getAllTimeZones().contains(
						trigger.getTimeZone())) {
					throw new IllegalArgumentException(
							"The time zone "
									+ trigger.getTimeZone()
									+ " is not supported.  "
									+ "Please use a value from ScheduleTimeZoneConstants.");
				}
			}
			// A repeating trigger needs some bound: with repeatForever false and no end date,
			// numOccurrences 0 fails, while setting an end date or repeatForever skips this check.
			if (!trigger.getRepeatForever() && (trigger.getEndDate() == null)) {
				Assert.isTrue(
						trigger.getNumOccurrences() > 0,
						"The number of occurrences on schedule trigger must be greater than 0 "
								+ "because repeat forever is false and no end date was specified.");
			}
		}
	}

	public void pauseSchedule(ScheduleDescriptor schedule)
			throws ScheduleException, ScheduleNotFoundException {
		// Only the descriptor itself is null-checked here; its key names are not checked as they
		// are in getScheduleByDescriptor.
		AssertionUtils
				.assertNotNull(schedule,
						"Schedule descriptor is required to pause a schedule, null value specified");
		serverScheduleService.pauseSchedule(schedule);
	}

	public void resumeSchedule(ScheduleDescriptor schedule)
			throws ScheduleException, ScheduleNotFoundException {
		AssertionUtils
				.assertNotNull(schedule,
						"Schedule descriptor is required to resume a schedule, null value specified");
		serverScheduleService.resumeSchedule(schedule);
	}

	public boolean scheduleExists(String scheduleName) throws ScheduleException {
		// The name must have text; the lookup itself is done by the delegate.
		AssertionUtils
				.assertHasText(scheduleName,
						"Schedule name is required to look up a schedule, blank value specified");
		return serverScheduleService.scheduleExists(scheduleName);
	}
	
	public boolean isRepositoryJobScheduled(String jobPath) throws ScheduleException {
		// Repository and workspace checks take the same path argument but go to separate delegate
		// methods.
		AssertionUtils.assertHasText(jobPath, "Job path is required to determine if a job is scheduled, blank value specified");
		return serverScheduleService.isRepositoryJobScheduled(jobPath);
	}
	
	public boolean isWorkspaceJobScheduled(String jobPath) throws ScheduleException {
		AssertionUtils.assertHasText(jobPath, "Job path is required to determine if a job is scheduled, blank value specified.");
		return serverScheduleService.isWorkspaceJobScheduled(jobPath);
	}
}
