/*
 * Fronts a ServerWorkItemService for work-item queries: each method checks its argument with
 * AssertionUtils and returns whatever the server service gives back, with its checked exceptions
 * passing through. The delegate is injected by setServerWorkItemService, which must be called
 * before any query, since each query dereferences that field.
 */
package com.ralnoro.hls.work.workitem.impl;

import com.ralnoro.hls.common.ObjectIdentity;
import com.ralnoro.hls.common.exception.ObjectNotFoundException;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.hls.commons.work.workitem.ServerWorkItemService;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.work.workitem.CompletedTask;
import com.ralnoro.hls.work.workitem.FlowDetails;
import com.ralnoro.hls.work.workitem.Task;
import com.ralnoro.hls.work.workitem.WorkItem;
import com.ralnoro.hls.work.workitem.WorkItemService;
import com.ralnoro.hls.work.workitem.exception.WorkItemNotFoundException;

import java.util.List;

public class WorkItemServiceImpl implements WorkItemService {
	
	/**
	 * Delegate for every query; stays null until the setter runs.
	 */
	private ServerWorkItemService serverWorkItemService;

	public void setServerWorkItemService(ServerWorkItemService serverWorkItemService) {
		this.serverWorkItemService = serverWorkItemService;
	}

	@Override
	public List<WorkItem> getAllWorkItemsByContext(ObjectIdentity context,
			boolean deep) throws ObjectNotFoundException {
		AssertionUtils.assertNotNull(context,
				"Context is required to get all work items.");
		// The deep flag is passed through unchanged; its meaning rests with the server service's
		// getAllWorkItemByContext.
		return serverWorkItemService.getAllWorkItemByContext(context, deep);
	}

	@Override
	public List<WorkItem> getMyWorkItemsByContext(ObjectIdentity context,
			boolean returnChildContext) throws ObjectNotFoundException {
		AssertionUtils.assertNotNull(context,
				"Context is required to get work items.");
		// Maps onto the server's getWorkItemsByContext, forwarding returnChildContext as the
		// second argument.
		return serverWorkItemService.getWorkItemsByContext(context,
				returnChildContext);
	}

	@Override
	public List<CompletedTask> getCompletedTasksForWorkItem(String workItemId)
			throws WorkItemNotFoundException {
		// The work-item-id queries from here on share one shape: the id must have text, it is then
		// handed over as is, and a missing work item surfaces as WorkItemNotFoundException from
		// the delegate.
		AssertionUtils.assertHasText(workItemId,
				"Work item id is required to get work item task histories.");
		return serverWorkItemService.getCompletedTasksForWorkItem(workItemId);
		
	}

	@Override
	public FlowDetails getFlowForWorkItem(String workItemId)
			throws WorkItemNotFoundException {
		AssertionUtils.assertHasText(workItemId,
				"Work item id is required to get the flow definition for the work item.");
		return serverWorkItemService.getFlowForWorkItem(workItemId);
		
	}

	@Override
	public List<Task> getActiveTasksOfWorkItem(String workItemId)
			throws WorkItemNotFoundException {
		AssertionUtils.assertHasText(workItemId,
				"Work item id is required to get tasks for the work item.");
		return serverWorkItemService.getActiveTasksOfWorkItem(workItemId);
	}

	@Override
	public List<RepositoryFile> getAttachmentsForWorkItem(String workItemId)
			throws WorkItemNotFoundException {
		AssertionUtils.assertHasText(workItemId,
				"Work item id is required to get tasks for the work item.");
		return serverWorkItemService.getAttachmentsForWorkItem(workItemId);
	}
	
	

}
