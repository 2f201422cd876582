package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.synchronization.client.TypedVersionSpecification;
import com.ralnoro.lsaf.svcs.content.synchronization.client.VersionSpecification;
import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * Instance of this class encapsulates information about a job to be run.
 *
 */
public class Job implements Validatable, Serializable {

	/**
	 * The SUID.
	 */
	private static final long serialVersionUID = 8378836682359675565L;

    public enum ExecutionMode {SEQUENTIAL, CONCURRENT};

    /** Job description. */
    private String description = null;
    
    /** The list of tasks for this job. */
    private List<String> tasks = new ArrayList<String>(0);
    
    /** The input specifications for tasks. */
    private List<TypedVersionSpecification> taskInputSpecs = new ArrayList<TypedVersionSpecification>(0);

    /** The input specifications not tied to tasks. */
    private List<TypedVersionSpecification> otherInputSpecs = new ArrayList<TypedVersionSpecification>(0);
    
    /** The output specifications. */
    private List<VersionSpecification> outputPaths = new ArrayList<VersionSpecification>(0);
    
    /** Date format. */
    public static final String DATEFORMAT = "yyyyMMddHHmmsszzz";

    /** The format version for this job.  */
	private String releaseVersion = null;
	
    /** The output file specifications for this job.  */
	private OutputFileSpec outputFileSpec = null;
	
	/** The resource associated with job if it is one. */
	private Resource resource = null;
    
    /** The log path */
    @Pattern(regexp = "(^(\\.\\./)+|^(\\./){1}+|^(/){1}+)(\\.*[^\\u0000-\\u001F\\u0022\\u002A\\u002F\\u003A\\u003C\\u003E\\u003F\\u005C\\u007C\\u1680\\u180E\\u2000\\u2001\\u2002\\u2003\\u2004\\u2005\\u2006\\u2008\\u2009\\u200A\\u200B\\u2028\\u2029\\u205F\\u3000.]++/?+)*+$|^[/]$")
	@Size(min=1, max=944)
    private String logPath = null;
    
	/** The lst path */
    @Pattern(regexp = "(^(\\.\\./)+|^(\\./){1}+|^(/){1}+)(\\.*[^\\u0000-\\u001F\\u0022\\u002A\\u002F\\u003A\\u003C\\u003E\\u003F\\u005C\\u007C\\u1680\\u180E\\u2000\\u2001\\u2002\\u2003\\u2004\\u2005\\u2006\\u2008\\u2009\\u200A\\u200B\\u2028\\u2029\\u205F\\u3000.]++/?+)*+$|^[/]$")
	@Size(min=1, max=944)
    private String lstPath = null;

	/** The manifest path */
    @Pattern(regexp = "(^(\\.\\./)+|^(\\./){1}+|^(/){1}+)(\\.*[^\\u0000-\\u001F\\u0022\\u002A\\u002F\\u003A\\u003C\\u003E\\u003F\\u005C\\u007C\\u1680\\u180E\\u2000\\u2001\\u2002\\u2003\\u2004\\u2005\\u2006\\u2008\\u2009\\u200A\\u200B\\u2028\\u2029\\u205F\\u3000.]++/?+)*+$|^[/]$")
	@Size(min=1, max=944)
	private String manifestPath = null;

	/** The parameters defined for this job. */
    @Valid
    private List<JobParameter> parameters;
    
    /** Flag indicating whether tasks are executed in their order in tasks or concurrently */
	 private ExecutionMode executionMode = ExecutionMode.SEQUENTIAL;

    /**
     * Empty constructor for deserialization.
     */
    public Job() {
      this.setExecutionMode(ExecutionMode.SEQUENTIAL);
    }

    /**
     * Copy constructor.
     * 
     * Performs a shallow copy of each data member of the job argument.
     * 
     * @param job
     */
    public Job(Job job) {
      this.setTasks(job.getTasks());
      this.setDescription(job.getDescription());
      this.setExecutionMode(job.getExecutionMode() == null ? ExecutionMode.SEQUENTIAL : job.getExecutionMode());
      this.setParameters(job.getParameters());
      this.setLogPath(job.getLogPath());
      this.setLstPath(job.getLstPath());
      this.setManifestPath(job.getManifestPath());
      this.setOutputFileSpec(job.getOutputFileSpec());
      this.setTaskInputSpecs(job.getTaskInputSpecs());
      this.setOtherInputSpecs(job.getOtherInputSpecs());
      this.setOutputPaths(job.getOutputPaths());
      this.setResource(job.getResource());
      this.setReleaseVersion(job.getReleaseVersion());
    }

    /**
     * Get the tasks
     * @return tasks
     */
    public List<String> getTasks() {
        return this.tasks;
    }

    /**
     * Set the tasks
     * @param tasks to be set
     */
    public void setTasks(List<String> tasks) {
        this.tasks = tasks;
    }

    /**
     * Get the task inputs
     * @return input specs for tasks
     */
    public List<TypedVersionSpecification> getTaskInputSpecs() {
        return this.taskInputSpecs;
    }

    /**
     * Set the task input specs
     * @param taskInputSpecs input specs for the tasks
     */
    public void setTaskInputSpecs(List<TypedVersionSpecification> taskInputSpecs) {
    	this.taskInputSpecs = taskInputSpecs;
    }

    /**
     * Get the non-task inputs
     * @return non-task input specs
     */
    public List<TypedVersionSpecification> getOtherInputSpecs() {
        return this.otherInputSpecs;
    }

    /**
     * Set the non-task inputs
     * @param otherInputSpecs non-task input specs
     */
    public void setOtherInputSpecs(List<TypedVersionSpecification> otherInputSpecs) {
    	this.otherInputSpecs = otherInputSpecs;
    }

    /**
     * Set output paths
     * @param outputPaths output paths
     */
    public void setOutputPaths(List<VersionSpecification> outputPaths) {
        this.outputPaths = outputPaths;
    }

    /**
     * Get the output paths
     * @return output paths
     */
    public List<VersionSpecification> getOutputPaths() {
        return this.outputPaths;
    }

    /**
     * Set the Output File Specification
     * @param outputFileSpec output file specification
     */
    public void setOutputFileSpec(OutputFileSpec outputFileSpec) {
        this.outputFileSpec = outputFileSpec;
    }

    /**
     * Get the Output File Specification
     * @return output file specification
     */
    public OutputFileSpec getOutputFileSpec() {
        return this.outputFileSpec;
    }
    
    /**
     * Add a task
     * @param task
     */
    public void addTask(String task) {
        this.tasks.add(task);
    }

    /**
     * Gets the execution mode.
     * @return the executionMode
     */
    public ExecutionMode getExecutionMode() {
      return this.executionMode;
    }

    /**
     * Set the execution mode
     * @param executionMode the executionMode to set
     */
    public void setExecutionMode(ExecutionMode executionMode) {
      this.executionMode = executionMode;
    }

    /**
     * Set the description.
     * @param description The description
     */
    public void setDescription(String description) {
      this.description = description;
    }

    /**
     * Get the description.
     * @return The description
     */
    public String getDescription() {
        return this.description;
    }

	/**
	 * Get the parameters
	 * @return The parameters
	 */
	public List<JobParameter> getParameters() {
		return this.parameters;
	}

	/**
	 * Set the parameters
	 * @param parameters To be set
	 */
	public void setParameters(List<JobParameter> parameters) {
		this.parameters = parameters;
	}

	/**
	 * Get the log path.
	 * @return The log path
	 */
	public String getLogPath() {
		return this.logPath;
	}

	/**
	 * Set the log path
	 * @param logPath The log path
	 */
	public void setLogPath(String logPath) {
		this.logPath = logPath;
	}

	/**
	 * Get the Lst path.
	 * @return The Lst path
	 */
	public String getLstPath() {
		return this.lstPath;
	}

	/**
	 * Set the Lst path
	 * @param lstPath The Lst path
	 */
	public void setLstPath(String lstPath) {
		this.lstPath = lstPath;
	}

	/**
	 * Get the manifest path
	 * @return the manifestPath
	 */
	public String getManifestPath() {
		return this.manifestPath;
	}

	/**
	 * Set the manifest path
	 * @param manifestPath The manifest path
	 */
	public void setManifestPath(String manifestPath) {
		this.manifestPath = manifestPath;
	}

	/**
	 * Set the job Resource
	 * @param resource The resource for this object
	 */
	public void setResource(Resource resource) {
		this.resource = resource;
	}

	/**
	 * Get the resource associated with this object
	 * @return The resource
	 */
	public Resource getResource() {
		return this.resource;
	}
	
	/**
	 * Get the release version for this job
	 * @return <code>String</code> that represents the release version.
	 */
	public String getReleaseVersion() {
		return this.releaseVersion;
	}
	
	/**
	 * Set the release version for this job.
	 * @param releaseVersion
	 */
	public void setReleaseVersion(String releaseVersion) {
		this.releaseVersion = releaseVersion;
	}

}
