/*
 * Schedules a repository job and follows the schedule through creation, lookup, pause, resume and
 * deletion with the ScheduleService of the administrator session. The job file is created first
 * with JobTest.createRepositoryJob, at the folder and name that make up JOB, because the service
 * is then asked whether that path is scheduled. A duplicate name, a second pause and a read after
 * deletion are each expected to throw ScheduleException or its not-found form.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.job.JobDescriptor;
import com.ralnoro.hls.job.ParameterType;
import com.ralnoro.hls.job.ParameterValue;
import com.ralnoro.hls.job.ScheduleJobInfo;
import com.ralnoro.hls.resource.ResourceSpecification;
import com.ralnoro.hls.schedule.Schedule;
import com.ralnoro.hls.schedule.ScheduleDescriptor;
import com.ralnoro.hls.schedule.ScheduleService;
import com.ralnoro.hls.schedule.ScheduleTrigger;
import com.ralnoro.hls.schedule.exception.ScheduleException;
import com.ralnoro.hls.schedule.exception.ScheduleNotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Schedules: a schedule for a repository job, created, listed, paused, resumed and deleted.
 */
public class ScheduleTest extends ServerTestSupport {

	/**
	 * Path of the job the test creates: the folder and name passed to createRepositoryJob,
	 * followed by .job.
	 */
	private static final String JOB = "/Users/admin/scheduled/nightly.job";

	@Test
	public void scheduleOfARepositoryJobLivesAndDies() throws Exception {
		JobTest.createRepositoryJob(services(), "/Users/admin/scheduled", "nightly", new ArrayList<ResourceSpecification>());
		ScheduleService schedules = services().getScheduleService();
		assertFalse(schedules.isRepositoryJobScheduled(JOB));

		ScheduleTrigger trigger = new ScheduleTrigger();
		trigger.setTriggerType(ScheduleTrigger.TriggerType.DAILY);
		trigger.setInterval(1);
		trigger.setRepeatForever(true);
		// The start is one day after now: 24 * 3600 * 1000 = 86,400,000 ms.
		trigger.setStartDate(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
		ScheduleJobInfo what = new ScheduleJobInfo();
		what.setJob(new JobDescriptor(JOB, null, JobDescriptor.Tree.REPOSITORY));
		what.setParamValues(Collections.singleton(new ParameterValue("limit", "5", ParameterType.NUMERIC)));
		Schedule created = schedules.createSchedule("nightly run", "every night", what, trigger);
		try {
			// The same name with another description is refused with ScheduleException, so
			// schedule names must be unique.
			schedules.createSchedule("nightly run", "a second one", what, trigger);
			fail("two schedules share a name");
		} catch (ScheduleException e) {
			// expected
		}

		assertTrue(schedules.isRepositoryJobScheduled(JOB));
		assertFalse(schedules.isWorkspaceJobScheduled(JOB));
		// Finds the schedule by name among the current user's schedules; if none matches, mine
		// stays null and the owner check throws NullPointerException.
		ScheduleDescriptor mine = null;
		for (ScheduleDescriptor d : schedules.getSchedulesForCurrentUser()) {
			if ("nightly run".equals(d.getName())) {
				mine = d;
			}
		}
		assertEquals(ADMIN_USER_ID, mine.getOwner());
		Schedule read = schedules.getScheduleByDescriptor(mine);
		assertEquals(ScheduleTrigger.TriggerType.DAILY, read.getTrigger().getTriggerType());
		// The start date must come back unchanged, to the millisecond, since Date.equals compares
		// the millisecond values.
		assertEquals(trigger.getStartDate(), read.getTrigger().getStartDate());
		Map<String, Object> values = new HashMap<String, Object>();
		for (ParameterValue v : ((ScheduleJobInfo) read.getSchedulable()).getParamValues()) {
			values.put(v.getName(), v.getValue());
		}
		assertEquals("5", values.get("limit"));
		// title was not among the values given to createSchedule, yet the stored schedule is
		// expected to carry it with the value Weekly.
		assertEquals("Weekly", values.get("title"));

		// Pause and resume take the Schedule returned by createSchedule, and
		// getScheduleByDescriptor accepts the same object to read the status back.
		schedules.pauseSchedule(created);
		assertEquals(ScheduleDescriptor.ScheduleStatus.PAUSED, schedules.getScheduleByDescriptor(created).getStatus());
		try {
			schedules.pauseSchedule(created);
			fail("paused a paused schedule");
		} catch (ScheduleException e) {
			// expected
		}
		schedules.resumeSchedule(created);
		assertEquals(ScheduleDescriptor.ScheduleStatus.NORMAL, schedules.getScheduleByDescriptor(created).getStatus());

		schedules.deleteSchedule(created);
		// After deletion the job is no longer scheduled, as at the start.
		assertFalse(schedules.isRepositoryJobScheduled(JOB));
		try {
			schedules.getScheduleByDescriptor(created);
			fail("read a deleted schedule");
		} catch (ScheduleNotFoundException e) {
			// expected
		}
	}
}
