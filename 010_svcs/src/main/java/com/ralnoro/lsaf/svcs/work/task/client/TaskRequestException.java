/*
 * Checked exception for a failed task request that also keeps the name of the task involved, set
 * by both constructors and read through getTaskName.
 */
package com.ralnoro.lsaf.svcs.work.task.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class TaskRequestException extends AbstractCheckedException {

    private static final long serialVersionUID = -6527960895342747408L;

    private String taskName;

    public TaskRequestException(String taskName, String message) {
        super(message);
        this.taskName = taskName;
    }

    public TaskRequestException(String taskName, String message, Throwable cause) {
        super(message, cause);
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }
}
