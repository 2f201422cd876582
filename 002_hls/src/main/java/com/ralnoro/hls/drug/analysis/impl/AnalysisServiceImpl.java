/*
 * Checks the arguments of each analysis operation, then passes the call to a ServerAnalysisService
 * and returns its result or lets its exceptions through unchanged. The delegate is held in a
 * single field that only setServerAnalysisService assigns, so that setter must run before any
 * other method, since every operation calls through the field. Project-scoped operations require a
 * non-null project descriptor with a non-empty identifier. Operations on an existing analysis
 * require a non-empty analysis identifier. The two attribute-type queries check nothing.
 */
package com.ralnoro.hls.drug.analysis.impl;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.AttributeDefinition;
import com.ralnoro.hls.common.exception.TypeNotFoundException;
import com.ralnoro.hls.commons.drug.analysis.ServerAnalysisService;
import com.ralnoro.hls.commons.utils.AssertionUtils;
import com.ralnoro.hls.drug.analysis.Analysis;
import com.ralnoro.hls.drug.analysis.AnalysisDescriptor;
import com.ralnoro.hls.drug.analysis.AnalysisService;
import com.ralnoro.hls.drug.analysis.exception.AnalysisExistsException;
import com.ralnoro.hls.drug.analysis.exception.AnalysisNotFoundException;
import com.ralnoro.hls.drug.analysis.exception.AnalysisRenameException;
import com.ralnoro.hls.drug.project.ProjectDescriptor;
import com.ralnoro.hls.drug.project.exception.ProjectNotFoundException;

import java.util.ArrayList;
import java.util.List;

/**
 * The default implementation of the AnalysisService interface
 */
public class AnalysisServiceImpl implements AnalysisService {

	/**
	 * The Server Analysis Service used to perform server request processing
	 */
	private ServerAnalysisService serverAnalysisService;

	/**
	 * Sets the Server Analysis Service to use
	 * 
	 * @param serverAnalysisService The Server Analysis Service to use
	 */
	public void setServerAnalysisService( ServerAnalysisService serverAnalysisService ) {
		// This is the only place the delegate is assigned; until it runs, every service call here
		// fails with a NullPointerException.
		this.serverAnalysisService = serverAnalysisService;
	}

	/**
	 * {@inheritDoc}
	 */
	public Analysis createAnalysis( ProjectDescriptor projectContext, String analysisName, List<Attribute> attributes ) 
	throws ProjectNotFoundException, AnalysisExistsException {
	
		// Parameter Validation
		AssertionUtils.assertNotNull( projectContext, "Project context required for creating analysis, null value specified" );
		// Order matters: the null check on the context must come first, or getIdentifier would
		// throw a NullPointerException before the assertion's message is reached.
		AssertionUtils.assertHasText( 
				projectContext.getIdentifier(), 
				"Project context is required for creating analysis, null or empty identifier specified" );
		AssertionUtils.assertHasText( analysisName, "Name required for creating analysis, null or empty value specified" );
		// A missing attribute list is replaced with an empty one, so the server service never
		// receives null; createAnalysis(project, "A1", null) reaches the server with a zero-length
		// list.
		if( attributes == null ) {
			attributes = new ArrayList<Attribute>( 0 );
		}
		
		// ProjectNotFoundException and AnalysisExistsException can only come from this server
		// call; nothing here checks for existence first.
		return serverAnalysisService.createAnalysis( projectContext, analysisName, attributes );
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean analysisExists( ProjectDescriptor projectContext, String analysisName ) {
		
		// Parameter Validation
		AssertionUtils.assertNotNull( projectContext, "Project context required for checking existence of analysis, null value specified" );
		AssertionUtils.assertHasText( 
				projectContext.getIdentifier(), 
				"Project context is required for checking existence of an analysis, null or empty identifier specified" );
		AssertionUtils.assertHasText( analysisName, "Name required for checking existence of an analysis, null or empty value specified" );
		
		// Declares no checked exception; the boolean comes straight from the server service.
		return serverAnalysisService.analysisExists( projectContext, analysisName );
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Analysis getAnalysisByIdentifier( String identifier ) throws AnalysisNotFoundException {
		
		// Parameter Validation
		AssertionUtils.assertHasText( 
				identifier, 
				"Anaysis identifier required for getting an analysis by identifier, null or empty value specified" );
		
		// Only the identifier is checked, because this lookup takes no project context;
		// AnalysisNotFoundException can only come from the server call.
		return serverAnalysisService.getAnalysisByIdentifier( identifier );
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Analysis getAnalysisByName( ProjectDescriptor projectContext, String analysisName ) throws AnalysisNotFoundException {
		
		// Parameter Validation
		AssertionUtils.assertNotNull( projectContext, "Project context required for getting analysis by name" );
		AssertionUtils.assertHasText( 
				projectContext.getIdentifier(), 
				"Project context is required for getting analysis by name, null or empty identifier specified" );
		// Only null is rejected here, unlike the name checks elsewhere that use assertHasText, so
		// an empty name is passed on to the server lookup.
		AssertionUtils.assertNotNull( analysisName, "Analysis name required for getting analysis by name, null or empty value specified" );
		
		return serverAnalysisService.getAnalysisByName( projectContext, analysisName );
	}

	/**
	 * {@inheritDoc}
	 */
	public AnalysisDescriptor getAnalysisDescriptorByIdentifier( String identifier ) throws AnalysisNotFoundException {
		
		// Parameter Validation
		AssertionUtils.assertHasText( 
				identifier, 
				"Anaysis identifier required for getting an analysis by identifier, null or empty value specified" );
		
		// Same validation as getAnalysisByIdentifier, but the server returns an AnalysisDescriptor
		// instead of an Analysis.
		return serverAnalysisService.getAnalysisDescriptorByIdentifier( identifier );
	}

	/**
	 * {@inheritDoc}
	 */
	public AnalysisDescriptor getAnalysisDescriptorByName( ProjectDescriptor projectContext, String analysisName ) throws AnalysisNotFoundException {
		
		// Parameter Validation
		AssertionUtils.assertNotNull( projectContext, "Project context required for getting analysis by name" );
		AssertionUtils.assertHasText( 
				projectContext.getIdentifier(), 
				"Project context is required for getting analysis by name, null or empty identifier specified" );
		// As in getAnalysisByName, an empty name passes this null-only check and reaches the
		// server.
		AssertionUtils.assertNotNull( analysisName, "Analysis name required for getting analysis by name, null or empty value specified" );
		
		return serverAnalysisService.getAnalysisDescriptorByName( projectContext, analysisName );
	}

	/**
	 * {@inheritDoc}
	 */
	public List<AnalysisDescriptor> getAnalysisDescriptorsByProject( ProjectDescriptor projectContext ) throws ProjectNotFoundException {
		
		// Parameter Validation
		AssertionUtils.assertNotNull( projectContext, "Project context required for getting all analysis by project, null value specified" );
		AssertionUtils.assertHasText( 
				projectContext.getIdentifier(), 
				"Project context is required for getting analysis descriptors of a project, null or empty identifier specified" );
		
		// The list is returned exactly as the server service produced it, with no copying or
		// filtering here.
		return serverAnalysisService.getAnalysisDescriptorsByProject( projectContext );
	}

	/**
	 * {@inheritDoc}
	 */
	public List<Analysis> getAnalysesByProject( ProjectDescriptor projectContext ) throws ProjectNotFoundException {
		
		// Parameter Validation
		AssertionUtils.assertNotNull( projectContext, "Project context required for getting analyses by project, null value specified" );
		AssertionUtils.assertHasText( 
				projectContext.getIdentifier(), 
				"Project context is required for getting analysis descriptors of a project, null or empty identifier specified" );
		
		// Uses the same project validation as getAnalysisDescriptorsByProject but returns Analysis
		// objects instead of descriptors.
		return serverAnalysisService.getAnalysesByProject( projectContext );
	}

	/**
	 * {@inheritDoc}
	 */
	public void deleteAnalysis( AnalysisDescriptor analysis ) throws AnalysisNotFoundException {
		
		// Parameter Validation
		AssertionUtils.assertNotNull( analysis, "Analysis descriptor required for deleting an analysis, null value specified" );
		AssertionUtils.assertHasText( 
				analysis.getIdentifier(), 
				"Analysis descriptor is required for deleting an analysis, null or empty identifier specified" );

		// Only the descriptor's identifier is validated before deletion; the declared
		// AnalysisNotFoundException can only arise from this server call.
		serverAnalysisService.deleteAnalysis( analysis );

	}

	/**
	 * {@inheritDoc}
	 */
	public Analysis renameAnalysis( Analysis analysis, String newName ) throws AnalysisNotFoundException, AnalysisRenameException 
	{
		// Parameter Validation
		AssertionUtils.assertNotNull( analysis, "Analysis is required for renaming a analysis, null value specified" );
		AssertionUtils.assertHasText( 
				analysis.getIdentifier(), 
				"Analysis required for renaming analysis, null or empty identifier specified" );
		// The new name must be non-empty; any clash with an existing name is left to the server,
		// the only possible source of AnalysisRenameException here.
		AssertionUtils.assertHasText( newName, "Analysis name specified for rename is a null or empty" );
		
		// Callers should use the Analysis returned by the server, because the object passed in is
		// not updated by this method.
		return serverAnalysisService.renameAnalysis( analysis, newName );
	}

	/**
	 * {@inheritDoc}
	 */
	public List<Attribute> getCreationAttributesForAnalysisType() throws TypeNotFoundException
	{
		// There are no arguments to check; TypeNotFoundException can only come from the server
		// service.
		return serverAnalysisService.getCreationAttributesForAnalysisType();
	}

	/**
	 * {@inheritDoc}
	 */
	public List<AttributeDefinition> getAttributeDefinitionsForAnalysisType() throws TypeNotFoundException
	{
		// Same pass-through as the previous method, but it returns AttributeDefinition objects
		// instead of Attribute objects.
		return serverAnalysisService.getAttributeDefinitionsForAnalysisType();
	}
}
