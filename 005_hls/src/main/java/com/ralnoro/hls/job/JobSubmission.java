/*
 * Holds an immutable record of one job submission: an identifier, whether it came from the
 * workspace or the repository, and the path and version of the submitted job. Each field is final
 * and set once by the constructor, and only getters are exposed, so an instance can be serialized
 * and shared without changing.
 */
package com.ralnoro.hls.job;

import java.io.Serializable;

/**
 * Represents a job submission.
 *
 */
public class JobSubmission implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
    * Types of submissions:
    * 
    * <ul>
    * <li>{@link #WORKSPACE} 
    * <li>{@link #REPOSITORY} 
    * </ul>
    *
    */
    public enum JobSubmissionType { WORKSPACE, REPOSITORY };
    
    private final String identifier;
    private final String jobPath;
    private final String jobVersion;    
    private final JobSubmissionType submissionType;
    
    /**
     * Stores the arguments as given, with no null or format checks; the submission type comes
     * before the path and version in the argument order.
     */
    public JobSubmission( String identifier, JobSubmissionType submissionType, String jobPath, String jobVersion ) {
        this.identifier = identifier;
        this.jobPath = jobPath;        
        this.submissionType = submissionType;
        this.jobVersion = jobVersion;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getJobPath() {
        return jobPath;
    }
    
    public String getJobVersion() {
        return jobVersion;
    }
    
    public JobSubmissionType getSubmissionType() {
        return submissionType;
    }
}
