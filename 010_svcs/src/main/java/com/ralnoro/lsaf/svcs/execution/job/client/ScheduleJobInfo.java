/*
 * Pairs a job Resource with the parameter values to run it with, as a Schedulable that can be
 * serialized. The @Valid marks make Bean Validation check the resource and each list element
 * whenever this object is validated. The copy constructor shares both the resource and the list
 * with its source.
 */
package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.scheduler.client.Schedulable;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;

public class ScheduleJobInfo implements Schedulable, Serializable {

	private static final long serialVersionUID = 4373728541909456204L;
	
	@Valid
	private Resource job;
	@Valid
	private List<ParameterValue> paramValues;
	
	public ScheduleJobInfo() {
	}
	/**
	 * Copy constructor (not deep).
	 * @param jobInfo
	 */
	public ScheduleJobInfo(ScheduleJobInfo jobInfo) {
		this.setJob(jobInfo.getJob());
		this.setParamValues(jobInfo.getParamValues()); //pb if the same shallow list is modified
	}

	public List<ParameterValue> getParamValues() {
		return paramValues;
	}

	public void setParamValues(List<ParameterValue> paramValues) {
		this.paramValues = paramValues;
	}

	public Resource getJob() {
		return job;
	}

	public void setJob(Resource job) {
		this.job = job;
	}
}
