/*
 * Declares batch forms of project deletion and state change, each reporting its outcome through a
 * returned ActionStatus.
 */
package com.ralnoro.lsaf.svcs.content.project.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.Stateable;

import java.util.List;

/**
 * Neither method declares a checked exception, unlike the matching ProjectService methods.
 */
public interface BatchProjectService {

	/**
	 * @param projectDescriptors
	 */
	public ActionStatus deleteProjects(List<? extends ProjectDescriptor> projectDescriptors);

	/**
	 * @param projectDescriptor
	 * @param newState
	 * @param comment
	 * @param inheritToChildren
	 */
	public ActionStatus setProjectState(ProjectDescriptor projectDescriptor, Stateable.State newState, String comment, boolean inheritToChildren);
}
