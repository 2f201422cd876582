// Stand-in for the platform's schedule management service: schedules of jobs kept in memory with
// their name, description, owner, job and parameter values, trigger and status (normal or paused),
// addressed by their key and key group. The stand-in keeps schedules; it does not fire them.
// Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.scheduler.server;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;
import com.ralnoro.lsaf.svcs.execution.job.client.ScheduleJobInfo;
import com.ralnoro.lsaf.svcs.scheduler.client.FutureScheduledOccurrence;
import com.ralnoro.lsaf.svcs.scheduler.client.HistoricScheduledOccurrence;
import com.ralnoro.lsaf.svcs.scheduler.client.Schedule;
import com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor;
import com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor.ScheduleStatus;
import com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException;
import com.ralnoro.lsaf.svcs.scheduler.client.ScheduleManagementService;
import com.ralnoro.lsaf.svcs.scheduler.client.ScheduledOccurrenceQuery;
import com.ralnoro.lsaf.svcs.scheduler.client.query.ScheduleQuery;
import com.ralnoro.lsaf.svcs.scheduler.client.query.ScheduleSearchResultItem;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang.SerializationUtils;

/**
 * A new schedule's key is its identifier and its key group is its owner's user id; the scheduled
 * date is the time it was last created or updated. A schedule's name is unique among all schedules.
 */
public class InMemoryScheduleManagementService implements ScheduleManagementService {

	/** Schedules by key group and key ("group/key"), in the order created. */
	private final Map<String, Schedule> schedules = new LinkedHashMap<String, Schedule>();

	private static String id(String key, String group) {
		return group + "/" + key;
	}

	private Schedule find(String key, String group) throws ObjectNotFoundException {
		Schedule s = schedules.get(id(key, group));
		if (s == null) {
			throw new ObjectNotFoundException("There is no schedule with the key " + key + " in the group " + group);
		}
		return s;
	}

	/** The job resource of a schedule's schedulable, which must be a job with its job resource. */
	private static ScheduleJobInfo jobInfo(Schedule schedule) throws ScheduleException {
		if (!(schedule.getSchedulable() instanceof ScheduleJobInfo)
				|| ((ScheduleJobInfo) schedule.getSchedulable()).getJob() == null) {
			throw new ScheduleException("Only jobs can be scheduled; the schedule names no job");
		}
		if (schedule.getTrigger() == null || schedule.getTrigger().getStartDate() == null) {
			throw new ScheduleException("A schedule needs a trigger with a start date");
		}
		return (ScheduleJobInfo) schedule.getSchedulable();
	}

	private static ScheduleDescriptor descriptor(Schedule s) {
		ScheduleDescriptor d = new ScheduleDescriptor();
		d.setIdentifier(s.getIdentifier());
		d.setName(s.getName());
		d.setDescription(s.getDescription());
		d.setOwner(s.getOwner());
		d.setStatus(s.getStatus());
		d.setJobKeyName(s.getJobKeyName());
		d.setJobKeyGroupName(s.getJobKeyGroupName());
		d.setScheduledDate(s.getScheduledDate());
		d.setJob(s.getJob());
		d.setJobName(s.getJobName());
		return (ScheduleDescriptor) SerializationUtils.clone(d);
	}

	private static void record(String action, Schedule s) {
		AuditRecorder.record(action, TypeConstants.TYPE_SCHEDULE, s.getIdentifier(), s.getName(), null);
	}

	@Override
	public synchronized Schedule createSchedule(Schedule schedule) throws ScheduleException {
		ScheduleJobInfo info = jobInfo(schedule);
		for (Schedule existing : schedules.values()) {
			if (existing.getName().equals(schedule.getName())) {
				throw new ScheduleException("A schedule named " + schedule.getName() + " already exists");
			}
		}
		Schedule s = (Schedule) SerializationUtils.clone(schedule);
		String key = UUID.randomUUID().toString();
		s.setIdentifier(key);
		s.setJobKeyName(key);
		s.setJobKeyGroupName(ServerSecurityContext.getCurrentUserId());
		s.setOwner(ServerSecurityContext.getCurrentUserId());
		s.setStatus(ScheduleStatus.NORMAL);
		s.setJob(info.getJob());
		s.setJobName(jobName(info));
		s.setScheduledDate(new Date());
		schedules.put(id(key, s.getJobKeyGroupName()), s);
		record("created", s);
		return (Schedule) SerializationUtils.clone(s);
	}

	private static String jobName(ScheduleJobInfo info) {
		String uri = info.getJob().getUri();
		String path = uri.indexOf('?') < 0 ? uri : uri.substring(0, uri.indexOf('?'));
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** Replaces the name, description, job, values and trigger; owner, key and status stay. */
	@Override
	public synchronized Schedule updateSchedule(Schedule schedule) throws ScheduleException, ObjectNotFoundException {
		Schedule stored = find(schedule.getJobKeyName(), schedule.getJobKeyGroupName());
		ScheduleJobInfo info = jobInfo(schedule);
		Schedule s = (Schedule) SerializationUtils.clone(schedule);
		s.setIdentifier(stored.getIdentifier());
		s.setOwner(stored.getOwner());
		s.setStatus(stored.getStatus());
		s.setJob(info.getJob());
		s.setJobName(jobName(info));
		s.setScheduledDate(new Date());
		schedules.put(id(s.getJobKeyName(), s.getJobKeyGroupName()), s);
		record("updated", s);
		return (Schedule) SerializationUtils.clone(s);
	}

	@Override
	public synchronized void deleteSchedule(ScheduleDescriptor schedule) throws ScheduleException, ObjectNotFoundException {
		Schedule s = find(schedule.getJobKeyName(), schedule.getJobKeyGroupName());
		schedules.remove(id(s.getJobKeyName(), s.getJobKeyGroupName()));
		record("deleted", s);
	}

	@Override
	public synchronized ScheduleDescriptor getScheduleDescriptor(String key, String group) throws ScheduleException,
			ObjectNotFoundException {
		return descriptor(find(key, group));
	}

	@Override
	public synchronized Schedule getSchedule(String key, String group) throws ScheduleException, ObjectNotFoundException {
		return (Schedule) SerializationUtils.clone(find(key, group));
	}

	@Override
	public synchronized List<ScheduleDescriptor> getAllSchedules() throws ScheduleException {
		List<ScheduleDescriptor> rval = new ArrayList<ScheduleDescriptor>();
		for (Schedule s : schedules.values()) {
			rval.add(descriptor(s));
		}
		return rval;
	}

	/** The schedules the current user owns. */
	@Override
	public synchronized List<ScheduleDescriptor> getSchedules() throws ScheduleException {
		String userId = ServerSecurityContext.getCurrentUserId();
		List<ScheduleDescriptor> rval = new ArrayList<ScheduleDescriptor>();
		for (Schedule s : schedules.values()) {
			if (userId.equals(s.getOwner())) {
				rval.add(descriptor(s));
			}
		}
		return rval;
	}

	@Override
	public synchronized void pauseSchedule(ScheduleDescriptor schedule) throws ScheduleException {
		Schedule s = schedules.get(id(schedule.getJobKeyName(), schedule.getJobKeyGroupName()));
		if (s == null) {
			throw new ScheduleException("There is no schedule with the key " + schedule.getJobKeyName() + " in the group "
					+ schedule.getJobKeyGroupName());
		}
		s.setStatus(ScheduleStatus.PAUSED);
		record("paused", s);
	}

	@Override
	public synchronized void resumeSchedule(ScheduleDescriptor schedule) throws ScheduleException, ObjectNotFoundException {
		Schedule s = find(schedule.getJobKeyName(), schedule.getJobKeyGroupName());
		s.setStatus(ScheduleStatus.NORMAL);
		record("resumed", s);
	}

	// -------------------------------------------------------------- not used by the API server

	@Override
	public Schedule updateScheduleWithExclusion(FutureScheduledOccurrence schedule) throws ObjectNotFoundException,
			ScheduleException {
		throw new UnsupportedOperationException("updateScheduleWithExclusion");
	}

	@Override
	public void deleteSchedules(List<ScheduleDescriptor> schedules) throws ScheduleException, ObjectNotFoundException {
		throw new UnsupportedOperationException("deleteSchedules");
	}

	@Override
	public void updateScheduledOccurrence(FutureScheduledOccurrence schedule, boolean didRun, Date runDate)
			throws ScheduleException, ObjectNotFoundException {
		throw new UnsupportedOperationException("updateScheduledOccurrence");
	}

	@Override
	public Schedule getScheduleByDescriptor(ScheduleDescriptor schedule) throws ScheduleException, ObjectNotFoundException {
		throw new UnsupportedOperationException("getScheduleByDescriptor");
	}

	@Override
	public List<FutureScheduledOccurrence> getFutureOccurrences(ScheduledOccurrenceQuery query) throws ScheduleException {
		throw new UnsupportedOperationException("getFutureOccurrences");
	}

	@Override
	public List<HistoricScheduledOccurrence> getHistoricOccurrences(ScheduledOccurrenceQuery query) throws ScheduleException {
		throw new UnsupportedOperationException("getHistoricOccurrences");
	}

	@Override
	public List<FutureScheduledOccurrence> getAllFutureOccurrences(ScheduledOccurrenceQuery query) throws ScheduleException {
		throw new UnsupportedOperationException("getAllFutureOccurrences");
	}

	@Override
	public List<HistoricScheduledOccurrence> getAllHistoricOccurrences(ScheduledOccurrenceQuery query)
			throws ScheduleException {
		throw new UnsupportedOperationException("getAllHistoricOccurrences");
	}

	@Override
	public HistoricScheduledOccurrence createHistoricScheduledOccurrence(HistoricScheduledOccurrence option)
			throws ObjectExistsException {
		throw new UnsupportedOperationException("createHistoricScheduledOccurrence");
	}

	@Override
	public void pauseSchedules(List<ScheduleDescriptor> schedules) throws ScheduleException {
		throw new UnsupportedOperationException("pauseSchedules");
	}

	@Override
	public void resumeSchedules(List<ScheduleDescriptor> schedules) throws ScheduleException, ObjectNotFoundException {
		throw new UnsupportedOperationException("resumeSchedules");
	}

	@Override
	public void updateScheduleOwner(ScheduleDescriptor scheduledOcc, String newOwnerId, UserDescriptor user) {
		throw new UnsupportedOperationException("updateScheduleOwner");
	}

	@Override
	public ActionStatus batchUpdateScheduleOwners(Set<ScheduleSearchResultItem> scheduledOccs, String newOwnerId,
			UserDescriptor user) {
		throw new UnsupportedOperationException("batchUpdateScheduleOwners");
	}

	@Override
	public List<ScheduleSearchResultItem> findSearchResultItemsByQuery(ScheduleQuery searchQuery, int startIndex) {
		throw new UnsupportedOperationException("findSearchResultItemsByQuery");
	}
}
