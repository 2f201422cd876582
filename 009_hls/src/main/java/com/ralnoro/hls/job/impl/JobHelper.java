/*
 * Converts job definitions, job submissions, parameters and resource specifications between the
 * public API types and the job execution client types, builds workspace and repository URIs, and
 * validates parameter values. Each conversion maps matching enums by constant name through
 * valueOf, so a constant that exists on one side but not the other makes valueOf throw
 * IllegalArgumentException. Resource specifications sent to the client become typed version
 * specifications, with a missing version replaced by the * latest-version marker. Outputs keep
 * their version unchanged. The validators check each parameter on its own and then check that FILE
 * parameter paths do not repeat paths the job already names. All methods are static and keep no
 * state between calls.
 */
package com.ralnoro.hls.job.impl;

import com.ralnoro.hls.common.exception.ValidationException;
import com.ralnoro.hls.job.CreateJobInfo;
import com.ralnoro.hls.job.Job;
import com.ralnoro.hls.job.JobDescriptor;
import com.ralnoro.hls.job.JobParameter;
import com.ralnoro.hls.job.JobStatus;
import com.ralnoro.hls.job.JobSubmission;
import com.ralnoro.hls.job.ParameterType;
import com.ralnoro.hls.job.ParameterValue;
import com.ralnoro.hls.resource.ResourceSpecification;
import com.ralnoro.hls.resource.repository.NewFileCheckinSpecification;
import com.ralnoro.hls.resource.repository.VersionType;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.hls.utils.impl.UriAndPathUtils;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinSpecifier;
import com.ralnoro.lsaf.svcs.content.synchronization.client.TypedVersionSpecification;
import com.ralnoro.lsaf.svcs.content.synchronization.client.VersionSpecification;
import com.ralnoro.lsaf.svcs.core.utils.client.UriUtils;
import com.ralnoro.lsaf.svcs.execution.job.client.JobConstants;
import com.ralnoro.lsaf.svcs.execution.job.client.OutputFileSpec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

/**
 * The Class JobHelper.
 */
public final class JobHelper {
    
    /** The Constant SDD_SCHEME. */
    private static final String SDD_SCHEME = "sdd://";

    /** The Constant WORKSPACE_SCHEME. */
    private static final String WORKSPACE_SCHEME = "work://";

    /** The Constant URI_QUERY_PARAMETER_VERSION. */
    private static final String URI_QUERY_PARAMETER_VERSION = "version";

    /** The Constant LATEST_VERSION. */
    private static final String LATEST_VERSION = "*";
    
    /** The Constant COMPLETION_STATUS_PREFIX. */
    private static final String COMPLETION_STATUS_PREFIX = "COMPLETED";

    /** The Constant MASKED_PARAMETER_RVAL. */
    public static final String MASKED_PARAMETER_RVAL = "*****";
    
    public static final int MAX_LENGTH_CHARACTER_PARAMETER_VALUE = 3975;

    private static JobHelper FOR_COVERAGE = new JobHelper();

    /**
     * Constructor for JobHelper.
     */
    private JobHelper() {

    }

    /**
     * To API job submission.
     *
     * @param jobSubmission the job submission
     * @return the job submission
     */
    public static JobSubmission toAPIJobSubmission(
            com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission jobSubmission) {

        // UriAndPathUtils decides from the resource URI whether the submission is a workspace or a
        // repository one, and the version comes from the same URI's query. The path is taken as
        // the submission reports it.
        boolean isWorkspace = UriAndPathUtils.isUriStringToWorkspace(jobSubmission.getJobResourceUri());

        // This is null when the URI carries no version query parameter, which is always the case
        // for a URI built by getWorkspaceURI.
        String jobVersion = getVersion(jobSubmission.getJobResourceUri());

        JobSubmission rval = new JobSubmission(jobSubmission.getIdentifier(),
                isWorkspace ? JobSubmission.JobSubmissionType.WORKSPACE : JobSubmission.JobSubmissionType.REPOSITORY,
                jobSubmission.getJobPath(), jobVersion);

        return rval;
    }

    /**
     * To API job submission status.
     *
     * @param status the status
     * @return the job status
     */
    public static JobStatus toAPIJobSubmissionStatus(
            com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission status) {

        // NOT_DETERMINED stays as the summary for any execution state that the chain below does
        // not match.
        JobStatus.SummaryStatus summaryStatus = JobStatus.SummaryStatus.NOT_DETERMINED;
        // The detail status copies the client state by constant name, so every client state needs
        // a DetailStatus constant of the same name, or valueOf throws.
        JobStatus.DetailStatus detailStatus = JobStatus.DetailStatus.valueOf(status.getState().name());

        // STARTED, POST_EXECUTION_PUBLISHING and RUNNING_TASKS all summarize as STARTED. Any state
        // whose name begins with the COMPLETED prefix summarizes as COMPLETED. The prefix test
        // comes before the NOT_STARTED test, but it cannot catch NOT_STARTED, because that name
        // does not begin with the prefix.
        if (status.getState() == com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission.JobExecutionState.STARTED) {
            summaryStatus = JobStatus.SummaryStatus.STARTED;
        } else if (status.getState().name().startsWith(COMPLETION_STATUS_PREFIX)) {
            summaryStatus = JobStatus.SummaryStatus.COMPLETED;
        } else if (status.getState()
                == com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission.JobExecutionState.NOT_STARTED) {
            summaryStatus = JobStatus.SummaryStatus.NOT_STARTED;
        } else if (status.getState()
                == com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission.JobExecutionState.POST_EXECUTION_PUBLISHING) {
            summaryStatus = JobStatus.SummaryStatus.STARTED;
        } else if (status.getState()
                == com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission.JobExecutionState.RUNNING_TASKS) {
            summaryStatus = JobStatus.SummaryStatus.STARTED;
        }

        // The summary is fixed when the status is constructed. The detail status and the client's
        // info text are set on it afterwards.
        JobStatus rval = new JobStatus(summaryStatus);
        rval.setDetailStatus(detailStatus);
        rval.setStatusMessage(status.getInfo());
        return rval;
    }
    
    /**
     * Gets the workspace resource from path.
     *
     * @param path the path
     * @return the workspace resource from path
     */
    public static Resource getWorkspaceResourceFromPath(String path) {

        return new Resource(getWorkspaceURI(path, true));

    }

    /**
     * Gets the repository resource from path and version.
     *
     * @param path the path
     * @param version the version
     * @return the repository resource from path and version
     */
    public static Resource getRepositoryResourceFromPathAndVersion(String path, String version) {

        // The path is encoded. A version query is appended only when version is non-null and
        // non-empty (see getRepositoryURI).
        return new Resource(getRepositoryURI(path, version, true));

    }

    /**
     * Gets the workspace URI.
     *
     * @param path the path
     * @param encode the encode
     * @return the workspace URI
     */
    public static String getWorkspaceURI(String path, Boolean encode) {
        return WORKSPACE_SCHEME + (encode ? UriUtils.encodeUri(path) : path);
    }

    /**
     * Gets the repository URI.
     *
     * @param path the path
     * @param version the version
     * @param encode the encode
     * @return the repository URI
     */
    public static String getRepositoryURI(String path, String version, Boolean encode) {
        // Only the path is encoded. The version is appended exactly as given.
        String ret = SDD_SCHEME + (encode ? UriUtils.encodeUri(path) : path);
        if (version != null && version.length() > 0) {
            ret = ret + "?" + URI_QUERY_PARAMETER_VERSION + "=" + version;
        }
        return ret;
    }
    
    /**
     * Gets the version specified in the URI.
     *
     * @param uri the uri
     * @return the version
     */
    public static String getVersion(String uri) {

        // uri must be non-null. Every search below starts at the last slash, so only the final
        // path segment and its query are examined.
        String ret = null;
        // nothing follows the last slash, so there is no version to read
        if (uri.lastIndexOf("/") == uri.length() - 1) {
            return null;
        }

        if (uri.indexOf("?" + URI_QUERY_PARAMETER_VERSION,
                uri.lastIndexOf("/")) != -1) {
            ret = uri.substring((uri.indexOf(
                    "?" + URI_QUERY_PARAMETER_VERSION, uri.lastIndexOf("/"))
                    + URI_QUERY_PARAMETER_VERSION.length() + 2));
        } else if (uri.indexOf("&" + URI_QUERY_PARAMETER_VERSION,
                uri.lastIndexOf("/")) != -1) {
            ret = uri.substring((uri.indexOf(
                    "&" + URI_QUERY_PARAMETER_VERSION, uri.lastIndexOf("/"))
                    + URI_QUERY_PARAMETER_VERSION.length() + 2));
        }
        // This is null when neither form of the parameter appears after the last slash.
        return ret;
    }

    /**
     * To API job.
     *
     * @param job the job
     * @param tree the tree
     * @return the job
     */
    public static Job toAPIJob(com.ralnoro.lsaf.svcs.execution.job.client.Job job,
            JobDescriptor.Tree tree) {
        // The API job's path is derived from the resource URI. Its version comes from the resource
        // object itself, not from the URI query.
        Resource resource = job.getResource();
        String path = UriAndPathUtils.getPath(resource.getUri());
        String version = resource.getVersion();
        Job rval = new Job(path, version);

        rval.setDescription(job.getDescription());
        rval.setLogPath(job.getLogPath());
        rval.setLstPath(job.getLstPath());
        rval.setManifestPath(job.getManifestPath());

        // Inputs and outputs are collected into hash sets. Their list order is lost, and
        // specifications that are equal to each other collapse into one entry.
        rval.setInputs(toAPIResourceSpecificationList(job.getOtherInputSpecs()));
        rval.setOutputs(toAPIResourceSpecificationList(job.getOutputPaths()));

        // Tasks are rebuilt from the ordered path list, and each path is paired with its input
        // spec (see toAPITasks).
        rval.setTasks(toAPITasks(job.getTasks(), job.getTaskInputSpecs()));
        rval.setParameters(toAPIJobParameters(job.getParameters()));
        rval.setTree(tree);
        
        // The check-in spec is copied only when present. Its version type is mapped by constant
        // name, so it must be non-null.
        OutputFileSpec outputCheckinSpec = job.getOutputFileSpec();
        if (outputCheckinSpec != null) {
            rval.setOutputFileCheckinSpec(new NewFileCheckinSpecification(outputCheckinSpec.isEnableVersioningForNewFiles(), 
                    VersionType.valueOf(outputCheckinSpec.getVersionType().name()), outputCheckinSpec.getCustomVersionValue()));
            
        }

        return rval;
    }

    /**
     * To API tasks.
     *
     * @param tasks the tasks
     * @param taskInputSpecs the task input specs
     * @return the list
     */
    private static List<ResourceSpecification> toAPITasks(List<String> tasks,
            List<TypedVersionSpecification> taskInputSpecs) {
        // tasks and taskInputSpecs must both be non-null. For each task path, in order, the first
        // input spec with an equal path is used. A task with no matching spec is left out, and a
        // repeated task path yields that same spec again. Example: tasks [a, b, a] with specs for
        // a and b give three entries: a, b, a.
        List<ResourceSpecification> rval = new ArrayList<ResourceSpecification>(0);
        for (String taskPath : tasks) {
            if (taskPath != null) {
                for (TypedVersionSpecification tv : taskInputSpecs) {
                    if (tv != null && taskPath.equals(tv.getPath())) {
                        rval.add(toAPIResourceSpecification(tv));
                        // Stopping at the first match keeps each task path to at most one entry.
                        break;
                    }
                }
            }
        }
        return rval;
    }

    /**
     * To API resource specification list.
     *
     * @param specs the TypedVersionSpecifications.
     * @return The ResourceSpecifications.
     */
    private static Set<ResourceSpecification> toAPIResourceSpecificationList(
            List<? extends VersionSpecification> specs) {
        // A null list yields an empty set, and null entries are skipped.
        Set<ResourceSpecification> rval = new HashSet<ResourceSpecification>(0);
        if (specs != null) {
            for (VersionSpecification tvs : specs) {
                if (tvs != null) {
                    // Java picks overloads at compile time, so the runtime type is tested here to
                    // reach the typed overload and keep the resource type. Other specifications
                    // become CONTAINER resources.
                    if (tvs instanceof TypedVersionSpecification) {
                        rval.add(toAPIResourceSpecification((TypedVersionSpecification) tvs));
                    } else {
                        rval.add(toAPIResourceSpecification((VersionSpecification) tvs));
                    }
                }
            }
        }
        return rval;
    }

    /**
     * To API resource specification.
     *
     * @param tvs the VersionSpecification.
     * @return the resourceSpecification.
     */
    public static ResourceSpecification toAPIResourceSpecification(VersionSpecification tvs) {
        // A plain version specification carries no type, so the result is always marked CONTAINER.
        ResourceSpecification rval = new ResourceSpecification(tvs.getPath(),
            tvs.getVersion(), ResourceSpecification.ResourceType.CONTAINER,tvs.getIncludeSubFolders());
       
        return rval;
    }
    
    /**
     * To API resource specification.
     *
     * @param tvs the TypedVersionSpecification.
     * @return the resourceSpecification.
     */
    public static ResourceSpecification toAPIResourceSpecification(TypedVersionSpecification tvs) {
        // The type is copied by constant name only when it is present. Otherwise it is left as the
        // ResourceSpecification constructor sets it.
        ResourceSpecification rval = new ResourceSpecification(tvs.getPath(),
                tvs.getVersion(), tvs.getIncludeSubFolders());
        if (tvs.getType() != null) {
            rval.setType(ResourceSpecification.ResourceType.valueOf(tvs.getType().name()));
        }
        return rval;
    }
    
    /**
     * To job.
     *
     * @param job the job
     * @return the job
     */
    public static com.ralnoro.lsaf.svcs.execution.job.client.Job toJob(Job job) {

        // This overload sets the workspace resource and drops repeated task input specs. The
        // CreateJobInfo overload does neither.
        com.ralnoro.lsaf.svcs.execution.job.client.Job rval = new com.ralnoro.lsaf.svcs.execution.job.client.Job();

        rval.setDescription(job.getDescription());
        rval.setLogPath(job.getLogPath());
        rval.setLstPath(job.getLstPath());
        rval.setManifestPath(job.getManifestPath());

        //
        // Tasks.
        //
        List<String> tasks = new ArrayList<String>(0);
        List<TypedVersionSpecification> taskInputSpecs = new ArrayList<TypedVersionSpecification>(0);
        // A null task list is read as empty so the loop needs no null check. Null inputs and
        // outputs are handled the same way below.
        List<ResourceSpecification> taskSpecs = job.getTasks();
        if (taskSpecs == null) {
            taskSpecs = new ArrayList<ResourceSpecification>(0);
        }
        // tasks keeps every path in order, repeats included, while taskInputSpecs keeps one copy
        // of each spec by equals. toAPITasks later pairs the two lists by path, so a repeated path
        // still finds its single spec.
        for (ResourceSpecification rs : taskSpecs) {
            tasks.add(rs.getPath());
            TypedVersionSpecification tvs = toTypedVersionSpecification(rs);
            // contains compares with TypedVersionSpecification.equals by scanning the list, so
            // this step is quadratic in the number of tasks.
            if (!taskInputSpecs.contains(tvs)) {
                taskInputSpecs.add(tvs);
            }
        }
        
        rval.setTasks(tasks);
        rval.setTaskInputSpecs(taskInputSpecs);

        //
        // Inputs.
        //
        List<TypedVersionSpecification> inputs = new ArrayList<TypedVersionSpecification>(0);

        // Inputs become typed specifications, so an input with no version is sent as the *
        // latest-version marker.
        Set<ResourceSpecification> inputSpecs = job.getInputs();

        if (inputSpecs == null) {
            inputSpecs = new HashSet<ResourceSpecification>(0);
        }

        for (ResourceSpecification rs : inputSpecs) {
            inputs.add(toTypedVersionSpecification(rs));
        }

        rval.setOtherInputSpecs(inputs);

        //
        // Outputs.
        //
        Set<ResourceSpecification> outputSpecs = job.getOutputs();
        if (outputSpecs == null) {
            outputSpecs = new HashSet<ResourceSpecification>(0);
        }
        // Outputs become untyped version specifications, and their version is passed through
        // unchanged, null included.
        List<VersionSpecification> outputs = new ArrayList<VersionSpecification>(0);
        for (ResourceSpecification rs : outputSpecs) {
            outputs.add(toVersionSpecification(rs));
        }

        rval.setOutputPaths(outputs);
        
        //
        // Output File Checkin Specification
        //
        NewFileCheckinSpecification checkinSpec = job.getOutputFileCheckinSpec();
        // The version type is mapped without a null guard here, so a present check-in spec must
        // carry one. The CreateJobInfo overload defaults a missing version type to MAJOR instead.
        if (checkinSpec != null) {
            OutputFileSpec outputFileCheckinSpec = new OutputFileSpec(checkinSpec.isEnableVersioning(), 
                    CheckinSpecifier.VersionType.valueOf(checkinSpec.getVersionType().name()), checkinSpec.getCustomVersionValue());
            
            rval.setOutputFileSpec(outputFileCheckinSpec);
        }

        //
        // Resource -- always a workspace path.
        //
        rval.setResource(getWorkspaceResourceFromPath(job.getPath()));

        //
        // Parameters.
        //
        rval.setParameters(toJobParameters(job.getParameters()));

        return rval;
    }

    /**
     * 
     * To job parameters.
     *
     * @param parameters the parameters
     * @return the list
     */
    private static List<com.ralnoro.lsaf.svcs.execution.job.client.JobParameter> toJobParameters(
            Set<JobParameter> parameters) {
        
        // A null set gives an empty list, and null parameters are skipped. The list follows the
        // iteration order of the given set.
        List<com.ralnoro.lsaf.svcs.execution.job.client.JobParameter> rval =
                new ArrayList<com.ralnoro.lsaf.svcs.execution.job.client.JobParameter>(0);
        
        if (parameters != null) {
            for (JobParameter jp : parameters) {
                if (jp != null) {
                    Object defaultValue = jp.getDefaultValue();
                    // A resource default becomes a typed specification, so an unset version
                    // becomes *. Every other default, such as a String or Date, is passed through
                    // as is.
                    if (defaultValue instanceof ResourceSpecification) {
                        defaultValue = toTypedVersionSpecification((ResourceSpecification) defaultValue);
                    }
                    rval.add(new com.ralnoro.lsaf.svcs.execution.job.client.JobParameter(jp.getName(), defaultValue,
                            com.ralnoro.lsaf.svcs.execution.job.client.JobParameter.ParameterType
                                    .valueOf(jp.getType().name()),
                            jp.getLabel()));
                }
            }
        }
        
        return rval;
    }

    /**
     * To API job parameters.
     *
     * @param parameters the parameters
     * @return the job parameters
     */
    public static Set<JobParameter> toAPIJobParameters(
            List<com.ralnoro.lsaf.svcs.execution.job.client.JobParameter> parameters) {

        // A LinkedHashSet keeps the client list's order on the API side and drops parameters that
        // are equal to each other.
        Set<JobParameter> rval = new LinkedHashSet<JobParameter>(0);

        if (parameters != null) {
            for (com.ralnoro.lsaf.svcs.execution.job.client.JobParameter jp : parameters) {
                if (jp != null) {
                    Object defaultValue = jp.getDefaultValue();
                    Object o = null;
                    // A default that is not Serializable is replaced by null. A typed
                    // specification becomes a ResourceSpecification, and any other Serializable
                    // value passes through unchanged.
                    if (defaultValue instanceof Serializable) {
                        o = (Serializable)defaultValue;
                        if (defaultValue instanceof TypedVersionSpecification) {
                            o = toAPIResourceSpecification((TypedVersionSpecification)defaultValue);
                        }
                    }
                    rval.add(new JobParameter(jp.getName(), (Serializable) o,
                        ParameterType.valueOf(jp.getType().name()), jp.getLabel()));
                }
            }
        }

        return rval;
    }

    /**
     * To Type version specification.
     *
     * @param rs the resourceSpecification.
     * @return the TypedVersionSpecification.
     */
    private static TypedVersionSpecification toTypedVersionSpecification(ResourceSpecification rs) {

        // Example: a null or empty version becomes *, while 1.3 stays 1.3. When the resource has a
        // type it is mapped by constant name; otherwise the type stays null.
        String version = rs.getVersion();
        if (version == null || version.isEmpty()) {
            version = LATEST_VERSION;
        }
        
        TypedVersionSpecification.Type type = null;
        
        if (rs.getType() != null) {
            type = TypedVersionSpecification.Type.valueOf(rs.getType().name());
        }

        TypedVersionSpecification tvs = new TypedVersionSpecification(rs.getPath(),
                version, rs.isIncludeSubFolders(),type);

        return tvs;
    }

    /**
     * To version specification.
     *
     * @param rs the resourceSpecification.
     * @return the versionSpecification.
     */
    private static VersionSpecification toVersionSpecification(ResourceSpecification rs) {

        // Unlike toTypedVersionSpecification, no * replaces a missing version and no type is
        // carried over.
        VersionSpecification vs = new VersionSpecification(rs.getPath(), rs.getVersion(),
                rs.isIncludeSubFolders());
        return vs;
    }

    /**
     * To job.
     *
     * @param jobInfo the job creation information
     * @return the job
     */
    public static com.ralnoro.lsaf.svcs.execution.job.client.Job toJob(
            CreateJobInfo jobInfo) {

        // Unlike the Job overload, this one sets no resource on the result and keeps one task
        // input spec per task, even when paths repeat.
        com.ralnoro.lsaf.svcs.execution.job.client.Job rval = new com.ralnoro.lsaf.svcs.execution.job.client.Job();

        rval.setDescription(jobInfo.getDescription());
        rval.setLogPath(jobInfo.getLogPath());
        rval.setLstPath(jobInfo.getLstPath());
        rval.setManifestPath(jobInfo.getManifestPath());

        //
        // Tasks.
        //
        List<String> tasks = new ArrayList<String>(0);
        List<TypedVersionSpecification> taskInputSpecs = new ArrayList<TypedVersionSpecification>(0);
        List<ResourceSpecification> taskSpecs = jobInfo.getTasks();
        if (taskSpecs == null) {
            taskSpecs = new ArrayList<ResourceSpecification>(0);
        }
        // Each task appends its path and its typed spec together, so the two lists always have the
        // same length and order.
        for (ResourceSpecification rs : taskSpecs) {
            tasks.add(rs.getPath());
            taskInputSpecs.add(toTypedVersionSpecification(rs));
        }

        rval.setTasks(tasks);
        rval.setTaskInputSpecs(taskInputSpecs);

        //
        // Inputs.
        //
        List<TypedVersionSpecification> inputs = new ArrayList<TypedVersionSpecification>(0);

        Set<ResourceSpecification> inputSpecs = jobInfo.getInputs();

        if (inputSpecs == null) {
            inputSpecs = new HashSet<ResourceSpecification>(0);
        }

        for (ResourceSpecification rs : inputSpecs) {
            inputs.add(toTypedVersionSpecification(rs));
        }

        rval.setOtherInputSpecs(inputs);

        //
        // Outputs.
        //
        Set<ResourceSpecification> outputSpecs = jobInfo.getOutputs();
        if (outputSpecs == null) {
            outputSpecs = new HashSet<ResourceSpecification>(0);
        }
        List<VersionSpecification> outputs = new ArrayList<VersionSpecification>(0);
        for (ResourceSpecification rs : outputSpecs) {
            outputs.add(toVersionSpecification(rs));
        }

        rval.setOutputPaths(outputs);

        //
        // Output File Checkin Spec
        //

        OutputFileSpec outputFileCheckinSpec = null;
        // A present check-in spec with a null version type defaults to MAJOR. An absent spec
        // leaves the output file spec explicitly null.
        NewFileCheckinSpecification checkinSpec = jobInfo.getOutputFileCheckinSpec();
        if (checkinSpec != null) {
            CheckinSpecifier.VersionType versionType = CheckinSpecifier.VersionType.MAJOR;

            if (checkinSpec.getVersionType() != null) {
                versionType = CheckinSpecifier.VersionType.valueOf(checkinSpec.getVersionType().name());
            }

            outputFileCheckinSpec = new OutputFileSpec(
                    checkinSpec.isEnableVersioning(), versionType,
                    checkinSpec.getCustomVersionValue());
        }
        rval.setOutputFileSpec(outputFileCheckinSpec);

        //
        // Parameters.
        //
        rval.setParameters(toJobParameters(jobInfo.getParameters()));

        return rval;
    }

    /**
     * To job parameter values.
     *
     * @param params the params
     * @return the list
     */
    public static List<com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue> toParameterValues(
            Set<ParameterValue> params) {

        // A null set gives an empty list, and null values are skipped. Each value's type is mapped
        // to the client ParameterType by constant name.
        List<com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue> rval =
                new ArrayList<com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue>(0);

        if (params != null) {
            for (ParameterValue p : params) {
                if (p != null) {
                    Serializable pval = p.getValue();
                    Object o = pval;
                    if (pval != null && pval instanceof ResourceSpecification) {
                        if (FilenameUtils
                                .getExtension(((ResourceSpecification) pval).getPath())
                                .equals("job")) {
                            ((ResourceSpecification) pval).setPath(
                                    ((ResourceSpecification) pval).getPath());
                        }
                        // A ResourceSpecification value becomes a typed specification, with * for
                        // a missing version. All other values pass through unchanged.
                        o = toTypedVersionSpecification((ResourceSpecification) pval);
                    }
                    rval.add(new com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue(p.getName(), o,
                            com.ralnoro.lsaf.svcs.execution.job.client.JobParameter.ParameterType
                                    .valueOf(p.getType().name())));
                }
            }
        }

        return rval;
    }

    /**
     * To API job parameter values.
     *
     * @param params the params
     * @return the hash set
     */
    public static Set<ParameterValue> toAPIParameterValues(
            List<com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue> params) {

        // The results go into a HashSet, so the client list order is not kept and values equal to
        // each other merge into one.
        Set<ParameterValue> rval = new HashSet<ParameterValue>(0);

        if (params != null) {
            for (com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue p : params) {
                if (p != null) {
                    Object pval = p.getValue();
                    Object value = pval;
                    // A typed specification keeps its type, and any other version specification
                    // becomes a CONTAINER resource. The value is then cast to Serializable, so
                    // every other value must already be Serializable or the cast throws
                    // ClassCastException.
                    if (pval != null && pval instanceof TypedVersionSpecification) {
                        value = toAPIResourceSpecification((TypedVersionSpecification) pval);
                    } else if (pval != null && pval instanceof VersionSpecification) {
                        value = toAPIResourceSpecification((VersionSpecification) pval);
                    }
                    rval.add(new ParameterValue(p.getName(), (Serializable) value,
                            ParameterType
                                    .valueOf(p.getType().name())));
                }
            }
        }

        return rval;
    }
    
    /**
     * Validate a JobParameter. Throw a validation exception if the state of the parameter object is incorrect.
     * 
     * @param jp the JobParameter
     */
    public static void validateJobParameter(JobParameter jp) {
        
        // The checks run in this order and stop at the first failure: a non-null parameter, a name
        // with text, a non-null type, then a name of at most 32 characters. For example, a
        // 33-character name is rejected.
        AssertionUtils.assertNotNull(jp, "Job parameter is invalid, null object specified");

        AssertionUtils.assertHasText(jp.getName(), "Job parameter name is invalid, null or empty value specified");

        AssertionUtils.assertNotNull(jp.getType(), "Job parameter type is invalid, null value specified");

        if (jp.getName().length() > 32) {
            throw new ValidationException("Job parameter is invalid, parameter name cannot exceed "
                    + Integer.toString(32) + " characters, name specified = " + jp.getName());
        }

        // A null default is accepted for every type.
        Serializable value = jp.getDefaultValue();
        if (value == null) {
            return;
        }

        // CHARACTER and NUMERIC defaults must be Strings no longer than
        // JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE characters. NUMERIC defaults must also
        // match the pattern below.
        if (jp.getType() == ParameterType.CHARACTER) {
            if (!(value instanceof String)) {
                throw new ValidationException("Job parameter is invalid, default value for CHARACTER type "
                        + "must be a String object");
            }
            if (((String)value).length() > JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) {
                throw new ValidationException("Job parameter is invalid, default value cannot exceed "
                        + Integer.toString(JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) + " characters in size");
            }
        } else if (jp.getType() == ParameterType.NUMERIC) {
            if (!(value instanceof String)) {
                throw new ValidationException("Job parameter is invalid, default value for NUMERIC type "
                        + "must be a String object");
            }
            if (((String)value).length() > JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) {
                throw new ValidationException("Job parameter is invalid, default value cannot exceed "
                        + Integer.toString(JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) + " characters in size");
            }
            
            // This accepts an optional leading minus followed by digits with optional decimal
            // parts, for example "-12.5" or ".5". The group is optional, so an empty
            // string or a lone "-" also passes. Letters, exponents, spaces and thousands
            // separators fail.
            Pattern pattern = Pattern.compile("^-?(?:[0-9]+(?:\\.[0-9]+)?|[0-9]*(?:\\.[0-9]+))?$");
            // matches requires the whole string to fit the pattern. So -.5 passes, while 5. fails
            // because a dot must be followed by at least one digit.
            Matcher matcher = pattern.matcher((String) value);
            if (!matcher.matches()) {
                throw new ValidationException("Job parameter is invalid, default value contains characters "
                        + "which are not valid for NUMERIC type.");
            }
            
        } else if (jp.getType() == ParameterType.FILE
                || jp.getType() == ParameterType.FOLDER) {
            // FILE and FOLDER defaults must be ResourceSpecifications whose path has text and
            // stays within the same length limit. The version and type are not checked.
            if (!(value instanceof ResourceSpecification)) {
                throw new ValidationException("Job parameter is invalid, default value for FILE or FOLDER type "
                        + "must be specified as a ResourceSpecification object.");
            }
            ResourceSpecification rsp = (ResourceSpecification) jp.getDefaultValue();
            String path = rsp.getPath();
            AssertionUtils.assertHasText(path, "Job parameter is invalid, file path specified is null or empty");
            
            if (path.length() > JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) {
                throw new ValidationException("Job parameter is invalid, file path value cannot exceed "
                        + Integer.toString(JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) + " characters in size");
            }
            
        } else if (jp.getType() == ParameterType.DATE) {
            // DATE defaults must be java.util.Date instances. Any type not named in this chain
            // gets no check on its value.
            if (!(value instanceof Date)) {
                throw new ValidationException("Job parameter is invalid, default value for DATE type "
                        + "must be a Date object");
            }
            
        } 
    }

    /**
     * Validate a ParameterValue. Throw validation exception if the state of the object is incorrect.
     * 
     * @param pv the ParameterValue
     */
    public static void validateParameterValue(ParameterValue pv) {
        // These are the same checks as in validateJobParameter, applied to a supplied value
        // instead of a default: non-null, named, typed, a name of at most 32 characters, and a
        // null value accepted.
        AssertionUtils.assertNotNull(pv, "Parameter value is invalid, null object specified");

        AssertionUtils.assertHasText(pv.getName(), "Parameter value is invalid, name is null or empty value specified");

        AssertionUtils.assertNotNull(pv.getType(), "Parameter value is invalid, type is null value specified");

        if (pv.getName().length() > 32) {
            throw new ValidationException("Parameter value is invalid, parameter name cannot exceed "
                    + Integer.toString(32) + " characters, name specified = " + pv.getName());
        }

        Serializable value = pv.getValue();
        if (value == null) {
            return;
        }

        // The length limit for CHARACTER and NUMERIC values comes from JobConstants, the same
        // source the default-value checks use.
        if (pv.getType() == ParameterType.CHARACTER) {
            if (!(value instanceof String)) {
                throw new ValidationException("Parameter value is invalid, parameter value for CHARACTER type "
                        + "must be specified as String object");
            }
            if (((String)value).length() > JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) {
                throw new ValidationException("Parameter value is invalid, parameter value cannot exceed "
                        + Integer.toString(JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) + " characters in size");
            }
        } else if (pv.getType() == ParameterType.NUMERIC) {
            if (!(value instanceof String)) {
                throw new ValidationException("Parameter value is invalid, parameter value for NUMERIC type "
                        + "must be a String object");
            }
            if (((String)value).length() > JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) {
                throw new ValidationException("Parameter value is invalid, parameter value cannot exceed "
                        + Integer.toString(JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) + " characters in size");
            }
            // This is the same pattern as in the default-value check, and it is compiled again on
            // every call. Example: 12 and -0.5 pass, 1e5 fails.
            Pattern pattern = Pattern.compile("^-?(?:[0-9]+(?:\\.[0-9]+)?|[0-9]*(?:\\.[0-9]+))?$");
            Matcher matcher = pattern.matcher((String) value);
            if (!matcher.matches()) {
                throw new ValidationException("Parameter value is invalid, parameter value contains characters "
                        + "which are not valid for NUMERIC type.");
            }
        } else if (pv.getType() == ParameterType.FILE
                || pv.getType() == ParameterType.FOLDER) {
            // A FILE or FOLDER value must be a ResourceSpecification whose path has text and stays
            // within the length limit.
            if (!(value instanceof ResourceSpecification)) {
                throw new ValidationException("Job parameter is invalid, default value for FILE or FOLDER type "
                        + "must be specified as a ResourceSpecification object.");
            }
            ResourceSpecification rsp = (ResourceSpecification) value;
            String path = rsp.getPath();
            AssertionUtils.assertHasText(path, "Parameter value is invalid, file path specified is null or empty");
            
            if (path.length() > JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) {
                throw new ValidationException("Parameter value is invalid, file path value cannot exceed "
                        + Integer.toString(JobConstants.MAX_LENGTH_CHARACTER_PARAMETER_VALUE) + " characters in size");
            }
            
        } else if (pv.getType() == ParameterType.DATE) {
            // DATE values must be Date instances. Any other type passes without a value check.
            if (!(value instanceof Date)) {
                throw new ValidationException("Parameter value is invalid, parameter value for DATE type "
                        + "must be a Date object");
            }
            
        } 
    }

    /**
     * Validate the list of job parameters.
     * 
     * @param parameters the job parameters.
     */
    public static void validateJobParameters(Set<JobParameter> parameters) {
        
        // A null set is accepted. Otherwise each parameter is checked in iteration order and the
        // first failure throws, so a null element also fails.
        if (parameters != null) {
            for (JobParameter jp : parameters) {
                JobHelper.validateJobParameter(jp);
            }
        }
    }

    /**
     * Validate the list of parameter values.
     * 
     * @param parameterValues the parameter values.
     */
    public static void validateParameterValues(Set<ParameterValue> parameterValues) {

        // A null set is accepted. Otherwise each value is checked in iteration order and the first
        // invalid one throws.
        if (parameterValues != null) {
            for (ParameterValue pv : parameterValues) {
                JobHelper.validateParameterValue(pv);
            }
        }
    }
        
    /**
     * Ensure path values referenced by File parameters are not seen elsewhere in the job.
     * 
     * @param jobPath the job path
     * @param inputs the job inputs
     * @param tasks the job tasks
     * @param jobParameters the job parameters.
     * @return true if the parameter values are correct, false otherwise.
     */
    private static boolean isValidFileParameters(String jobPath, Set<ResourceSpecification> inputs, 
        List<ResourceSpecification> tasks, Set<JobParameter> jobParameters) {
        
        // Add paths referenced in job to this set. Any duplicates will not be added to the set,
        // instead a false value is returned indicating validation failed.
        // Validation consists of making sure File parameter values are not duplicated elsewhere in the job.
        Set<String> invalidPaths = new HashSet<String>(0);
        // Set.add returns false for a path that is already present, and that is how a repeat is
        // detected. Paths are added in order (job path, tasks, inputs, FILE defaults), so any
        // repeat fails, including two tasks or two inputs with the same path.
        boolean isValid = true;
        
        // Add job path to list of paths to validate
        isValid = invalidPaths.add(jobPath);
        if (!isValid) {
            return false;
        }
        
        // Add tasks to list of paths to validate
        if (tasks != null && !tasks.isEmpty()) {
            // Every task must carry a path, because each one is added here.
            for (ResourceSpecification r : tasks) {
                isValid = invalidPaths.add(r.getPath());
                if (!isValid) {
                    return false;
                }
            }
        }
        
        // Add inputs to list of paths to validate
        if (inputs != null && !inputs.isEmpty()) {
            for (ResourceSpecification r: inputs) {
                isValid = invalidPaths.add(r.getPath());
                if (!isValid) {
                    return false;
                }
            }
        }
                
        // Only FILE parameters are compared, so FOLDER parameters are never added. A FILE default
        // is cast to ResourceSpecification, so it must be one. Example: job /p/a.job with task
        // /p/t.sas and a FILE default /p/t.sas fails when that default is added.
        if (jobParameters != null) {
            // Obtain references to File parameters
            for (JobParameter jp : jobParameters) {
                if (jp.getType() == ParameterType.FILE) {
                    String path = jp.getDefaultValue() != null ? 
                            ((ResourceSpecification)jp.getDefaultValue()).getPath() : null;
                    
                    // Skip parameters without a path
                    if (path != null && path.length() > 0) {
                        isValid = invalidPaths.add(path);
                        if (!isValid) {
                            return false;
                        }
                    }
                }
            }
        }

        // This is reached only when every collected path was distinct.
        return true;
    }
    
    /**
     * Ensure path values referenced by File parameters are not duplicated in job.
     * Throw exception if an invalid reference is detected.
     * 
     * @param job the Job to validate.
     */
    public static void validateFileParameters(Job job) {
        
        // The job path, inputs, tasks and parameters all come from the job itself, so the job's
        // own file counts as a referenced path.
        boolean isValid = JobHelper.isValidFileParameters(job.getPath(),
            job.getInputs(), job.getTasks(), job.getParameters());
        
        if (!isValid) {
            throw new ValidationException("File parameter values may not include paths already "
                    + "referenced within the job, including the job file itself");
        }
    }
    
    /**
     * Ensure path values referenced by File parameters are not duplicated in job.
     * Throw exception if an invalid reference is detected.
     * 
     * @param jobPath the job path.
     * @param jobInfo the creation information for the job.
     */
    public static void validateFileParameters(String jobPath, CreateJobInfo jobInfo) {
        
        // The job path is passed separately because it comes from outside the creation info. The
        // checks are otherwise the same as for a full Job.
        boolean isValid = JobHelper.isValidFileParameters(jobPath,
            jobInfo.getInputs(), jobInfo.getTasks(), jobInfo.getParameters());
        
        if (!isValid) {
            throw new ValidationException("File parameter values may not include paths already "
                    + "referenced within the job, including the job file itself");
        }
    }

}
