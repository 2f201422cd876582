/*
 * Serializable filter for fetching tasks: whether only owned tasks count, which statuses and
 * context types match, and whether the result is context tasks or user tasks. All fields are plain
 * mutable references, set through the constructor or the setters.
 */
package com.ralnoro.lsaf.svcs.work.task.client;

import com.ralnoro.lsaf.svcs.work.processflow.client.ContextType;

import java.io.Serializable;
import java.util.Set;

public class TaskCriteria implements Serializable {

    private static final long serialVersionUID = -7763816372161477662L;

    public enum Status {
        ALL, UNASSIGNED, ASSIGNED, STARTED, SUSPENDED
    };

    public enum ResultType {
        CONTEXT_TASKS, USER_TASKS
    }

    private boolean owned;
    private ResultType resultType;
    private Set<Status> statuses;
    private Set<ContextType> contextTypes;

    /**
     * Leaves owned false and every other field null.
     */
    public TaskCriteria() {

    }

    /**
     * Leaves resultType null, so setResultType must be called to choose one; both sets are stored
     * by reference, not copied.
     */
    public TaskCriteria(boolean owned, Set<Status> statuses, Set<ContextType> contextTypes) {
        super();
        this.owned = owned;
        this.statuses = statuses;
        this.contextTypes = contextTypes;
    }

    public boolean isOwned() {
        return owned;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public Set<Status> getStatuses() {
        return statuses;
    }

    public void setStatuses(Set<Status> statuses) {
        this.statuses = statuses;
    }

    public Set<ContextType> getContextTypes() {
        return contextTypes;
    }

    public void setContextTypes(Set<ContextType> contextTypes) {
        this.contextTypes = contextTypes;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }

}
