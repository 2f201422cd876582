package com.ralnoro.lsaf.svcs.execution.results.client;

import com.ralnoro.lsaf.svcs.execution.submission.client.SubmissionDescriptor;

import java.io.Serializable;

/**
 * Metadata and interactive results
 * 
 */
public class ResultPackage implements Serializable {

    private static final long serialVersionUID = -4921012410654879050L;

    /**
     * A public constant that other code may compare against by exact text, so keep the value
     * stable.
     */
    public static final String OBJECT_TYPE = "RESULT_PACKAGE";

    private SubmissionDescriptor submissionDescriptor;

    /**
     * Both fields stay null until their setters run. No constructor fills them.
     */
    private String scaFile;

    /**
     * @return the submission descriptor for this client result
     */
    public SubmissionDescriptor getSubmissionDescriptor() {
        return submissionDescriptor;
    }

    /**
     * @param submissionDescriptor set the submission descriptor for this client result
     */
    public void setSubmissionDescriptor(SubmissionDescriptor submissionDescriptor) {
        this.submissionDescriptor = submissionDescriptor;
    }

    /**
     * @return the scaFile name
     */
    public String getScaFile() {
        return scaFile;
    }

    /**
     * @param scaFile the scaFile to set
     */
    public void setScaFile(String scaFile) {
        this.scaFile = scaFile;
    }

}
