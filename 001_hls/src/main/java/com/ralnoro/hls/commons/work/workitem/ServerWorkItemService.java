package com.ralnoro.hls.commons.work.workitem;

import com.ralnoro.hls.common.ObjectIdentity;
import com.ralnoro.hls.common.exception.ObjectNotFoundException;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.work.workitem.CompletedTask;
import com.ralnoro.hls.work.workitem.FlowDetails;
import com.ralnoro.hls.work.workitem.Task;
import com.ralnoro.hls.work.workitem.WorkItem;
import com.ralnoro.hls.work.workitem.exception.WorkItemNotFoundException;

import java.util.List;

/**
 * This is the WorkItem service used on the SAS Server for server side clients. It makes available 
 * additional WorkItem functionality only offered on the server side. 
 */

public interface ServerWorkItemService {

	/**
	 * @param context The context of the WorkItems. This must be either a ProjectIdentity or an IterationIdentity.
	 * This determines whether all work items for a Project or for an Iteration is returned.
	 * @param ignoreContainedContexts This only applies when the context is a ProjectIdentity. If true, only WorkItems in
	 * the project itself (and not in a child iteration) will be returned. If false, all WorkItems for the Project (its 
	 * child iterations and itself) will be returned.
	 * @return List of all WorkItems injected and active for the specified context. The returned WorkItems are not
	 * full WorkItems. They do not contain the activeTasks, flowDetails or the attachments.
	 * @throws ObjectNotFoundException If the specified context does not exist
	 */
	List<WorkItem> getAllWorkItemByContext(ObjectIdentity context, boolean ignoreContainedContexts) throws ObjectNotFoundException;
	
	/**
	 * @param context The context of the WorkItems. This must be either a ProjectIdentity or an IterationIdentity.
	 * This determines whether all work items for a Project or for an Iteration is returned.
	 * @param ignoreContainedContexts This only applies when the context is a ProjectIdentity. If true, only WorkItems in
	 * the project itself (and not in a child iteration) will be returned. If false, all WorkItems for the Project (its 
	 * child iterations and itself) will be returned.
	 * @return List of all WorkItems injected and active for the specified context. The returned WorkItems are not
	 * full WorkItems. They do not contain the activeTasks, flowDetails or the attachments.
	 * @throws ObjectNotFoundException If the specified context does not exist
	 */
	List<WorkItem> getWorkItemsByContext(ObjectIdentity context, boolean ignoreContainedContexts) throws ObjectNotFoundException;
	
	/**
	 * @param workItemId The WorkItem Id (from WorkItem.getId() for which we need flow details
	 * @return FlowDetails of the flow being executed for this WorkItem 
	 * @throws WorkItemNotFoundException If the specified WorkItem cannot be found
	 */
	FlowDetails getFlowForWorkItem(String workItemId) throws WorkItemNotFoundException ;
	
	/** 
	 * @param workItemId The WorkItem Id (from WorkItem.getId() for which we need tasks
	 * @return List of Tasks for the WorkItem. This only includes the Active Tasks of the WorkItem 
	 * @throws WorkItemNotFoundException If the specified WorkItem cannot be found
	 */
	public List<Task> getActiveTasksOfWorkItem(String workItemId) throws WorkItemNotFoundException ;
	
	/**
	 * @param workItemId The WorkItem Id (from WorkItem.getId() for which we need tasks
	 * @return List of CompletedTasks for the WorkItem. This only includes the completed Tasks of the WorkItem
	 * @throws WorkItemNotFoundException If the specified WorkItem cannot be found
	 */
	List<CompletedTask> getCompletedTasksForWorkItem(String workItemId) throws WorkItemNotFoundException ;
	
	/** 
	 * @param workItemId The WorkItem Id (from WorkItem.getId() for which we need attachments.
	 * @return List of Attached Files for the WorkItem. This only includes the Attached Files of the WorkItem.
	 * @throws WorkItemNotFoundException If the specified WorkItem cannot be found.
	 */
	List<RepositoryFile> getAttachmentsForWorkItem(String workItemId) throws WorkItemNotFoundException ;
	
}
