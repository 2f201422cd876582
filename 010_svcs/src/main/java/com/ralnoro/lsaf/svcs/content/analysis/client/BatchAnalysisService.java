package com.ralnoro.lsaf.svcs.content.analysis.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.Stateable;

import java.util.List;

/**
 * Provides operations for creating, obtaining, modifying, and deleting analyses; 
 * and working with associations between analyses and projects and an analysis's state and contents.
 * 
 * <p>This service provides additional batched endpoints to the methods available in <code>AnalysisService</code>.
 * The batched method are "best effort" operations which will continue if an iteration fails. 
 * An <code>ActionStatus</code> is returned with details for any failures that occurrred.</p>
 * 
 * @see AnalysisService
 */
public interface BatchAnalysisService {

    /**
     * Deletes analysis definitions from the content server repository.
     * 
     * @param analyses analysis descriptors that identify the analyses.
     * 
     * @return the status of the request.
     */
	ActionStatus deleteAnalyses(List<? extends AnalysisDescriptor> analyses);
	
    /**
     * Sets the state of an analysis; the state of the analysis can only be set when
     * an analysis is in an assignment stream.
     *
     * @param analysis the analysis to set state for.
     * @param state the state to set for the analysis.
     * @param openState the target open state.
     * 
     * Only used if <code>state</code> is set to <code>AssignableState.ASSIGNED</code>, otherwise ignored.
     * If the specified value is <code>null</code>, <code>OpenState.OPEN</code> is used.
     * 
     * @return the status of the request.
     */
	ActionStatus setAnalysisState(AnalysisDescriptor analysis, Stateable.State state, String openState, boolean preTag);

}
