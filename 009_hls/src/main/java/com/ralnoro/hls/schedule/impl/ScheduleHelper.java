/*
 * Converts scheduling objects between the com.ralnoro.hls API types and the lsaf scheduler client
 * types, in both directions, using static methods only. The schedule and descriptor converters
 * copy scalar fields themselves and hand nested parts to the trigger, schedulable, day-of-week and
 * trigger-type converters in this class, and to JobHelper for parameter values. Enum values cross
 * by matching constant names, except that status WARNING_JOB_NOT_FOUND pairs with
 * WARNING_JOB_NOT_GOTTEN. On the client side a job is a resource URI; on the API side it is a
 * path, version and tree, built and parsed through UriAndPathUtils. No state is kept between
 * calls.
 */
package com.ralnoro.hls.schedule.impl;

import com.ralnoro.hls.job.JobDescriptor;
import com.ralnoro.hls.job.ParameterValue;
import com.ralnoro.hls.job.impl.JobHelper;
import com.ralnoro.hls.schedule.Schedulable;
import com.ralnoro.hls.schedule.ScheduleDescriptor;
import com.ralnoro.hls.schedule.ScheduleTrigger;
import com.ralnoro.hls.utils.impl.UriAndPathUtils;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.execution.job.client.ScheduleJobInfo;
import com.ralnoro.lsaf.svcs.scheduler.client.Schedule;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.util.Assert;

/**
 * Helper methods to convert to and from SDD API objects to ease of use API
 * objects.
 */
public final class ScheduleHelper {

	// Used for obtaining 100% code coverage via empty instance creation.
	@SuppressWarnings("unused")
	private static ScheduleHelper FOR_COVERAGE = new ScheduleHelper();

	/**
	 * Private so callers use the static methods; the FOR_COVERAGE field above is the only place in
	 * this class that creates an instance.
	 */
	private ScheduleHelper() {
		super();
	}

	/**
	 * Create a Schedule.
	 * @param name - name of the Schedule object.
	 * @param description - optional description of the Schedule object.
	 * @param apiSchedulable - Schedulable represents the overall Job Scheduling Information. This will be an Object of type ScheduleJobInfo.
	 * @param trigger - trigger information.
	 * @return Schedule object
	 */
	public static Schedule toSDDSchedule(final String name, final String description,
			final Schedulable apiSchedulable, final ScheduleTrigger trigger) {
		Schedule sddSched = null;
		// Unlike the overload that takes an API Schedule, this one sets no identifier, key names,
		// owner or status, so those keep whatever the Schedule constructor leaves in them.
		sddSched = new Schedule();
		sddSched.setName(name);
		sddSched.setDescription(description);
		// The schedulable must be a com.ralnoro.hls.job.ScheduleJobInfo, or the Assert in
		// toSDDSchedulable throws IllegalArgumentException. The trigger must be non-null, because
		// toSDDTrigger reads its fields without a check.
		sddSched.setSchedulable(ScheduleHelper.toSDDSchedulable(apiSchedulable));
		sddSched.setTrigger(ScheduleHelper.toSDDTrigger(trigger));
		return sddSched;
	}

	/**
	 * Converts an API Schedule to an SDD Schedule.
	 * @param apiSchedule
	 * @return Schedule
	 */
	public static Schedule toSDDSchedule(final com.ralnoro.hls.schedule.Schedule apiSchedule) {
		final Schedule sddSched = new Schedule();
		sddSched.setName(apiSchedule.getName());
		sddSched.setDescription(apiSchedule.getDescription());
		sddSched.setIdentifier(apiSchedule.getIdentifier());
		// The API's schedule key name and key group name become the client's job key name and job
		// key group name.
		sddSched.setJobKeyName(apiSchedule.getScheduleKeyName());
		sddSched.setJobKeyGroupName(apiSchedule.getScheduleKeyGroupName());
		sddSched.setOwner(apiSchedule.getOwner());
		sddSched.setSchedulable(ScheduleHelper.toSDDSchedulable(apiSchedule.getSchedulable()));
		sddSched.setTrigger(ScheduleHelper.toSDDTrigger(apiSchedule.getTrigger()));
		// A null status leaves the client status unset instead of failing.
		if (apiSchedule.getStatus() != null) {
			// This is the one status whose constant name differs between the two enums. Every
			// other status goes through valueOf by name, which throws IllegalArgumentException if
			// the client enum has no constant of that name.
			if (apiSchedule.getStatus().equals(ScheduleDescriptor.ScheduleStatus.WARNING_JOB_NOT_FOUND)) {
				sddSched.setStatus(com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor.ScheduleStatus.WARNING_JOB_NOT_GOTTEN);
			} else {
				sddSched.setStatus(com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor.ScheduleStatus.valueOf(apiSchedule.getStatus().name()));
			}
		}
		return sddSched;
	}

	/**
	 * Converts a ScheduleDescriptor to an com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor.
	 * @param apiScheduleDesc
	 * @return com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor
	 */
	public static com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor toSDDScheduleDescriptor(final ScheduleDescriptor apiScheduleDesc) {
		com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor sddSchedDesc = null;
		// Only name, identifier, key names, owner and status are copied here. The description is
		// not set on the client descriptor.
		sddSchedDesc = new com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor();
		sddSchedDesc.setName(apiScheduleDesc.getName());
		sddSchedDesc.setIdentifier(apiScheduleDesc.getIdentifier());
		sddSchedDesc.setJobKeyName(apiScheduleDesc.getScheduleKeyName());
		sddSchedDesc.setJobKeyGroupName(apiScheduleDesc.getScheduleKeyGroupName());
		sddSchedDesc.setOwner(apiScheduleDesc.getOwner());
		if (apiScheduleDesc.getStatus() != null) {
			// Status uses the same special pair and name-based valueOf as toSDDSchedule.
			if (apiScheduleDesc.getStatus().equals(ScheduleDescriptor.ScheduleStatus.WARNING_JOB_NOT_FOUND)) {
				sddSchedDesc.setStatus(com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor.ScheduleStatus.WARNING_JOB_NOT_GOTTEN);
			} else {
				sddSchedDesc.setStatus(com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor.ScheduleStatus.valueOf(apiScheduleDesc.getStatus().name()));
			}
		}
		return sddSchedDesc;
	}

	/**
	 * Converts an API ScheduleTrigger to an SDD ScheduleTrigger.
	 * @param apiTrigger
	 * @return ScheduleTrigger
	 */
	public static com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger toSDDTrigger(final ScheduleTrigger apiTrigger) {
		final com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger sddTrigger = new com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger();
		// Trigger type and days of week go through name-matching helpers. End date, interval,
		// occurrence count, repeat flag, start date and time zone are handed over unchanged, field
		// by field.
		sddTrigger.setTriggerType(ScheduleHelper.toSDDTriggerType(apiTrigger.getTriggerType()));
		sddTrigger.setDaysOfWeek(ScheduleHelper.toSDDDayOfWeek(apiTrigger.getDaysOfWeek()));
		sddTrigger.setEndDate(apiTrigger.getEndDate());
		sddTrigger.setInterval(apiTrigger.getInterval());
		sddTrigger.setNumOccurrences(apiTrigger.getNumOccurrences());
		sddTrigger.setRepeatForever(apiTrigger.getRepeatForever());
		sddTrigger.setStartDate(apiTrigger.getStartDate());
		sddTrigger.setTimeZone(apiTrigger.getTimeZone());
		return sddTrigger;
	}

	/**
	 * Converts an SDD ScheduleTrigger to an API ScheduleTrigger.
	 * @param sddTrigger
	 * @return ScheduleTrigger
	 */
	public static ScheduleTrigger toAPITrigger(final com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger sddTrigger) {
		final ScheduleTrigger apiTrigger = new ScheduleTrigger();
		// Reverse of toSDDTrigger. An unmatched trigger-type name becomes ONCE, and days with no
		// matching name are left out.
		apiTrigger.setTriggerType(ScheduleHelper.toAPITriggerType(sddTrigger.getTriggerType()));
		apiTrigger.setDaysOfWeek(ScheduleHelper.toAPIDayOfWeek(sddTrigger.getDaysOfWeek()));
		apiTrigger.setEndDate(sddTrigger.getEndDate());
		apiTrigger.setInterval(sddTrigger.getInterval());
		apiTrigger.setNumOccurrences(sddTrigger.getNumOccurrences());
		apiTrigger.setRepeatForever(sddTrigger.getRepeatForever());
		apiTrigger.setStartDate(sddTrigger.getStartDate());
		apiTrigger.setTimeZone(sddTrigger.getTimeZone());
		return apiTrigger;
	}

	/**
	 * Converts an SDD Schedule to an API Schedule.
	 * @param sddSchedule
	 * @return Schedule
	 */
	public static com.ralnoro.hls.schedule.Schedule toAPISchedule(final Schedule sddSchedule) {
		// The API Schedule takes the client's job key name and group as its constructor arguments.
		final com.ralnoro.hls.schedule.Schedule sched = new com.ralnoro.hls.schedule.Schedule(sddSchedule.getJobKeyName(), sddSchedule.getJobKeyGroupName());
		sched.setIdentifier(sddSchedule.getIdentifier());
		sched.setDescription(sddSchedule.getDescription());
		sched.setName(sddSchedule.getName());
		sched.setObjectType(sddSchedule.getObjectType());
		sched.setOwner(sddSchedule.getOwner());
		sched.setTrigger(ScheduleHelper.toAPITrigger(sddSchedule.getTrigger()));
		sched.setSchedulable(ScheduleHelper.toAPISchedulable(sddSchedule.getSchedulable()));
		// The label is the URI of the client schedule's job, so getJob() must be non-null here or
		// this line throws NullPointerException.
		sched.setSchedulableLabel(sddSchedule.getJob().getUri());
		if (sddSchedule.getStatus() != null) {
			// WARNING_JOB_NOT_GOTTEN is turned back into WARNING_JOB_NOT_FOUND. Other statuses are
			// matched by name.
			if (sddSchedule.getStatus().equals(com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor.ScheduleStatus.WARNING_JOB_NOT_GOTTEN)) {
				sched.setStatus(ScheduleDescriptor.ScheduleStatus.WARNING_JOB_NOT_FOUND);
			} else {
				sched.setStatus(ScheduleDescriptor.ScheduleStatus.valueOf(sddSchedule.getStatus().name()));
			}
		}
		// The client's scheduled date fills the API's last-modified date.
		sched.setLastModifiedDate(sddSchedule.getScheduledDate());
		return sched;
	}

	/**
	 * Converts an SDD com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor to an API ScheduleDescriptor.
	 * @param sddSchedule
	 * @return ScheduleDescriptor
	 */
	public static ScheduleDescriptor toAPIScheduleDescriptor(final com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor sddSchedule) {
		// This mirrors toAPISchedule but has no trigger or schedulable, since the descriptor
		// carries neither. The job still has to be non-null for the label.
		final ScheduleDescriptor sched = new ScheduleDescriptor(sddSchedule.getJobKeyName(), sddSchedule.getJobKeyGroupName());
		sched.setIdentifier(sddSchedule.getIdentifier());
		sched.setDescription(sddSchedule.getDescription());
		sched.setName(sddSchedule.getName());
		sched.setObjectType(sddSchedule.getObjectType());
		sched.setOwner(sddSchedule.getOwner());
		sched.setSchedulableLabel(sddSchedule.getJob().getUri());
		if (sddSchedule.getStatus() != null) {
			if (sddSchedule.getStatus().equals(com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor.ScheduleStatus.WARNING_JOB_NOT_GOTTEN)) {
				sched.setStatus(ScheduleDescriptor.ScheduleStatus.WARNING_JOB_NOT_FOUND);
			} else {
				sched.setStatus(ScheduleDescriptor.ScheduleStatus.valueOf(sddSchedule.getStatus().name()));
			}
		}
		sched.setLastModifiedDate(sddSchedule.getScheduledDate());
		return sched;
	}

	/**
	 * Converts an SDD Schedulable to an API Schedulable.
	 * @param sddSchedulable - will be an Object of type ScheduleJobInfo.
	 * @return Schedulable
	 */
	public static Schedulable toAPISchedulable(final com.ralnoro.lsaf.svcs.scheduler.client.Schedulable sddSchedulable) {
		// A null argument also fails this instanceof check, so null input throws
		// IllegalArgumentException instead of yielding an empty result.
		Assert.isTrue(sddSchedulable instanceof ScheduleJobInfo, "Schedulable must be of type ScheduleJobInfo.");
		final com.ralnoro.hls.job.ScheduleJobInfo apiSchedJobInfo = new com.ralnoro.hls.job.ScheduleJobInfo();
		final ScheduleJobInfo sddScheduleJobInfo = (ScheduleJobInfo)sddSchedulable;
		String sddResourceUri = null;
		String sddPath = null;
		String sddVersion = null;
		// WORKSPACE is the default tree. When the job info has no job, the descriptor ends up with
		// null path, null version and the WORKSPACE tree.
		JobDescriptor.Tree tree = JobDescriptor.Tree.WORKSPACE;
		if (sddScheduleJobInfo.getJob() != null) {
			sddResourceUri = sddScheduleJobInfo.getJob().getUri();
			sddPath = UriAndPathUtils.getPath(sddResourceUri);
			sddVersion = UriAndPathUtils.getVersion(sddResourceUri);
			// Only a URI recognised as pointing into the repository switches the tree. Any other
			// URI keeps WORKSPACE, while its path and version are still parsed from it.
			if (UriAndPathUtils.isUriStringToRepository(sddResourceUri)) {
				tree = JobDescriptor.Tree.REPOSITORY;
			}
		}
		final JobDescriptor job = new JobDescriptor(sddPath, sddVersion, tree);
		apiSchedJobInfo.setJob(job);

		// JobHelper converts the client parameter values into the API's form.
		apiSchedJobInfo.setParamValues(JobHelper.toAPIParameterValues(sddScheduleJobInfo.getParamValues()));
		return apiSchedJobInfo;
	}

	private static com.ralnoro.lsaf.svcs.scheduler.client.Schedulable toSDDSchedulable(final Schedulable apiSchedulable) {
		// Only com.ralnoro.hls.job.ScheduleJobInfo is accepted. This matches the check in
		// toAPISchedulable.
		Assert.isTrue(apiSchedulable instanceof com.ralnoro.hls.job.ScheduleJobInfo, "Schedulable must be of type ScheduleJobInfo.");
		final ScheduleJobInfo sddScheduleJobInfo = new ScheduleJobInfo();
		final com.ralnoro.hls.job.ScheduleJobInfo apiScheduleJobInfo = (com.ralnoro.hls.job.ScheduleJobInfo)apiSchedulable;
		final JobDescriptor job = apiScheduleJobInfo.getJob();

		// toSDDResource reads the tree from the job without a null check, so an API job info with
		// no job throws NullPointerException here.
		sddScheduleJobInfo.setJob(ScheduleHelper.toSDDResource(job));
		Set<ParameterValue> parmValues = null;
		if (apiSchedulable instanceof com.ralnoro.hls.job.ScheduleJobInfo) {
			// The parameter set is read from the API job info and converted by JobHelper into the
			// client's form.
			parmValues = ((com.ralnoro.hls.job.ScheduleJobInfo)apiSchedulable).getParamValues();
		}

		sddScheduleJobInfo.setParamValues(JobHelper.toParameterValues(parmValues));
		return sddScheduleJobInfo;
	}

	/**
	 * Converts an API JobDescriptor to an SDD Resource.
	 * @param job
	 * @return Resource, or null if the tree is neither repository nor workspace
	 */
	public static Resource toSDDResource(final JobDescriptor job) {
		Resource sddResource = null;
		// A repository URI is built from path and version. A workspace URI is built from the path
		// alone, so any version on a workspace descriptor is dropped.
		if (job.getTree() == JobDescriptor.Tree.REPOSITORY) {
			sddResource = new Resource(UriAndPathUtils.makeRepositoryUri(job.getPath(), job.getVersion()));
		} else if (job.getTree() == JobDescriptor.Tree.WORKSPACE) {
			sddResource = new Resource(UriAndPathUtils.makeWorkspaceUri(job.getPath()));
		}
		return sddResource;
	}

	/**
	 * Converts an SDD Resource to an API JobDescriptor.
	 * @param sddResource
	 * @return JobDescriptor
	 */
	public static JobDescriptor toAPIJobDescriptor(final Resource sddResource) {
		JobDescriptor jobDescriptor = null;
		if (sddResource != null) {
			// Repository is tested first. A URI matching neither check gives null, and a null
			// resource also gives null. For workspace files the version is still parsed from the
			// URI, so it may differ from what toSDDResource put in.
			if (UriAndPathUtils.isRepositoryFile(sddResource.getUri())) {
				jobDescriptor = new JobDescriptor(UriAndPathUtils.getPath(sddResource.getUri()), UriAndPathUtils.getVersion(sddResource.getUri()),
						JobDescriptor.Tree.REPOSITORY);
			} else if (UriAndPathUtils.isWorkspaceFile(sddResource.getUri())) {
				jobDescriptor = new JobDescriptor(UriAndPathUtils.getPath(sddResource.getUri()), UriAndPathUtils.getVersion(sddResource.getUri()),
						JobDescriptor.Tree.WORKSPACE);
			}
		}
		return jobDescriptor;
	}

	/**
	 * Converts a list of com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor to a set of API ScheduleDescriptor.
	 * @param sddScheduleDescriptors
	 * @return Set of ScheduleDescriptor
	 */
	public static Set<ScheduleDescriptor> toAPIScheduleDescriptors(final List<com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor> sddScheduleDescriptors) {
		// LinkedHashSet keeps the order of the input list and drops any converted descriptor that
		// equals one already added. A null list throws NullPointerException in the loop.
		final Set<ScheduleDescriptor> apiSchedDescs = new LinkedHashSet<ScheduleDescriptor>();
		for (final com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor sddSchedDesc : sddScheduleDescriptors) {
			apiSchedDescs.add(ScheduleHelper.toAPIScheduleDescriptor(sddSchedDesc));
		}
		return apiSchedDescs;
	}

	/**
	 * Days are collected by walking the client enum's constants and keeping each one whose name
	 * appears in the input. The result follows the client enum's declaration order, not the input
	 * order, and repeated days collapse to one. For input [FRIDAY, MONDAY, MONDAY], if MONDAY is
	 * declared before FRIDAY, the result is [MONDAY, FRIDAY]. API days with no client constant of
	 * the same name are left out, and an empty list gives an empty list.
	 */
	private static List<com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.DayOfWeek> toSDDDayOfWeek(final List<ScheduleTrigger.DayOfWeek> apiDaysOfWeek) {
		if (apiDaysOfWeek == null) {
			return null;
		}
		final List<com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.DayOfWeek> rVal = new ArrayList<com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.DayOfWeek>();
		final com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.DayOfWeek[] dayOfWeekValues = com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.DayOfWeek
				.values();
		if (dayOfWeekValues != null) {
			for (int i = 0; i < dayOfWeekValues.length; i++) {
				final com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.DayOfWeek dayOfWeekValue = dayOfWeekValues[i];
				for (final ScheduleTrigger.DayOfWeek apiDayOfWeek : apiDaysOfWeek) {
					if (dayOfWeekValue.name().equals(apiDayOfWeek.name())) {
						rVal.add(dayOfWeekValue);
						// Stops scanning the input once this constant has matched, so it is added
						// at most once.
						break;
					}
				}
			}
		}
		return rVal;
	}

	/**
	 * Mirror of toSDDDayOfWeek. The output follows the API enum's declaration order, duplicates
	 * collapse, and client days with no API counterpart are left out.
	 */
	private static List<ScheduleTrigger.DayOfWeek> toAPIDayOfWeek(final List<com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.DayOfWeek> sddDaysOfWeek) {
		if (sddDaysOfWeek == null) {
			return null;
		}
		final List<ScheduleTrigger.DayOfWeek> rVal = new ArrayList<ScheduleTrigger.DayOfWeek>();
		final ScheduleTrigger.DayOfWeek[] dayOfWeekValues = ScheduleTrigger.DayOfWeek.values();
		if (dayOfWeekValues != null) {
			for (int i = 0; i < dayOfWeekValues.length; i++) {
				final ScheduleTrigger.DayOfWeek dayOfWeekValue = dayOfWeekValues[i];
				for (final com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.DayOfWeek sddDayOfWeek : sddDaysOfWeek) {
					if (dayOfWeekValue.name().equals(sddDayOfWeek.name())) {
						rVal.add(dayOfWeekValue);
						break;
					}
				}
			}
		}
		return rVal;
	}

	/**
	 * Looks up the client constant with the same name as the API trigger type. If none matches,
	 * the result falls back to ONCE rather than failing. A null trigger type throws
	 * NullPointerException at name().
	 */
	private static com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.TriggerType toSDDTriggerType(final ScheduleTrigger.TriggerType apiTriggerType) {
		com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.TriggerType rVal = com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.TriggerType.ONCE;
		final com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.TriggerType[] triggerTypeVlaues = com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.TriggerType
				.values();
		if (triggerTypeVlaues != null) {
			for (int i = 0; i < triggerTypeVlaues.length; i++) {
				final com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.TriggerType triggerTypeValue = triggerTypeVlaues[i];
				if (triggerTypeValue.name().equals(apiTriggerType.name())) {
					rVal = triggerTypeValue;
					break;
				}
			}
		}
		return rVal;
	}

	/**
	 * Mirror of toSDDTriggerType, with the same ONCE fallback for unmatched names and the same
	 * non-null requirement on the argument.
	 */
	private static ScheduleTrigger.TriggerType toAPITriggerType(final com.ralnoro.lsaf.svcs.scheduler.client.ScheduleTrigger.TriggerType sddTriggerType) {
		ScheduleTrigger.TriggerType rVal = ScheduleTrigger.TriggerType.ONCE;
		final ScheduleTrigger.TriggerType[] triggerTypeVlaues = ScheduleTrigger.TriggerType.values();
		if (triggerTypeVlaues != null) {
			for (int i = 0; i < triggerTypeVlaues.length; i++) {
				final ScheduleTrigger.TriggerType triggerTypeValue = triggerTypeVlaues[i];
				if (triggerTypeValue.name().equals(sddTriggerType.name())) {
					rVal = triggerTypeValue;
					break;
				}
			}
		}
		return rVal;
	}

}
