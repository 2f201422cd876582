/*
 * Holds what a schedule runs: a job descriptor and an ordered set of parameter values, each read
 * and replaced through plain getters and setters with no checks.
 */
package com.ralnoro.hls.job;

import com.ralnoro.hls.schedule.Schedulable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What a schedule runs: a job and the parameter values for its runs.
 */
public class ScheduleJobInfo implements Schedulable {

    private static final long serialVersionUID = 1L;

    private JobDescriptor job;
    /**
     * Keeps insertion order; since ParameterValue is equal by name only, adding a second value for
     * a name already present leaves the first in place.
     */
    private Set<ParameterValue> paramValues = new LinkedHashSet<ParameterValue>();

    public ScheduleJobInfo() {
    }

    public JobDescriptor getJob() {
        return job;
    }

    public void setJob(JobDescriptor job) {
        this.job = job;
    }

    public Set<ParameterValue> getParamValues() {
        return paramValues;
    }

    public void setParamValues(Set<ParameterValue> paramValues) {
        this.paramValues = paramValues;
    }

    @Override
    public String toString() {
        return "ScheduleJobInfo[job=" + job + ", paramValues=" + paramValues + "]";
    }
}
