package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRevisionable;

import java.util.Date;
import java.util.UUID;

/**
 * Instance of this class encapsulates execution snapshot information.
 *
 */
public class JobSubmission extends AbstractRevisionable {
	
	/**
	 * The SUID.
	 */
	private static final long serialVersionUID = -2577378989384164544L;

	/** Type for revisionable objects */
    public static final String OBJECT_TYPE = "JOB_SUBMISSION";
    
    /** An identifier associated with the job execution */
    private String jobIdentifier;
    
    /** The job resource URI containing identifying information */
    private String jobResourceUri;
    
    /** The job physical location */
	private String jobPath;
	
	/** The job version label */
	private String jobVersion;
  
    /** The job name */
    private String jobName;

    /** The job owner */
    private String jobOwner;    
   
    /** The user ID for job execution */
    private String runAsUser;
    
    /** Is true if the user specifies that the job 'Run-as user' execution attribute is set to 'owner'. */
    private boolean runAsOwner;
    
    /** The run context */
    private JobRunContext jobRunContext = JobRunContext.INTERACTIVE;
    
    /** The ODS session ID */
    private String sessionId;
    
    /* The current number of tasks completed */
    private int numTasksCompleted = 0;
    
    /* The total number of tasks for the job */
    private int numTasks = 0;
    
    /** The current state of the job */
    private JobExecutionState state = JobExecutionState.NOT_STARTED;
    
    /** When the job was submitted */
    private Date submitted;
    
    /** When the job was completed */
    private Date completed;
    
    /** The identity that canceled this job */
    private String canceledBy;

    /** The identity that submitted this job */
    private String submittedBy;
    
    /** Informational note */
    private String info;

    /** Reference to known execution processing error message. */
    private String messageCode;
    
    /** The highest SAS job completion code **/
    private int sasSYSCC = 0;
    
    /** The flag denoting a published run */
    private boolean publishedRun;

    /** The workspace associated with a published job submission */
    private String workspaceIdentifier;
    
    /** URI of the manifest for this job */
    private String manifestResourceUri;
    
    /** Job execution state enumeration */
    public enum JobExecutionState {
    	/**
    	 * Each outcome combination has its own constant. For example, SAS errors together with a
    	 * checkin failure is COMPLETED_SASERRORS_CHECKIN_ERROR, not two separate flags. A new
    	 * submission starts at NOT_STARTED.
    	 */
    	NOT_STARTED, STARTED, RUNNING_TASKS, POST_EXECUTION_PUBLISHING,
    	COMPLETED_SUCCESSFUL, COMPLETED_SASERRORS, COMPLETED_CHECKIN_ERROR,
    	COMPLETED_SASERRORS_CHECKIN_ERROR, COMPLETED_FAILED, COMPLETED_CANCELED,
    	COMPLETED_SASWARNINGS, COMPLETED_SASWARNINGS_CHECKIN_ERROR
    };
    
    /** Job run context enumeration */
    public enum JobRunContext {
        /**
         * A new submission defaults to INTERACTIVE until a different context is set.
         */
        INTERACTIVE, INTERACTIVE_RUN_AND_POPULATE, INTERACTIVE_RUN_AND_POPULATE_RELATIVE, TASK, SCHEDULER 
    };

    /**
     * Creates a new job submission object
     */
    public JobSubmission() {    
        // Passes the type constant so the revisionable base class tags this object as a job
        // submission.
        super(OBJECT_TYPE);
        // Each new instance gets a fresh random UUID as its identifier, so two newly built
        // submissions differ unless one is overwritten later.
        this.setIdentifier(UUID.randomUUID().toString());
    }
    
    /**
     * Get the state
     * @return The execution state
     */
    public JobExecutionState getState() {
        return this.state;
    }

    /**
     * Set the state
     * @param state The execution state
     */
    public void setState(JobExecutionState state) {
        // No transition rule is enforced here: any state, or null, replaces the current one, even
        // going from a completed state back to NOT_STARTED.
        this.state = state;
    }

    /**
     * Get the current number of completed tasks
     * @return the number of completed tasks
     */
    public int getNumTasksCompleted() {
    	return this.numTasksCompleted;
    }

    /**
     * Set the current number of completed tasks
     * @param completed the number of completed tasks
     */
    public void setNumTasksCompleted(int completed) {
    	// The value is not checked against numTasks and not checked for being negative.
    	this.numTasksCompleted = completed;
    }
    
    /**
     * Get the submitted time
     * @return The submitted time
     */
    public Date getSubmitted() {
        return this.submitted;
    }

    /**
     * Set the submitted time
     * @param submitted The submitted time
     */
    public void setSubmitted(Date submitted) {
        // Stores the caller's Date reference, so later changes to that Date change this
        // submission's time.
        this.submitted = submitted;
    }

    /**
     * Get the completed time
     * @return The completed time
     */
    public Date getCompleted() {
        return this.completed;
    }
   
    /**
     * Set the completed time
     * @param completed The completed time
     */
    public void setCompleted(Date completed) {
        this.completed = completed;
    }
    
    /**
     * Get the reference to the user who canceled this job
     * @return The user identifier 
     */
    public String getCanceledBy() {
    	return this.canceledBy;
    }

    /**
     * Set the reference to the user who canceled this job
     * @param user The user identifier 
     */
    public void setCanceledBy(String user) {
    	this.canceledBy = user;
    }
    
    /**
     * Set the path to the job
     * @param jobPath
     */
    public void setJobPath(String jobPath) {
    	this.jobPath = jobPath;
    }

    /**
     * Get the path to the job
     * @return the job's path
     */
    public String getJobPath() {
    	return this.jobPath;
    }     
  
	/**
     * Set the number of tasks for the job
	 * @param numTasks the number of job tasks
	 */
    public void setNumTasks(int numTasks) {
    	// Nothing ties this total to numTasksCompleted or to the length of a job's task list.
    	this.numTasks = numTasks;
    }
    
    /**
     * Get the total number of tasks for the job
     * @return the total number of job tasks
     */
    public int getNumTasks() {
    	return this.numTasks;
    }
    
	/**
	 * Set the submitter of this job. Will be either formal identity or Job Scheduler.
	 * @param user
	 */
    public void setSubmittedBy(String user) {
    	this.submittedBy = user;
    }
    
    /**
     * Get the submitter of this job - will be either authenticated user's identity 
     * or Job Scheduler.
     * @return the submitter
     */
    public String getSubmittedBy() {
    	return this.submittedBy;
    }
  
    /**
     * Set a job note
     * @param info
     */
    public void setInfo(String info) {
    	this.info = info;
    }
    
    /**
     * Retrieve a job note
     * @return job note
     */
    public String getInfo() {
    	return this.info;
    }
    
	/**
	 * Set the job name for this job
	 * @param jobName the jobName to set
	 */
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	/**
	 * Get the job name for this job
	 * @return the jobName for this job
	 */
	public String getJobName() {
		return this.jobName;
	}
	
	/**
	 * This is the job execution identifier, separate from the submission's own identifier assigned
	 * in the constructor.
	 */
	public void setJobIdentifier(String jobIdentifier) {
		this.jobIdentifier = jobIdentifier;
	}
	
	public String getJobIdentifier() {
		return this.jobIdentifier;	
	}
	
	/**
	 * Get the highest sasSYSCC value recorded.
	 * @return int
	 */
	public int getSasSYSCC() {
		return this.sasSYSCC;
	}
	
	/**
	 * Record a sasSYSCC value; only a value higher than the current one is kept.
	 * @param tmpSasSYSCC
	 */
	public void setSasSYSCC(int tmpSasSYSCC) {
		// Only a larger value is stored, so the field holds the running maximum. For example,
		// reports of 0, 4 and then 1 leave 4. The setter can never lower or reset the value. On a
		// new instance it starts at 0, so a negative report is never kept.
		if (tmpSasSYSCC > this.sasSYSCC) {
			this.sasSYSCC = tmpSasSYSCC;
		}
	}
	
	/**
	 * Get the flag indicating if this is a published run
	 * @return boolean
	 */
	public boolean getPublishedRun() {
		return this.publishedRun;
	}
	
	/**
	 * Set the flag indicating if this is a published run
	 * @param isPublishedRun boolean
	 */
	public void setPublishedRun(boolean isPublishedRun) {
		this.publishedRun = isPublishedRun;
	}

	/**
	 * Get the workspace identifier
	 * @return String
	 */
	public String getWorkspaceIdentifier() {
		return this.workspaceIdentifier;
	}
	
	/**
	 * Set the workspace identifier
	 * @param identifier String
	 */
	public void setWorkspaceIdentifier(String identifier) {
		this.workspaceIdentifier = identifier;
	}
	
	/**
	 * Set the job version label
	 * @param jobVersion
	 */
	public void setJobVersion(String jobVersion) {
		this.jobVersion = jobVersion;
	}
	
	/**
	 * Get the job version label
	 * @return the job version label
	 */
	public String getJobVersion() {
		return this.jobVersion;
	}

	/**
	 * Set the ODS session ID
	 * @param sessionId
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	/**
	 * Get the ODS session ID
	 * @return the ODS session ID
	 */
	public String getSessionId() {
		return this.sessionId;
	}

	/**
	 * Set job resource URI
	 * @param jobResourceUri
	 */
	public void setJobResourceUri(String jobResourceUri) {
		this.jobResourceUri = jobResourceUri;
	}

	/**
	 * Get job resource URI
	 * @return the job resource URI
	 */
	public String getJobResourceUri() {
		return this.jobResourceUri;
	}

	/**
	 * Retrieve the user who owns the job.
	 * @return the job owner
	 */
	public String getJobOwner() {
		return jobOwner;
	}

	/**
	 * Set the owner of the job.
	 * @param jobOwner
	 */
	public void setJobOwner(String jobOwner) {
		this.jobOwner = jobOwner;
	}

	/**
     * Get the user ID used for job execution.
	 * @return RunAsUser
	 */
	public String getRunAsUser() {
		return runAsUser;
	}

	/**
	 * Set the user ID used for job execution.
	 * @param runAsUser
	 */
	public void setRunAsUser(String runAsUser) {
		this.runAsUser = runAsUser;
	}

	/**
     * Get the runAsOwner flag.
	 * @return the runAsOwner flag
	 */
	public boolean getRunAsOwner() {
		return this.runAsOwner;
	}

	/**
     * Set the runAsOwner flag.
	 */
	public void setRunAsOwner(boolean runAsOwner) {
		// This flag is set independently of runAsUser; nothing here keeps the two consistent.
		this.runAsOwner = runAsOwner;
	}
	
	/**
	 * @return the jobRunContext
	 */
	public JobRunContext getJobRunContext() {
		return jobRunContext;
	}

	/**
	 * @param jobRunContext the jobRunContext to set
	 */
	public void setJobRunContext(JobRunContext jobRunContext) {
		this.jobRunContext = jobRunContext;
	}

	/**
	 * Get the job's manifest resource URI.
	 * @return The job manifest URI.
	 */
	public String getManifestResourceUri() {
		return this.manifestResourceUri;
	}
	
	/**
	 * Set the job's manifest URI.
	 * @param manifestResourceUri URI to set.
	 */
	public void setManifestResourceUri(String manifestResourceUri) {
		this.manifestResourceUri = manifestResourceUri;
	}
	
	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public String getMessageCode() {
		return messageCode;
	}

	/**
	 * Fields not set below keep whatever super.clone() left in the copy. References such as the
	 * Date are shared with this instance, not duplicated.
	 */
	@Override
	public JobSubmission clone() throws CloneNotSupportedException {
		
		JobSubmission jobSubmission = (JobSubmission) super.clone();
		jobSubmission.setJobIdentifier(this.getJobIdentifier());
		jobSubmission.setJobResourceUri(this.getJobResourceUri());
		jobSubmission.setJobPath(this.getJobPath());
		jobSubmission.setJobName(this.getJobName());
		jobSubmission.setJobOwner(this.getJobOwner());
		jobSubmission.setRunAsUser(this.getRunAsUser());
		jobSubmission.setRunAsOwner(this.getRunAsOwner());
		jobSubmission.setJobRunContext(this.getJobRunContext());
		jobSubmission.setJobVersion(this.getJobVersion());
		jobSubmission.setSessionId(this.getSessionId());
		jobSubmission.setState(this.getState());
		jobSubmission.setCanceledBy(this.getCanceledBy());
		jobSubmission.setState(this.getState());
		jobSubmission.setSubmitted(this.getSubmitted());	
		jobSubmission.setSubmittedBy(this.getSubmittedBy());
		jobSubmission.setInfo(this.getInfo());
		jobSubmission.setMessageCode(this.messageCode);
		// setSasSYSCC only raises the stored value, so this line cannot lower a value the copy
		// already holds.
		jobSubmission.setSasSYSCC(this.getSasSYSCC());
		jobSubmission.setWorkspaceIdentifier(this.getWorkspaceIdentifier());
		jobSubmission.setPublishedRun(this.getPublishedRun());
		jobSubmission.setManifestResourceUri(this.getManifestResourceUri());
	
		return jobSubmission;
	}

}
