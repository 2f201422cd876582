package com.ralnoro.lsaf.svcs.content.analysis.client;

import com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisExistsException;
import com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException;
import com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisRenameException;
import com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisStateException;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectDescriptor;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.Stateable;

import java.util.List;

/**
 * Provides operations for creating, obtaining, modifying, and deleting analyses; 
 * and working with associations between analyses and projects and an analysis's state and contents.
 */
public interface AnalysisService {

	/* Create */

	/**
	 * Creates a new analysis in a project.
	 *
	 * @param project the target project.
	 * @param analysis the analysis options.
	 * 
	 * @return the analysis that was created (including the server assigned analysis ID).
	 */
	Analysis createAnalysis(ProjectDescriptor project, Analysis analysis) throws ProjectNotFoundException, AnalysisExistsException;

	/**
	 * Creates a new analysis in a project. 
	 *
	 * @param project the target project.
	 * @param name the name of the analysis.
	 * @param description the description of the analysis.
	 * 
	 * @return the analysis that was created (including the server assigned analysis ID).
	 */
	Analysis createAnalysisByName(ProjectDescriptor project, String name, String description) throws ProjectNotFoundException, AnalysisExistsException;

	/**
	 * Creates new analyses in a project.
	 * 
	 * @param project the target project.
	 * @param analyses the array of analysis creation parameters.
	 * 
	 * @return the analyses that were created (including the server assigned analysis IDs). 
	 * The returned analyses are in the same order as the supplied analyses.
	 * Any analyses that could not be created will be <code>null</code>.
	 */
	List<Analysis> createAnalyses(ProjectDescriptor project, List<Analysis> analyses) throws ProjectNotFoundException, AnalysisExistsException;

	/* Update */

	/**
	 * Renames an analysis.
	 *
	 * @param analysis an analysis descriptor that identifies the analysis.
	 * @param name the new name for the analysis.
	 * 
	 * @return the renamed analysis.
	 */
	Analysis renameAnalysis(AnalysisDescriptor analysis, String name) throws AnalysisNotFoundException, AnalysisRenameException;

	/**
	 * Updates the specified analysis properties.
	 * 
	 * <p>Only the analysis properties that are populated in the specified
	 * analysis object are updated.  The following properties cannot be updated and 
	 * their values will be ignored if populated: <code>identifier</code> and <code>objectType</code>.
	 * Additionally, it is not possible to remove an analysis description once it has been
	 * set: the <code>description</code> property should be left unpopulated (<code>null</code>)</p>
	 * 
	 * @param analysis the analysis with the properties to be updated. 
	 * The properties that are populated are updated.
	 * 
	 * @return the <code>Analysis</code> after updating the requested properties.
	 */
	Analysis updateAnalysis(Analysis analysis) throws AnalysisNotFoundException;

	/**
	 * Updates the properties of specific analyses.
	 * 
	 * <p>Only the analysis properties that are populated within the analysis objects are updated.  
	 * The following properties cannot be updated and their values will be ignored if populated:
	 * <code>identifier</code> and <code>objectType</code>.
	 * Additionally, it is not possible to remove an analysis description once it has been
	 * set: the <code>description</code> property should be left unpopulated (<code>null</code>)</p>
	 * 
	 * @param analyses an array of analyses with the properties to be updated. For each
	 * analysis, the properties that are populated are updated.
	 * 
	 * @return an array of <code>Analysis</code> for the analyses after updating the requested properties.
	 * The list is in the same order as the supplied analysis list. Any analyses
	 * that could not be updated will be <code>null</code>.
	 */
	List<Analysis> updateAnalyses(List<Analysis> analyses) throws AnalysisNotFoundException;

	/* Delete */

	/**
	 * Deletes an analysis definition from the content server repository.
	 * 
	 * @param analysis an analysis descriptor that identifies the analysis.
	 * 
	 * @return an array of the identifiers for the files permanently deleted
	 * as a result of this operation (analysis files that have been checked out), or <code>null</code>.
	 */
	List<String> deleteAnalysis(AnalysisDescriptor analysis) throws AnalysisNotFoundException;

	/**
	 * Deletes a list of specified analyses.
	 * 
	 * @param analyses an array of analyses descriptors that identify the analyses.
	 * 
	 * @return a list of identifiers for the files permanently deleted as a result of this 
	 * operation (analysis files that were checked out), or <code>null</code>.
	 */
	List<String> deleteAnalyses(List<? extends AnalysisDescriptor> analyses) throws AnalysisNotFoundException;

	/* Exists */

	/**
	 * Determines whether an analysis exists on the content server repository.
	 *
	 * @param project the target project.
	 * @param name the name of the analysis to be tested (should be the base name only and not include any file extension).
	 * 
	 * @return <code>true</code> if the analysis exists; <code>false</code> otherwise.
	 */
	boolean analysisExists(ProjectDescriptor project, String name);

	/* Get */

	/**
	 * Gets the analysis that corresponds to a supplied analysis descriptor.
	 *
	 * @param analysis the analysis descriptor to be used to locate an analysis.
	 * 
	 * @return the analysis identified by the supplied analysis descriptor.
	 */
	Analysis getAnalysis(AnalysisDescriptor analysis) throws AnalysisNotFoundException;


	/**
	 * Gets the analysis with the specified identifier.
	 *
	 * @param identifier the analysis's identifier.
	 * 
	 * @return the analysis identified by the specified analysis identifier.
	 */
	Analysis getAnalysisByIdentifier(String identifier) throws AnalysisNotFoundException;

	/**
	 * Gets the analysis with the specified name. Note that analysis file names
	 * are matched regardless of file extension. This method is fast; it is not necessary to
	 * obtain the complete analysis in order to find it.
	 *
	 * @param project the target project.
	 * @param name the name of the analysis to locate.
	 * 
	 * @return the analysis identified or <code>null</code> if it doesn't exist.
	 */
	Analysis getAnalysisByName(ProjectDescriptor project, String name) throws AnalysisNotFoundException;

	/**
	 * Gets an analysis descriptor for specified analysis identifier.
	 * The method is fast; it is not necessary to obtain the complete analysis in order to find it.
	 *
	 * @param identifier the analysis's identifier.
	 * 
	 * @return the analysis descriptor or <code>null</code> if the analysis doesn't exist.
	 */
	AnalysisDescriptor getAnalysisDescriptorByIdentifier(String identifier) throws AnalysisNotFoundException;

	/**
	 * Gets an analysis descriptor for an analysis with the specified name. Analysis names
	 * are matched regardless of file extension. The method is faster;
	 * it is not necessary to obtain the complete analysis in order to find it.
	 *
	 * @param project the target project.
	 * @param name the name of the analysis to locate.
	 * 
	 * @return the analysis descriptor or <code>null</code> if the analysis doesn't exist.
	 */
	AnalysisDescriptor getAnalysisDescriptorByName(ProjectDescriptor project, String name) throws AnalysisNotFoundException;

	/**
	 * Gets analysis descriptors for all of the analyses within a project.  The
	 * method is faster; it is not necessary to obtain complete analysis definitions in order to find them.
	 *
	 * @param project the target project.
	 * 
	 * @return the array of analysis descriptors.
	 */
	List<AnalysisDescriptor> getAnalysisDescriptorsByProject(ProjectDescriptor project) throws ProjectNotFoundException;

	/**
	 * Gets analyses for all of the analyses within a project.
	 *
	 * @param project the target project.
	 * 
	 * @return the array of analyses.
	 */
	List<Analysis> getAnalysesByProject(ProjectDescriptor project) throws ProjectNotFoundException;

	/**
	 * Gets analysis descriptors for a list of analyses identifiers.
	 * The method is faster; it is not necessary to obtain complete analysis definitions in order to find them.
	 *
	 * @param identifiers an array of analysis identifiers.
	 * 
	 * @return an array of the analysis descriptors in the same order in which the analyses
	 * were specified. Any analysis descriptors that could not be located will be <code>null</code>.
	 */
	List<AnalysisDescriptor> getAnalysisDescriptorsByIdentifiers(List<String> identifiers);

	/**
	 * Gets analyses for a list of analyses identifiers.
	 *
	 * @param identifiers an array of analysis identifiers.
	 * 
	 * @return an array of the requested analyses in the same order in which the analyses
	 * were specified. Any analysis definitions that could not be loaded will be <code>null</code>.
	 */
	List<Analysis> getAnalysesByIdentifiers(List<String> identifiers);

	/* Set */

	/**
	 * Sets the state of an analysis; the state of the analysis can only be set when
	 * an analysis is in an assignment stream.
	 *
	 * @param analysis the identifier for the analysis.
	 * @param state the state to set for the analysis.
	 * @param openState the target open state.
	 * 
	 * Only used if <code>state</code> is set to <code>AssignableState.ASSIGNED</code>, otherwise ignored.
	 * If the specified value is <code>null</code>, <code>OpenState.OPEN</code> is used.
	 * 
	 * @return the analysis whose state was set.
	 */
	Analysis setAnalysisState(AnalysisDescriptor analysis, Stateable.State state, String openState, boolean preTag) throws AnalysisNotFoundException, AnalysisStateException;

}
