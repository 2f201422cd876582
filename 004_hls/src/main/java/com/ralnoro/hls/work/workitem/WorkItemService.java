/*
 * Declares read operations for work items. It lists all or "my" work items for a context,
 * optionally including subcontexts, and by work item id it fetches the item's flow details, active
 * tasks, completed tasks and attached repository files.
 */
package com.ralnoro.hls.work.workitem;

import com.ralnoro.hls.common.ObjectIdentity;
import com.ralnoro.hls.common.exception.ObjectNotFoundException;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.work.workitem.exception.WorkItemNotFoundException;

import java.util.List;

public interface WorkItemService {

    /**
     * The boolean chooses whether work items in subcontexts of the given context are included.
     * Both listing methods declare ObjectNotFoundException for the context.
     */
    public List<WorkItem> getAllWorkItemsByContext(ObjectIdentity context, boolean includeSubsontexts) throws ObjectNotFoundException;
    public List<WorkItem> getMyWorkItemsByContext(ObjectIdentity context, boolean includeSubsontexts) throws ObjectNotFoundException;
    /**
     * Each lookup by work item id declares WorkItemNotFoundException.
     */
    public FlowDetails getFlowForWorkItem(String workItemId) throws WorkItemNotFoundException;
    public List<Task> getActiveTasksOfWorkItem(String workItemId) throws WorkItemNotFoundException;
    public List<CompletedTask> getCompletedTasksForWorkItem(String workItemId) throws WorkItemNotFoundException;
    public List<RepositoryFile> getAttachmentsForWorkItem(String workItemId) throws WorkItemNotFoundException;
    
}
