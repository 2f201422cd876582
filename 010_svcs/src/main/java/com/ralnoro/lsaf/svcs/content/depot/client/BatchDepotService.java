package com.ralnoro.lsaf.svcs.content.depot.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

import java.util.List;

/**
 * Provides batch operations for obtaining, copying/moving, deleting of depots.
 * 
 *
 */
public interface BatchDepotService {
	
	/**
	 * Deletes one or more nodes (file, container) on the content server repository depot.
	 * 
	 * <p>This function is a "best effort" operation which will continue even if an iteration fails. 
	 * An <code>ActionStatus</code> is returned with details for any failures that occurred.</p>
	 * 
	 * @param nodes a list of depot node descriptors that identify the nodes to be deleted.
	 * 
	 * @return the status of the request.
	 */
	ActionStatus deleteNodes(List<DepotNode> nodes);
	
	/**
	 * Copies files and containers to a destination depot container.
	 * 
	 * <p>This function is a "best effort" operation which will continue even if an iteration fails. 
	 * An <code>ActionStatus</code> is returned with details for any failures that occurred.</p>
	 * 
	 * @param nodes an array of depot node descriptors that identify nodes to be copied.
	 * @param destination a depot container descriptor for the destination of copied nodes.
	 * 
	 * @return the status of the request.
	 */
	ActionStatus copy(List<DepotNode> nodes, DepotContainer destination);
	
	/**
	 * Moves files and containers to a destination depot container.
	 * 
	 * <p>This function is a best effort operation which will continue even if an iteration fails. 
	 * An <code>ActionStatus</code> is returned with details for any failures that occurred.</p>
	 * 
	 * @param specification the move specification.
	 * 
	 * @return the status of the request.
	 */
	ActionStatus move(DepotMoveSpecification specification);

}
