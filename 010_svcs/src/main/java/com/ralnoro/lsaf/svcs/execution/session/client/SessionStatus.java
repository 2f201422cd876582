package com.ralnoro.lsaf.svcs.execution.session.client;

import java.io.Serializable;
import java.util.List;

/**
 * Transient object to be added to UI Descriptor during certain SAS Sessions transitions and to be (possibly) used in
 * the UI to display current status of the session
 */
public class SessionStatus implements Serializable {

    private static final long serialVersionUID = -4195614544185140901L;

    /**
     * Null until set. The setter stores the caller's list itself, so later changes to that list
     * show through here.
     */
    private List<String> statusMessages = null;

    // some statistics about CPU time and IO bytes
    private long cpuTime;
    /**
     * The counters default to 0, so an unset value reads the same as a reported zero.
     */
    private long ioBytes;
    private long totalDiskUsage;

    public List<String> getStatusMessages() {
        return statusMessages;
    }

    public void setStatusMessages(List<String> messages) {
        this.statusMessages = messages;
    }

    public long getCpuTime() {
        return cpuTime;
    }

    public void setCpuTime(long cpuTime) {
        this.cpuTime = cpuTime;
    }

    public long getIoBytes() {
        return ioBytes;
    }

    public void setIoBytes(long ioBytes) {
        this.ioBytes = ioBytes;
    }

    public long getTotalDiskUsage() {
        return totalDiskUsage;
    }

    public void setTotalDiskUsage(long totalDiskUsage) {
        this.totalDiskUsage = totalDiskUsage;
    }

}
