package com.ralnoro.hls.drug.analysis;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.AttributeDefinition;
import com.ralnoro.hls.common.State;
import com.ralnoro.hls.common.exception.TypeNotFoundException;
import com.ralnoro.hls.drug.analysis.exception.AnalysisExistsException;
import com.ralnoro.hls.drug.analysis.exception.AnalysisNotFoundException;
import com.ralnoro.hls.drug.analysis.exception.AnalysisRenameException;
import com.ralnoro.hls.drug.analysis.exception.AnalysisStateException;
import com.ralnoro.hls.drug.project.ProjectDescriptor;
import com.ralnoro.hls.drug.project.exception.ProjectNotFoundException;

import java.util.List;

/**
 * Operations on analyses, which live inside a project. An analysis is found either by its unique
 * identifier or by a project plus a name unique within that project, and each lookup returns a
 * full Analysis or an AnalysisDescriptor. Update and rename take a full Analysis; delete and state
 * changes take only a descriptor. analysisExists declares no checked exception, so it can test a
 * name before createAnalysis without catching AnalysisExistsException.
 */
public interface AnalysisService {

	/**
	 * Create an analysis with the given name and attributes in the specified
	 * project. The analysis name must be unique within the project scope.
	 * 
	 * @param projectDescriptor
	 *            the project descriptor
	 * @param name
	 *            the name of the analysis
	 * @param attributes
	 *            the analysis attributes
	 * 
	 * @return the created analysis
	 * 
	 * @throws ProjectNotFoundException
	 *             thrown if the project is not found
	 * @throws AnalysisExistsException
	 *             thrown if the analysis name already exists
	 */
	Analysis createAnalysis(ProjectDescriptor projectDescriptor, String name, List<Attribute> attributes)
			throws ProjectNotFoundException, AnalysisExistsException;

	/**
	 * Update an analysis in the back-end repository.
	 * 
	 * @param analysis
	 *            The analysis with updated attributes
	 * @return the updated analysis
	 * @throws AnalysisNotFoundException
	 *             thrown when the analysis isn't found
	 * 
	 */
	Analysis updateAnalysis(Analysis analysis) throws AnalysisNotFoundException;

	/**
	 * Determine if an analysis with the given name exists in the given project.
	 * 
	 * @param projectDescriptor
	 *            the project descriptor
	 * @param name
	 *            the name of the analysis
	 * 
	 * @return <code>true</code> if and only if the analysis exists; otherwise
	 *         <code>false</code>
	 */
	boolean analysisExists(ProjectDescriptor projectDescriptor, String name);

	/**
	 * Find an analysis by its unique identifier.
	 * 
	 * @param identifier
	 *            the analysis identifier
	 * @return the analysis
	 */
	Analysis getAnalysisByIdentifier(String identifier) throws AnalysisNotFoundException;

	/**
	 * Find an analysis in the given project by its name.
	 * 
	 * @param projectDescriptor
	 *            the project descriptor
	 * @param name
	 *            the name of the analysis
	 * @return the analysis
	 */
	Analysis getAnalysisByName(ProjectDescriptor projectDescriptor, String name) throws AnalysisNotFoundException;

	/**
	 * Find an analysis descriptor by the analysis unique identifier.
	 * 
	 * @param identifier
	 *            the analysis identifier
	 * @return the analysis descriptor
	 */
	AnalysisDescriptor getAnalysisDescriptorByIdentifier(String identifier) throws AnalysisNotFoundException;

	/**
	 * Find an analysis descriptor in the given project by its name.
	 * 
	 * @param projectDescriptor
	 *            the project descriptor
	 * @param name
	 *            the name of the analysis
	 * @return the analysis descriptor
	 */
	AnalysisDescriptor getAnalysisDescriptorByName(ProjectDescriptor projectDescriptor, String name)
			throws AnalysisNotFoundException;

	/**
	 * Find all analysis descriptors in the given project.
	 * 
	 * @param projectDescriptor
	 *            the project descriptor
	 * 
	 * @return the analysis descriptors
	 */
	List<AnalysisDescriptor> getAnalysisDescriptorsByProject(ProjectDescriptor projectDescriptor)
			throws ProjectNotFoundException;

	/**
	 * Find all analyses in the given project.
	 * 
	 * @param projectDescriptor
	 *            the project descriptor
	 * 
	 * @return the analyses
	 */
	List<Analysis> getAnalysesByProject(ProjectDescriptor projectDescriptor) throws ProjectNotFoundException;

	/**
	 * Renames an analysis in the back-end repository.
	 * 
	 * 
	 * @param analysis
	 *            analysis that will be renamed.
	 * @param newName
	 *            the new name of the analysis.
	 * @return the analysis with the new name.
	 * @throws AnalysisRenameException
	 *             if the new name is already in use in the same project.
	 * @throws AnalysisNotFoundException
	 *             thrown when the analysis isn't found.
	 */
	Analysis renameAnalysis(Analysis analysis, String newName) throws AnalysisNotFoundException, AnalysisRenameException;

	/**
	 * This method deletes an existing analysis.
	 * 
	 * 
	 * @param analysisDescriptor
	 *            {@link Analysis} requesting to delete
	 * @throws AnalysisNotFoundException
	 *             when analysis cannot be found
	 */
	void deleteAnalysis(AnalysisDescriptor analysisDescriptor) throws AnalysisNotFoundException;

	/**
	 * Provide the attributes and descriptors that are configured for analysis
	 * creation.
	 * 
	 * @return a list of attribute descriptors.
	 * @throws TypeNotFoundException
	 *             Thrown if there is an error getting the Attributes from the
	 *             creation schema
	 * @deprecated Use getCreationAttributesForAnalysis
	 */
	@Deprecated
	List<Attribute> getCreationAttributesForAnalysisType() throws TypeNotFoundException;

	/**
	 * Retrieve the list of attributes defined as part of the creation schema
	 * for an Analysis
	 * 
	 * @return The attributes contained in the defined schema.
	 * @throws com.ralnoro.hls.type.exception.TypeNotFoundException
	 *             An error occured trying to retrieve the base type or it's
	 *             creation schema
	 */
	List<Attribute> getCreationAttributesForAnalysis() throws com.ralnoro.hls.type.exception.TypeNotFoundException;

	/**
	 * Provide the attributes and descriptors that are configured for analysis
	 * configuration.
	 * 
	 * @return a list of attribute descriptors.
	 * @throws TypeNotFoundException
	 *             Thrown if there is an error getting the Attributes from the
	 *             configuration schema
	 * @deprecated use getAttributeDefinitionsForAnalysis
	 */
	@Deprecated
	List<AttributeDefinition> getAttributeDefinitionsForAnalysisType() throws TypeNotFoundException;

	/**
	 * Replacement for getAttributeDefinitionsForAnalysisType. It returns definitions from the
	 * com.ralnoro.hls.type package and throws com.ralnoro.hls.type.exception.TypeNotFoundException, not
	 * the deprecated exception in com.ralnoro.hls.common.exception. A caller moving from the
	 * deprecated method must therefore catch the other exception type, since the two share a
	 * simple name but are unrelated classes.
	 */
	List<com.ralnoro.hls.type.AttributeDefinition> getAttributeDefinitionsForAnalysis()
			throws com.ralnoro.hls.type.exception.TypeNotFoundException;

	/**
	 * Changes the state of the analysis named by the descriptor, recording the given comment, and
	 * returns the resulting Analysis. AnalysisNotFoundException covers a descriptor that matches
	 * no analysis; AnalysisStateException is declared separately, so callers must handle both.
	 */
	Analysis setAnalysisState(AnalysisDescriptor analysisDescriptor, State state, String comment)
			throws AnalysisNotFoundException, AnalysisStateException;
}
