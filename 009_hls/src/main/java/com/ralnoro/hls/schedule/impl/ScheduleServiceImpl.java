package com.ralnoro.hls.schedule.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.job.JobDescriptor;
import com.ralnoro.hls.job.ParameterType;
import com.ralnoro.hls.job.ParameterValue;
import com.ralnoro.hls.job.ScheduleJobInfo;
import com.ralnoro.hls.job.impl.JobHelper;
import com.ralnoro.hls.schedule.Schedulable;
import com.ralnoro.hls.schedule.ScheduleDescriptor;
import com.ralnoro.hls.schedule.ScheduleService;
import com.ralnoro.hls.schedule.ScheduleTimeZoneConstants;
import com.ralnoro.hls.schedule.ScheduleTrigger;
import com.ralnoro.hls.schedule.ScheduleTrigger.TriggerType;
import com.ralnoro.hls.schedule.exception.ScheduleException;
import com.ralnoro.hls.schedule.exception.ScheduleNotFoundException;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.hls.utils.impl.PathUtils;
import com.ralnoro.hls.utils.impl.UriAndPathUtils;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.execution.job.client.Job;
import com.ralnoro.lsaf.svcs.execution.job.client.JobParameter;
import com.ralnoro.lsaf.svcs.execution.job.client.JobService;
import com.ralnoro.lsaf.svcs.scheduler.client.Schedule;
import com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor.ScheduleStatus;
import com.ralnoro.lsaf.svcs.scheduler.client.ScheduleManagementService;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

public class ScheduleServiceImpl implements ScheduleService {

	private ScheduleManagementService scheduleManagementService;
	private JobService jobService;
	
	/**
	 * Enforces trigger rules on create and on update alike, so an updated trigger must also start
	 * in the future. An invalid trigger fails with an IllegalArgumentException before any service
	 * is called.
	 */
	private static void doValidateTrigger(ScheduleTrigger trigger) {
		
		AssertionUtils.assertNotNull(trigger,"Trigger is required to create a schedule, null value specified");
		AssertionUtils.assertNotNull(trigger.getStartDate(),"Trigger startDate is required to create a schedule, null value specified");
		
		// The start must be strictly after now, so a start date equal to the current instant is
		// rejected.
		Assert.isTrue(trigger.getStartDate().after(new Date()),"Trigger start date can not precede the current date");
		
		// Only these three types check the interval; WEEKLY and ONCE skip this check.
		if(trigger.getTriggerType()==TriggerType.MINUTELY || trigger.getTriggerType()==TriggerType.HOURLY || trigger.getTriggerType()==TriggerType.DAILY) {
			Assert.isTrue(trigger.getInterval()>0,"Interval must be greater than 0 for trigger type " + trigger.getTriggerType() + ".");
		}
		
		//if trigger type is once, don't need to test for any more properties
		if(trigger.getTriggerType()!=TriggerType.ONCE) {
			if (trigger.getTriggerType() == TriggerType.WEEKLY){
				AssertionUtils.assertNotEmpty(trigger.getDaysOfWeek(),"DaysOfWeek can not be empty if trigger type is weekly.  Please include a day of week.");
				AssertionUtils.assertHasText(trigger.getTimeZone(),"Timezone can not be null or empty if trigger type is weekly.  Please include a timezone.");
				// The time zone is looked up only for WEEKLY triggers, and it must match an entry
				// in ScheduleTimeZoneConstants exactly.
				if(!ScheduleTimeZoneConstants.getAllTimeZones().contains(trigger.getTimeZone())) {
					throw new IllegalArgumentException("The time zone " + trigger.getTimeZone() + " is not supported.  Please use a value from ScheduleTimeZoneConstants.");
				}
			}
			
			//need ONE of EndDate or numOccurrences or RepeatForever needs to be true
			if(!trigger.getRepeatForever() && trigger.getEndDate()==null) {
				Assert.isTrue(trigger.getNumOccurrences()>0,"The number of occurrences on schedule trigger must be greater than 0 because repeat forever is false and no end date was specified.");
			}	
		}
	}
	
	/**
	 * ScheduleJobInfo is the only supported kind. The same instance is returned, cast, so later
	 * changes to it are visible through the caller's Schedulable.
	 */
	private ScheduleJobInfo doValidateSchedulable(Schedulable schedulable) throws ScheduleException {
		if(schedulable instanceof ScheduleJobInfo) {
			ScheduleJobInfo sji = (ScheduleJobInfo) schedulable;
			AssertionUtils.assertNotNull(sji.getJob(),"The job on ScheduleJobInfo is null.  Please provide a valid job.");
			return sji;
		} else {
			throw new ScheduleException("The Schedulable type passed in is not supported.");
		}
	}
	
	//need to take the list of schedule parameter values and make sure they are compatible with the parameters on the job
	//to the extent they are inconsistent, must use the default parameter values on the job in place
	//JobParameter is the descriptor for a parameter on the job
	//ParameterValue is the parameter value on the schedule
	private ScheduleJobInfo doReconcileJobAndScheduleParameters(ScheduleJobInfo scheduleJobInfo, Schedule origSched) throws ScheduleException {
		// rval is the caller's own ScheduleJobInfo, and its parameter values are replaced in
		// place. The result is ordered by the job's parameter list, not by the order the caller
		// supplied.
		ScheduleJobInfo rval=scheduleJobInfo;
		Set<ParameterValue> reconciledParameters=new LinkedHashSet<ParameterValue>(0);
		Set<ParameterValue> newAPIScheduleParmValues=scheduleJobInfo.getParamValues(); //parameter values from the scheduleJobInfo
		List<JobParameter> sddDefaultParms=null;
		Job job=null;
		try {
			// Any failure loading the job, including a job that is not found, surfaces as
			// ScheduleException, not ScheduleNotFoundException.
			job=jobService.loadJob(ScheduleHelper.toSDDResource(scheduleJobInfo.getJob()));
			sddDefaultParms=job.getParameters();
		} catch (Exception e) {
			throw new ScheduleException("An error occurred accessing the job to validate job parameters with the schedule parameter values." + e.getLocalizedMessage());
		}
		
		//error case if there are no default parameters on the job and schedule parameter values are specified - this is not allowed
		if((sddDefaultParms==null || sddDefaultParms.isEmpty())) {
			// This guarantees that when the branch below runs, sddDefaultParms is non-null and
			// non-empty.
			Assert.isTrue(newAPIScheduleParmValues==null || newAPIScheduleParmValues.isEmpty(),"The job has no default parameters, but schedule parameter values were provided.  This is not allowed.");
		}			
	
		if(newAPIScheduleParmValues!=null && !newAPIScheduleParmValues.isEmpty()) {	//here we have schedule parameter parameter values (though they could be wrong) and there are default (job) parameters

			//error case of a schedule parameter value specified, but that schedule parm value isn't on the job and can not be mapped
			String extraneousParm=doGetScheduleParmNotOnJob(newAPIScheduleParmValues, sddDefaultParms);
			Assert.isTrue(extraneousParm==null,"The schedule parameter, " + extraneousParm + ", does not exist on the job. Please provide parameter values for parameters that exist on the job.");
		
			boolean reconcileParms=false;	
			//we come here for new schedules and modified schedules
			if(origSched!=null && origSched.getJob()!=null) { //so this is a modified schedule
				JobDescriptor origJobDesc=ScheduleHelper.toAPIJobDescriptor(origSched.getJob());
				
				// On an unchanged job, a value whose name matches but whose type differs is
				// quietly ignored. The old value or the job default is used instead, and no error
				// is raised.
				if(origJobDesc!=null && origJobDesc.equals(scheduleJobInfo.getJob())) { //here the job hasn't changed, so possible to use the old schedule parameter values
					
					com.ralnoro.hls.schedule.Schedule origAPISched=ScheduleHelper.toAPISchedule(origSched);
					// The original schedule's schedulable is cast to ScheduleJobInfo to read its
					// stored values.
					Set<ParameterValue> origAPIScheduleParmValues=((ScheduleJobInfo)origAPISched.getSchedulable()).getParamValues();
					
					boolean valueProvided=false;
					if(sddDefaultParms!=null) {
					for(JobParameter sddDefaultParm : sddDefaultParms) { //for each job parameter, see if it is on the new schedule params we were passed in (case of a client modifying a schedule and passing in the parm values to the schedule)
						// Reset for each job parameter. Precedence is: new caller value, then the
						// original schedule's value, then the job default.
						valueProvided=false;
						for(ParameterValue newParmValue : newAPIScheduleParmValues) {
							//Possible mismatches: (1)Parm name mismatch (2)Parm type mismatch, in these cases fall back to the original schedule value or the default parm value off the job
							//So how do we know it's a mismatch?  If the default parm type isn't compatible with the SDK parm type (if any)
							if(sddDefaultParm.getName().equals(newParmValue.getName()) && sddDefaultParm.getType().equals(JobParameter.ParameterType.valueOf(newParmValue.getType().name()))) {  //got a params mapping
								//add the new parm value to the list of update schedParms
								reconciledParameters.add(new ParameterValue(newParmValue.getName(), newParmValue.getValue(),newParmValue.getType()));
								valueProvided=true;
								break;
							} //end of do name and type match
						} //end of getting our new values from caller
						//so now we have a parm that was not specified by the caller, so let's see if it was on the original schedule
						if(!valueProvided) {
							for(ParameterValue origParmValue : origAPIScheduleParmValues) {
								if(sddDefaultParm.getName().equals(origParmValue.getName()) && sddDefaultParm.getType().equals(JobParameter.ParameterType.valueOf(origParmValue.getType().name()))) {
									//add the orig parm value to the reconciled parameters
									reconciledParameters.add(new ParameterValue(origParmValue.getName(), origParmValue.getValue(),origParmValue.getType()));
									valueProvided=true;
									break;
								}
							}
						}
						//at this point, if havent' seen this one, just go with the default job param and throw the parm out
						if(!valueProvided) {
							// For example, a job parameter "X" with default 5 and no matching new
							// or old value becomes ParameterValue("X", 5, type).
							reconciledParameters.add(toAPIParameterValue(sddDefaultParm));
						}
					} //end of looping over all default parms
					} //end of NOT-NULL sddDefaultParms
				} //end of comparing old job to new job 	
				else { //the old job descriptor isn't equal to the new job descriptor, so reconcile against the parameters of the new job
					// The job changed, so the old schedule's values no longer apply and the strict
					// check below is used instead.
					reconcileParms=true;
				}
			} else { //this is a new schedule, now just confirm the parm names and types map to default parms on the job
				reconcileParms=true;
			}
			
			// reconcileParms stays false on the unchanged-job path, whose values were already
			// collected above.
			if(reconcileParms && sddDefaultParms!=null) {
				for(JobParameter sddDefaultParm : sddDefaultParms) {
					boolean found=false;
					for(ParameterValue apiScheduleParmValue : newAPIScheduleParmValues) {
						if(apiScheduleParmValue.getName().equals(sddDefaultParm.getName())) {
							// Unlike the unchanged-job path, a type mismatch here is an error.
							Assert.isTrue(apiScheduleParmValue.getType().equals(ParameterType.valueOf(sddDefaultParm.getType().name())),"The schedule parameter, " + apiScheduleParmValue.getName() +", type does not match the default parater type on the job.  The type must be the same.");
							found=true;
							reconciledParameters.add(new ParameterValue(apiScheduleParmValue.getName(),apiScheduleParmValue.getValue(),apiScheduleParmValue.getType()));
							break;
						}
					}
					//at this point if a default parm was not passed in use the default from the job
					if(!found) {
						reconciledParameters.add(toAPIParameterValue(sddDefaultParm));
					}
				}
			}
			//set the real values on the ScheduleJobInfo
			rval.setParamValues(reconciledParameters);
		} 
		else { //we came in with no schedule parm values, so give them all the default parm values from the job
			// No values were supplied, so every job default is used. A job with no parameters
			// yields an empty set.
			reconciledParameters=toAPIParameterValues(sddDefaultParms);
			//set the real values on the ScheduleJobInfo	
			rval.setParamValues(reconciledParameters);
		}

		return rval;
	}
	

	/**
	 * Returns the first schedule parameter name not found on the job, or null when all are found.
	 * Matching is by exact name. jobParms must be non-null; the caller's earlier assert ensures
	 * this.
	 */
	private String doGetScheduleParmNotOnJob(Set<ParameterValue> schedParms, List<JobParameter> jobParms) {
		String rval=null;
		
		for(ParameterValue schedParm : schedParms) {
			boolean found=false;
			for(JobParameter jobParm : jobParms) {
				if(schedParm.getName().equals(jobParm.getName())) {
					found=true;
					break;
				}
			}
			if(!found) {
				rval=schedParm.getName();
				break;
			}
		}
		return rval;
	}
	
	
	
	/**
	 * Return a set of ParameterValues based on the list of JobParameters
	 * @param parameters the given parameters
	 * @return list of ParameterValues
	 */
	private static Set<ParameterValue> toAPIParameterValues(List<JobParameter> parameters) {
		// Null entries are skipped, and a null list gives an empty set.
		Set<ParameterValue> rval = new LinkedHashSet<ParameterValue>(0);
		if(parameters != null) {
			for(JobParameter jp: parameters) {
				if(jp != null){
					Object defaultValue = jp.getDefaultValue();
					Object value = null;
					// A default that is not Serializable becomes a null value rather than failing.
					// A TypedVersionSpecification is converted to the API resource specification.
					if(defaultValue instanceof Serializable){
						value = (Serializable)defaultValue;
						
						if(defaultValue instanceof com.ralnoro.lsaf.svcs.content.synchronization.client.TypedVersionSpecification) {
							value = JobHelper.toAPIResourceSpecification((com.ralnoro.lsaf.svcs.content.synchronization.client.TypedVersionSpecification) defaultValue);
						}
					}
					rval.add(new ParameterValue(jp.getName(), (Serializable) value,ParameterType.valueOf(jp.getType().name()) ));
				}
			}
		}
		return rval;
	}
	
	/**
	 * Return a ParameterValue based on the JobParameter
	 * @param parameter the given parameter
	 * @return ParameterValue
	 */
	private static ParameterValue toAPIParameterValue(JobParameter parameter) {
		// Returns null for a null parameter. Apart from that, the conversion matches
		// toAPIParameterValues.
		ParameterValue rval = null;
		if(parameter != null) {
			Object defaultValue = parameter.getDefaultValue();
			Object value = null;
			if(defaultValue instanceof Serializable){
				value = (Serializable)defaultValue;
				
				if(defaultValue instanceof com.ralnoro.lsaf.svcs.content.synchronization.client.TypedVersionSpecification) {
					value = JobHelper.toAPIResourceSpecification((com.ralnoro.lsaf.svcs.content.synchronization.client.TypedVersionSpecification) defaultValue);
				}
			}
			rval = new ParameterValue(parameter.getName(), (Serializable) value,ParameterType.valueOf(parameter.getType().name()) );
		}
		return rval;
	}
	
	
	
	/*Spring IoC*/
	@Required
	public void setScheduleManagementService(ScheduleManagementService scheduleManagementService) {
		this.scheduleManagementService=scheduleManagementService;
	}
	
	@Required
	public void setJobService(JobService jobService) {
		this.jobService=jobService;
	}
	
	@Override
	public com.ralnoro.hls.schedule.Schedule createSchedule(String name,
			String description, Schedulable schedulable,
			ScheduleTrigger trigger) throws ScheduleException {
		
		AssertionUtils.assertHasText(name, "Schedule must have a valid name.");	
		AssertionUtils.assertNotNull(schedulable,"Schedulable is required to create a schedule, null value specified");
		doValidateTrigger(trigger);
				
		Schedule sddSched=null;
		com.ralnoro.hls.schedule.Schedule apiSched=null;
	
		ScheduleJobInfo scheduleJobInfo=doValidateSchedulable(schedulable);
		JobHelper.validateParameterValues(scheduleJobInfo.getParamValues());
		// Reconciliation must come before toSDDSchedule. It rewrites the values on the same object
		// the caller passed as schedulable, and that is what gets converted.
		scheduleJobInfo=doReconcileJobAndScheduleParameters(scheduleJobInfo,null);
		try {
			// The scheduler's own ScheduleException is caught before Throwable so it keeps its
			// message as the API ScheduleException.
			sddSched=scheduleManagementService.createSchedule(ScheduleHelper.toSDDSchedule(name, description, schedulable, trigger));
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		apiSched=ScheduleHelper.toAPISchedule(sddSched);	
		return apiSched;
	}

	@Override
	public com.ralnoro.hls.schedule.Schedule updateSchedule(
			com.ralnoro.hls.schedule.Schedule schedule) throws ScheduleException, ScheduleNotFoundException {
		
		AssertionUtils.assertNotNull(schedule,"Schedule is required to update a schedule, null value specified");
		AssertionUtils.assertNotNull(schedule.getSchedulable(),"Schedulable is required to create a schedule, null value specified");
		doValidateTrigger(schedule.getTrigger());
		Schedule sddSched=null;
		com.ralnoro.hls.schedule.Schedule apiSched=null;
	
		ScheduleJobInfo scheduleJobInfo=doValidateSchedulable(schedule.getSchedulable());
		JobHelper.validateParameterValues(scheduleJobInfo.getParamValues());
		try {
			// The stored schedule is loaded first, so values omitted on an unchanged job keep
			// their previous settings. A missing schedule ends as ScheduleNotFoundException.
			Schedule origSched=scheduleManagementService.getSchedule(schedule.getScheduleKeyName(),schedule.getScheduleKeyGroupName());
			scheduleJobInfo=doReconcileJobAndScheduleParameters(scheduleJobInfo,origSched);  //another edge where schedule parameters are validated with the job params
			// Converts the caller's schedule, whose schedulable now carries the reconciled values.
			sddSched=scheduleManagementService.updateSchedule(ScheduleHelper.toSDDSchedule(schedule));
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			throw new ScheduleNotFoundException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		apiSched=ScheduleHelper.toAPISchedule(sddSched);
		return apiSched;
	}

	@Override
	public void deleteSchedule(ScheduleDescriptor schedule) throws ScheduleException, ScheduleNotFoundException {
		
		AssertionUtils.assertNotNull(schedule,"Schedule descriptor is required to delete a schedule, null value specified");
		// Converted before the try, so conversion failures are not wrapped by the catches below.
		com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor sddSchedDesc=ScheduleHelper.toSDDScheduleDescriptor(schedule);
		
		try {
			scheduleManagementService.deleteSchedule(sddSchedDesc);
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			throw new ScheduleNotFoundException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public com.ralnoro.hls.schedule.Schedule getScheduleByDescriptor(
			ScheduleDescriptor scheduleDescriptor) throws ScheduleException, ScheduleNotFoundException {

		AssertionUtils.assertNotNull(scheduleDescriptor,"Schedule descriptor is required to get the schedule, null value specified");
		AssertionUtils.assertNotNull(scheduleDescriptor.getScheduleKeyName(),"Schedule key name on the schedule is required to get the schedule, null value specified");
		AssertionUtils.assertNotNull(scheduleDescriptor.getScheduleKeyGroupName(),"Schedule key group name on the schedule is required to get the schedule, null value specified");
		
		com.ralnoro.hls.schedule.Schedule apiSched=null;
		
		try {
			Schedule sddSched=scheduleManagementService.getSchedule(scheduleDescriptor.getScheduleKeyName(), scheduleDescriptor.getScheduleKeyGroupName());
			apiSched=ScheduleHelper.toAPISchedule(sddSched);
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			throw new ScheduleNotFoundException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return apiSched;
	}

	@Override
	public Set<ScheduleDescriptor> getAllSchedules() throws ScheduleException {
	
		Set<ScheduleDescriptor> apiScheds=new LinkedHashSet<ScheduleDescriptor>();
		try {
			// The empty set is only a placeholder, because an exception always leaves the method.
			apiScheds=ScheduleHelper.toAPIScheduleDescriptors(scheduleManagementService.getAllSchedules());
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return apiScheds;
	}

	@Override
	public Set<ScheduleDescriptor> getSchedulesForCurrentUser()	throws ScheduleException {
		Set<ScheduleDescriptor> apiScheds=new LinkedHashSet<ScheduleDescriptor>();
		try {
			apiScheds=ScheduleHelper.toAPIScheduleDescriptors(scheduleManagementService.getSchedules());
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return apiScheds;
	}

	@Override
	public void pauseSchedule(ScheduleDescriptor schedule) throws ScheduleException, ScheduleNotFoundException {
		AssertionUtils.assertNotNull(schedule,"Schedule descriptor is required to pause a schedule, null value specified");
		
		com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor sddSched = null;
		try {
			sddSched=scheduleManagementService.getScheduleDescriptor(schedule.getScheduleKeyName(), schedule.getScheduleKeyGroupName());
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			throw new ScheduleNotFoundException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		
		// A null lookup result is treated the same as ObjectNotFoundException.
		if(sddSched==null) {
			throw new ScheduleNotFoundException("Schedule could not be found based on the schedule key name and schedule key group name on the provided schedule descriptor.");
		}
		
		// Pausing an already paused schedule is an error, not a no-op.
		if(sddSched.getStatus()!=ScheduleStatus.PAUSED) {
			try {
				scheduleManagementService.pauseSchedule(sddSched);
			} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
				throw new ScheduleException(e.getLocalizedMessage());
			} catch (Throwable t) {
				throw CommonConversionUtils.handleOtherThrowable(t);
			}
		} else {
			throw new ScheduleException("Schedule is already paused.");
		}
	}

	@Override
	public void resumeSchedule(ScheduleDescriptor schedule) throws ScheduleException, ScheduleNotFoundException {
		AssertionUtils.assertNotNull(schedule,"Schedule descriptor is required to resume a schedule, null value specified");
		
		com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor sddSched = null;
		try {
			sddSched=scheduleManagementService.getScheduleDescriptor(schedule.getScheduleKeyName(), schedule.getScheduleKeyGroupName());
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			throw new ScheduleNotFoundException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		
		if(sddSched==null) {
			throw new ScheduleNotFoundException("Schedule could not be found based on the schedule key name and schedule key group name on the provided schedule descriptor.");
		}
		
		// Resuming is allowed only from PAUSED; any other status throws ScheduleException.
		if(sddSched.getStatus()==ScheduleStatus.PAUSED) {
			try {
				// The descriptor is rebuilt from the caller's argument, not from the one just
				// fetched.
				scheduleManagementService.resumeSchedule(ScheduleHelper.toSDDScheduleDescriptor(schedule));
			} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
				throw new ScheduleException(e.getLocalizedMessage());
			} catch (ObjectNotFoundException e) {
				throw new ScheduleNotFoundException(e.getLocalizedMessage());
			} catch (Throwable t) {
				throw CommonConversionUtils.handleOtherThrowable(t);
			}
		} else {
			throw new ScheduleException("Schedule was not paused.");
		}
	}

	@Override
	public boolean scheduleExists(String scheduleName) throws ScheduleException {
		AssertionUtils.assertHasText(scheduleName, "Schedule name is required to look up a schedule, blank value specified");
		boolean exists=false;
		try {
			// Matches by name alone, case-sensitively, across every schedule whatever its group;
			// the first match wins.
			List<com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor> schedules=scheduleManagementService.getAllSchedules();
			for(com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor schedule : schedules) {
				if(schedule.getName().equals(scheduleName)) {
					exists=true;
					break;
				}
			}
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return exists;
	}

	@Override
	public boolean isRepositoryJobScheduled(String jobPath) throws ScheduleException {
		AssertionUtils.assertHasText(jobPath, "Job path is required to determine if a job is scheduled, blank value specified");
		boolean scheduled=false;
		// The path is validated before the scheduler is queried, so an illegal path fails without
		// a service call.
		PathUtils.assertRepositoryPathIsLegal(jobPath);
	
		try {
			List<com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor> schedules=scheduleManagementService.getAllSchedules();
			for(com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor schedule : schedules) {
				String retJobURI=schedule.getJob().getUri();
				// Only repository URIs are considered, so a workspace job with the same path does
				// not count. The path must match exactly.
				if(UriAndPathUtils.isRepositoryFile(retJobURI) && UriAndPathUtils.getPath(retJobURI).equals(jobPath)) {
					scheduled=true;
					break;
				}
			}
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return scheduled;
	}

	@Override
	public boolean isWorkspaceJobScheduled(String jobPath) throws ScheduleException {
		AssertionUtils.assertHasText(jobPath, "Job path is required to determine if a job is scheduled, blank value specified.");
		boolean scheduled=false;
		PathUtils.assertWorkspacePathIsLegal(jobPath);
		
		try {
			List<com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor> schedules=scheduleManagementService.getAllSchedules();
			for(com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor schedule : schedules) {
				String retJobURI=schedule.getJob().getUri();
				// Only workspace URIs are considered, so a repository job with the same path does
				// not count.
				if(UriAndPathUtils.isWorkspaceFile(retJobURI) && UriAndPathUtils.getPath(retJobURI).equals(jobPath)) {
					scheduled=true;
					break;
				}
			}
		} catch (com.ralnoro.lsaf.svcs.scheduler.client.ScheduleException e) {
			throw new ScheduleException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return scheduled;
	}

}
