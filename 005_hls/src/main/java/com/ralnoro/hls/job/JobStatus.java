/*
 * Status of a submitted job, as returned by the execution service. The summary is fixed at
 * construction. The detail state and message are filled in afterwards through setters and stay
 * null until then.
 */
package com.ralnoro.hls.job;

import java.io.Serializable;

/**
 * The state of a submitted job: a summary, the detailed execution state and the server's message.
 */
public class JobStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum SummaryStatus {
        NOT_DETERMINED, NOT_STARTED, STARTED, COMPLETED
    }

    /**
     * The execution states of the server's job runner, with the same names.
     */
    public enum DetailStatus {
        /**
         * Enums serialize by constant name, so renaming a constant breaks reading statuses
         * serialized under the old name.
         */
        NOT_STARTED, STARTED, RUNNING_TASKS, POST_EXECUTION_PUBLISHING,
        COMPLETED_SUCCESSFUL, COMPLETED_SASERRORS, COMPLETED_CHECKIN_ERROR,
        COMPLETED_SASERRORS_CHECKIN_ERROR, COMPLETED_FAILED, COMPLETED_CANCELED,
        COMPLETED_SASWARNINGS, COMPLETED_SASWARNINGS_CHECKIN_ERROR
    }

    /**
     * Final and the only constructor argument, so every status carries its summary from the start,
     * though it may be null.
     */
    private final SummaryStatus summaryStatus;
    private DetailStatus detailStatus;
    private String statusMessage;

    public JobStatus(SummaryStatus summaryStatus) {
        this.summaryStatus = summaryStatus;
    }

    public SummaryStatus getSummaryStatus() {
        return summaryStatus;
    }

    public DetailStatus getDetailStatus() {
        return detailStatus;
    }

    public void setDetailStatus(DetailStatus detailStatus) {
        this.detailStatus = detailStatus;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        // Prints all three parts; an unset detail or message shows as null.
        return "JobStatus[summaryStatus=" + summaryStatus + ", detailStatus=" + detailStatus + ", statusMessage="
               + statusMessage + "]";
    }
}
