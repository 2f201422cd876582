/*
 * Bundles what is known about the flow behind a work item: the item's id, the flow's name, its
 * parameters and its tasks, all exactly as handed to the constructor.
 */
package com.ralnoro.hls.work.workitem;

import java.io.Serializable;
import java.util.List;

public class FlowDetails implements Serializable {
    
    private static final long serialVersionUID = 5893673554376031945L;
    
    /**
     * Fields are package-private, so classes in this package can read and reassign them directly
     * without going through the getters.
     */
    String workItemId;
    String flowName;
    List<FlowParameter> parameters;
    List<Task> tasks;
    
    public FlowDetails(String workItemId, String flowName, List<FlowParameter> parameters, List<Task> tasks){
        this.workItemId = workItemId;
        this.flowName = flowName;
        // Both lists are stored as given, so the getters hand back the constructor caller's own
        // list objects.
        this.parameters =  parameters;
        this.tasks = tasks;
    }

    public String getWorkItemId() {
        return workItemId;
    }

    public String getFlowName() {
        return flowName;
    }

    public List<FlowParameter> getParameters() {
        return parameters;
    }

    public List<Task> getTasks() {
        return tasks;
    }
    
}
