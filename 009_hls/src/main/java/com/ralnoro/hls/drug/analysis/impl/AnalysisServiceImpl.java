/*
 * Implements the API analysis service as a thin adapter over a client analysis service of the same
 * simple name. Each public method checks its arguments, converts API descriptors and analyses into
 * client types with AnalysisHelper and ProjectHelper, calls the client service, and converts the
 * result back with AnalysisHelper. Client not-found, exists, rename and state exceptions are
 * rethrown as the API exceptions of the same names, with the client message appended. Any other
 * Throwable is passed to CommonConversionUtils.handleOtherThrowable and its result is thrown. The
 * type-related methods read attribute data for the fixed type name "sas:analysis" through
 * TypeHelper or TypeService, and the four collaborators are set only through their setters.
 */
package com.ralnoro.hls.drug.analysis.impl;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.AttributeDefinition;
import com.ralnoro.hls.common.State;
import com.ralnoro.hls.common.exception.TypeNotFoundException;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.drug.analysis.Analysis;
import com.ralnoro.hls.drug.analysis.AnalysisDescriptor;
import com.ralnoro.hls.drug.analysis.AnalysisService;
import com.ralnoro.hls.drug.analysis.exception.AnalysisExistsException;
import com.ralnoro.hls.drug.analysis.exception.AnalysisNotFoundException;
import com.ralnoro.hls.drug.analysis.exception.AnalysisRenameException;
import com.ralnoro.hls.drug.analysis.exception.AnalysisStateException;
import com.ralnoro.hls.drug.project.ProjectDescriptor;
import com.ralnoro.hls.drug.project.exception.ProjectNotFoundException;
import com.ralnoro.hls.drug.project.impl.ProjectHelper;
import com.ralnoro.hls.type.TypeService;
import com.ralnoro.hls.type.impl.TypeHelper;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;

/**
 * Keeps no per-call state. The only fields are the four injected collaborators, so one call
 * affects another only through the services it calls.
 */
public class AnalysisServiceImpl implements AnalysisService {

        /**
         * Client-side service that does the actual work for every analysis method. Its simple name
         * clashes with the implemented AnalysisService interface, so the field and every call use
         * the fully qualified type.
         */
        private com.ralnoro.lsaf.svcs.content.analysis.client.AnalysisService analysisService;
        /**
         * Client project service, used only by createAnalysis to confirm that the project exists
         * before the analysis is built.
         */
        private ProjectService projectService;
        /**
         * Used only by getAttributeDefinitionsForAnalysis, to look up the analysis type by name.
         */
        private TypeService typeService;
        /**
         * Instance used by the three other type-attribute methods. validateAttributes and
         * toAttributes are called statically on TypeHelper instead, so they do not go through this
         * field.
         */
        private TypeHelper typeHelper;

        @Required
        public void setAnalysisService(com.ralnoro.lsaf.svcs.content.analysis.client.AnalysisService analysisService) {
                this.analysisService = analysisService;
        }

        @Required
        public void setProjectService(ProjectService projectService) {
                this.projectService = projectService;
        }

        @Required
        public void setTypeService(TypeService typeService) {
                this.typeService = typeService;
        }

        @Required
        public void setTypeHelper(TypeHelper typeHelper) {
                this.typeHelper = typeHelper;
        }

        /**
         * Creates an analysis in the specified project.
         * 
         * @param projectContext
         * @param analysisName
         * @param attributes
         * @return the created analysis
         */
        @Override
        public Analysis createAnalysis(final ProjectDescriptor projectContext, final String analysisName,
                        final List<Attribute> attributes) throws ProjectNotFoundException, AnalysisExistsException {
                // The project descriptor, its identifier and the name are checked before the try
                // blocks. A bad argument therefore fails before either service is contacted, and
                // its failure is not passed through the exception translation below.
                AssertionUtils
                                .assertNotNull(projectContext,
                                                "Project context required for creating analysis, null value specified");
                AssertionUtils
                                .assertHasText(
                                                projectContext.getIdentifier(),
                                                "Project context is required for creating analysis, null or empty identifier specified");
                AssertionUtils.assertHasText(analysisName,
                                "Name required for creating analysis, null or empty value specified");
                // Copies the caller's list, so a null argument becomes an empty list and the
                // validation and conversion below work on this method's own list. addAll copies
                // references, so the Attribute objects themselves are shared with the caller. For
                // example, passing null gives an empty list that is still validated and converted.
                List<Attribute> attrs = new ArrayList<Attribute>();
                if (attributes != null)
                {
                        attrs.addAll(attributes);
                }
                // Validation runs before the project lookup, so invalid attributes stop creation
                // without any remote call.
                TypeHelper.validateAttributes(attrs);
                // Client-side analysis that is sent to the backend create call. It is filled in
                // only after the project check has passed.
                com.ralnoro.lsaf.svcs.content.analysis.client.Analysis p = new com.ralnoro.lsaf.svcs.content.analysis.client.Analysis();
                // The returned project is discarded. The call only serves to turn a missing
                // project into the API ProjectNotFoundException before the analysis is built.
                try {
                        this.projectService.getProjectByIdentifier(projectContext.getIdentifier());
                } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException pnfe)
                {
                        // An exception thrown from one catch clause is not caught by the sibling
                        // Throwable clause, so this API exception reaches the caller unchanged.
                        throw new ProjectNotFoundException(
                                        "Failed to create analysis because the project specified does not exist:" + pnfe.getLocalizedMessage());
                } catch (Throwable t) {
                        // The value returned by handleOtherThrowable is thrown. Every other
                        // failure, including runtime errors, therefore leaves the method as
                        // whatever that helper produces.
                        throw CommonConversionUtils.handleOtherThrowable(t);

                }

                // Attributes, name and project context are set on the client object. The project
                // descriptor is converted again for the first argument of the create call.
                p.setAttributes(TypeHelper.toAttributes(attrs));
                p.setName(analysisName);
                p.setContext(ProjectHelper.toProjectDescriptor(projectContext));

                Analysis created = null;

                try {
                        // The backend create call can still report a missing project, so that
                        // client exception is mapped here as well. A name clash within the project
                        // becomes the API AnalysisExistsException. The returned client analysis is
                        // converted to the API type and becomes the result.
                        created = AnalysisHelper.toAPIAnalysis(analysisService.createAnalysis(
                                        ProjectHelper.toProjectDescriptor(projectContext), p));

                } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
                        throw new ProjectNotFoundException("Failed to create analysis because the specified project does not exist:"
                                        + e.getLocalizedMessage());
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisExistsException e) {
                        throw new AnalysisExistsException("Failed to create analysis because another analysis with the same name exists"
                                        + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }

                // Holds whatever toAPIAnalysis returned, because every failure path has already
                // thrown.
                return created;
        }

        /**
         * Returns an analysis by its identifier.
         * 
         * @param analysisIdentifier
         * @return the analysis
         * @throws AnalysisNotFoundException
         */
        @Override
        public Analysis getAnalysisByIdentifier(final String analysisIdentifier) throws AnalysisNotFoundException {
                // Only the identifier is checked. The lookup goes straight to the backend with no
                // project involved, and a client not-found error becomes the API
                // AnalysisNotFoundException with the client message appended.
                AssertionUtils
                                .assertHasText(analysisIdentifier,
                                                "Anaysis identifier required for getting an analysis by identifier, null or empty value specified");
                Analysis rval = null;
                try {
                        rval = AnalysisHelper.toAPIAnalysis(analysisService.getAnalysisByIdentifier(analysisIdentifier));
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException e) {
                        throw new AnalysisNotFoundException(
                                        "Failed to get analysis with the specified identifier because it does not exist:"
                                                        + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }
                return rval;
        }

        /**
         * Returns an analysis by its name within a project.
         * 
         * @param projectContext
         * @param analysisName
         * @return the analysis
         * @throws AnalysisNotFoundException
         */
        @Override
        public Analysis getAnalysisByName(final ProjectDescriptor projectContext, final String analysisName)
                        throws AnalysisNotFoundException {
                // Looks up an analysis by name within a project. The API project descriptor is
                // converted with ProjectHelper and passed with the name, and there is no separate
                // project existence check as in createAnalysis. Only the client analysis-not-found
                // exception is mapped; any other client exception goes through
                // handleOtherThrowable.
                AssertionUtils.assertNotNull(projectContext, "Project context required for getting analysis by name");
                AssertionUtils
                                .assertHasText(projectContext.getIdentifier(),
                                                "Project context is required for getting analysis by name, null or empty identifier specified");
                AssertionUtils.assertNotNull(analysisName,
                                "Analysis name required for getting analysis by name, null or empty value specified");
                Analysis rval = null;
                try {
                        rval = AnalysisHelper.toAPIAnalysis(analysisService.getAnalysisByName(
                                        ProjectHelper.toProjectDescriptor(projectContext), analysisName));
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException e) {
                        throw new AnalysisNotFoundException(
                                        "Failed to get analysis with the specified name because it does not exist:"
                                                        + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }

                return rval;
        }

        /**
         * Returns an analysis descriptor by its identifier.
         * 
         * @param identifier
         * @return the analysis descriptor
         * @throws AnalysisNotFoundException
         */
        @Override
        public AnalysisDescriptor getAnalysisDescriptorByIdentifier(final String identifier)
                        throws AnalysisNotFoundException {
                // Same flow as getAnalysisByIdentifier, but the backend is asked for a descriptor,
                // which is converted with toAPIAnalysisDescriptor. The caller gets an
                // AnalysisDescriptor rather than a full Analysis.
                AssertionUtils
                                .assertHasText(identifier,
                                                "Anaysis identifier required for getting an analysis by identifier, null or empty value specified");
                AnalysisDescriptor rval = null;
                try {
                        rval = AnalysisHelper
                                        .toAPIAnalysisDescriptor(analysisService
                                                        .getAnalysisDescriptorByIdentifier(identifier));
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException e) {
                        throw new AnalysisNotFoundException(
                                        "Failed to get analysis with the specified identifier because it does not exist:"
                                                        + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }
                return rval;
        }

        /**
         * Returns an analysis descriptor by its name within a project.
         * 
         * @param projectContext
         * @param analysisName
         * @return the analysis descriptor
         * @throws AnalysisNotFoundException
         */
        @Override
        public AnalysisDescriptor getAnalysisDescriptorByName(final ProjectDescriptor projectContext,
                        final String analysisName) throws AnalysisNotFoundException {
                // Descriptor counterpart of getAnalysisByName. It uses the same argument checks
                // and project conversion, and converts the result with toAPIAnalysisDescriptor.
                AssertionUtils.assertNotNull(projectContext, "Project context required for getting analysis by name");
                AssertionUtils
                                .assertHasText(projectContext.getIdentifier(),
                                                "Project context is required for getting analysis by name, null or empty identifier specified");
                AssertionUtils.assertNotNull(analysisName,
                                "Analysis name required for getting analysis by name, null or empty value specified");
                AnalysisDescriptor rval = null;
                try {
                        rval = AnalysisHelper
                                        .toAPIAnalysisDescriptor(analysisService.getAnalysisDescriptorByName(
                                                        ProjectHelper.toProjectDescriptor(projectContext), analysisName));
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException e) {
                        throw new AnalysisNotFoundException(
                                        "Failed to get analysis with the specified name because it does not exist:"
                                                        + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }

                return rval;
        }

        /**
         * Returns a List of all AnalysisDescriptors contained in the project specified
         * 
         * @param projectContext
         * @return List<AnalysisDescriptor>
         */
        @Override
        public List<AnalysisDescriptor> getAnalysisDescriptorsByProject(final ProjectDescriptor projectContext)
                        throws ProjectNotFoundException {
                // Lists the descriptors of the analyses in the given project, and the client list
                // is converted as a whole by toAPIAnalysisDescriptors. Here the mapped client
                // exception is the project not-found one, which is rethrown as the API
                // ProjectNotFoundException.
                AssertionUtils
                                .assertNotNull(projectContext,
                                                "Project context required for getting all analysis by project, null value specified");
                AssertionUtils
                                .assertHasText(
                                                projectContext.getIdentifier(),
                                                "Project context is required for getting analysis descriptors of a project, null or empty identifier specified");
                // Returns from inside the try, so there is no return after the catch clauses, and
                // each of those clauses throws.
                try {
                        List<com.ralnoro.lsaf.svcs.content.analysis.client.AnalysisDescriptor> analyses = this.analysisService
                                        .getAnalysisDescriptorsByProject(ProjectHelper
                                                        .toProjectDescriptor(projectContext));
                        List<AnalysisDescriptor> rval = AnalysisHelper.toAPIAnalysisDescriptors(analyses);
                        return rval;
                } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
                        throw new ProjectNotFoundException("Failed to get analyses of specified project because it does not exist:"
                                        + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }

        }

        /**
         * Returns a List of all analyses contained in the project specified
         * 
         * @param projectContext
         * @return List<Analysis>
         */
        @Override
        public List<Analysis> getAnalysesByProject(final ProjectDescriptor projectContext) throws ProjectNotFoundException {
                // Full-analysis counterpart of getAnalysisDescriptorsByProject. It converts the
                // client list with toAPIAnalyses, and its argument checks and exception mapping
                // are the same.
                AssertionUtils
                                .assertNotNull(projectContext,
                                                "Project context required for getting analyses by project, null value specified");
                AssertionUtils
                                .assertHasText(
                                                projectContext.getIdentifier(),
                                                "Project context is required for getting analysis descriptors of a project, null or empty identifier specified");
                try {
                        List<com.ralnoro.lsaf.svcs.content.analysis.client.Analysis> analyses = this.analysisService
                                        .getAnalysesByProject(ProjectHelper.toProjectDescriptor(projectContext));
                        List<Analysis> rval = AnalysisHelper.toAPIAnalyses(analyses);
                        return rval;
                } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
                        throw new ProjectNotFoundException("Failed to get analyses of specified project because it does not exist:"
                                        + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }

        }

        /**
         * Checks whether an analysis with the given name exists in the project.
         * 
         * @param projectContext
         * @param analysisName
         * @return boolean
         */
        @Override
        public boolean analysisExists(final ProjectDescriptor projectContext, final String analysisName) {
                // Both the project identifier and the name must have text. No client exception
                // gets a specific API mapping here: every failure goes through
                // handleOtherThrowable, so the method either returns the backend's answer or
                // throws.
                AssertionUtils
                                .assertNotNull(projectContext,
                                                "Project context required for checking existence of analysis, null value specified");
                AssertionUtils
                                .assertHasText(
                                                projectContext.getIdentifier(),
                                                "Project context is required for checking existence of an analysis, null or empty identifier specified");
                AssertionUtils.assertHasText(analysisName,
                                "Name required for checking existence of an analysis, null or empty value specified");
                boolean exists = false;
                try {
                        exists = this.analysisService.analysisExists(ProjectHelper.toProjectDescriptor(projectContext),
                                        analysisName);
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }

                return exists;

        }

        /**
         * Deletes the specified analysis.
         * 
         * @param analysis
         */
        @Override
        public void deleteAnalysis(final AnalysisDescriptor analysis) throws AnalysisNotFoundException {
                // Only the descriptor and its identifier are checked. The descriptor is then
                // converted with AnalysisHelper.toAnalysisDescriptor and passed to the backend
                // delete. Nothing is returned, and a client not-found error becomes the API
                // AnalysisNotFoundException.
                AssertionUtils
                                .assertNotNull(analysis,
                                                "Analysis descriptor required for deleting an analysis, null value specified");
                AssertionUtils
                                .assertHasText(analysis.getIdentifier(),
                                                "Analysis descriptor is required for deleting an analysis, null or empty identifier specified");

                try {
                        this.analysisService.deleteAnalysis(AnalysisHelper.toAnalysisDescriptor(analysis));
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException e) {
                        throw new AnalysisNotFoundException("Analysis specified for delete does not exist:"
                                        + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }
        }

        /**
         * Returns the creation attributes of the analysis type.
         * 
         * @return List<Attribute>
         */
        @Deprecated
        @Override
        public List<Attribute> getCreationAttributesForAnalysisType() throws TypeNotFoundException {
                // Deprecated variant that asks the injected TypeHelper, by type, for the creation
                // attributes of the fixed name "sas:analysis". It declares the
                // TypeNotFoundException from the common exception package.
                return typeHelper.getCreationAttributesByType("sas:analysis");
        }

        /**
         * Returns the creation attributes of the analysis type.
         * 
         * @return List<Attribute>
         */
        @Override
        public List<Attribute> getCreationAttributesForAnalysis() throws  com.ralnoro.hls.type.exception.TypeNotFoundException {
                // Replacement for the deprecated method above. It calls
                // getCreationAttributesByTypeName and declares the TypeNotFoundException from the
                // type exception package instead, so a caller that catches one of these exception
                // types does not catch the other.
                return typeHelper.getCreationAttributesByTypeName("sas:analysis");
        }

        /**
         * Returns the attribute definitions of the analysis type.
         * 
         * @return List<AttributeDefinition>
         */
        @Deprecated
        @Override
        public List<AttributeDefinition> getAttributeDefinitionsForAnalysisType() throws TypeNotFoundException {
                // Deprecated variant that returns the common AttributeDefinition type through
                // TypeHelper for the same fixed type name.
                return typeHelper.getAttributeDefinitionsByType("sas:analysis");
        }

        /**
         * Returns the attribute definitions of the analysis type.
         * 
         * @return List<AttributeDefinition>
         */
        @Override
        public List<com.ralnoro.hls.type.AttributeDefinition> getAttributeDefinitionsForAnalysis()
                        throws com.ralnoro.hls.type.exception.TypeNotFoundException {
                // Replacement that asks TypeService for the type named "sas:analysis" and returns
                // its attribute definitions. These use the type package's AttributeDefinition, not
                // the common one imported above.
                return this.typeService.getTypeByName("sas:analysis").getAttributeDefinitions();
        }

        /**
         * Renames an analysis.
         * 
         * @param analysis
         * @param newName
         * @return the renamed analysis
         * @throws AnalysisNotFoundException
         * @throws AnalysisRenameException
         */
        @Override
        public Analysis renameAnalysis(final Analysis analysis, final String newName) throws AnalysisNotFoundException,
                        AnalysisRenameException {
                // Requires the analysis, its identifier, and a new name that has text. The whole
                // API analysis is converted with AnalysisHelper.toAnalysis, not just a descriptor,
                // and is sent with the new name. The result is the analysis the backend returns,
                // converted back to the API type.
                AssertionUtils.assertNotNull(analysis,
                                "Analysis is required for renaming an analysis, null value specified");
                AssertionUtils.assertHasText(analysis.getIdentifier(),
                                "Analysis required for renaming analysis, null or empty identifier specified");
                AssertionUtils.assertHasText(newName, "Analysis name specified for rename is a null or empty");
                Analysis rval = null;
                try {
                        rval = AnalysisHelper.toAPIAnalysis(analysisService.renameAnalysis(
                                        AnalysisHelper.toAnalysis(analysis), newName));
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException e) {
                        // Two client failures are kept apart: a missing analysis becomes
                        // AnalysisNotFoundException and a refused rename becomes
                        // AnalysisRenameException. Each carries the client message.
                        throw new AnalysisNotFoundException("Analysis specified for rename does not exist"
                                        + e.getLocalizedMessage());
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisRenameException e) {
                        throw new AnalysisRenameException("Analysis rename failed. " + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }
                return rval;
        }

        /**
         * Updates an analysis.
         * 
         * @param analysis
         * @return the analysis
         * @throws AnalysisNotFoundException
         */
        @Override
        public Analysis updateAnalysis(Analysis analysis) throws AnalysisNotFoundException {
                // An update needs an identifier, a lead with text and a non-null attribute list.
                // The attributes are validated with TypeHelper before any backend call, so invalid
                // attributes fail without contacting the backend.
                AssertionUtils.assertNotNull(analysis,
                                "Analysis is required for updating an analysis, null value specified");
                AssertionUtils.assertHasText(analysis.getIdentifier(),
                                "Identifier required for updating an analysis, null or empty value specified");
                AssertionUtils.assertHasText(analysis.getLead(),
                                "Lead required for updating an analysis, null or empty value specified");
                AssertionUtils.assertNotNull(analysis.getAttributes(),
                                "Analysis attributes are required for updating a project, null value specified");
                if (analysis.getAttributes() != null)
                {
                        TypeHelper.validateAttributes(analysis.getAttributes());
                }

                Analysis rval = null;
                try {
                        // The whole analysis is converted to the client type. The updated analysis
                        // the backend returns, converted back, is the result. Only the client
                        // not-found error has its own mapping, and everything else goes through
                        // handleOtherThrowable.
                        rval = AnalysisHelper.toAPIAnalysis(analysisService.updateAnalysis(AnalysisHelper
                                        .toAnalysis(analysis)));
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException e) {
                        throw new AnalysisNotFoundException(
                                        "Failed to get analysis with the specified identifier because it does not exist:"
                                                        + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }
                return rval;
        }

        /**
         * Sets the state of an analysis.
         * 
         * @param analysisDescriptor
         * @param state
         * @param comment
         * @return the analysis
         */
        @Override
        public Analysis setAnalysisState(AnalysisDescriptor analysisDescriptor, State state, String comment)
                        throws AnalysisNotFoundException, AnalysisStateException {

                // The descriptor, its identifier and the state are required. The comment is not
                // checked and is passed to the backend as given.
                AssertionUtils.assertNotNull(analysisDescriptor,
                                "Analysis descriptor is required for setting state on an analysis, null value specified");
                AssertionUtils
                                .assertHasText(
                                                analysisDescriptor.getIdentifier(),
                                                "Identifier required for setting state on an analysis, null or empty value specified");
                AssertionUtils.assertNotNull(state, "State is required for setting state on an analysis, null value specified");
                Analysis rval = null;
                try {
                        // The state is converted with CommonConversionUtils.toAPIState before it
                        // is passed, and the backend's fourth argument is always false here. The
                        // analysis the backend returns is converted back and becomes the result.
                        // Client not-found and state exceptions map to their API counterparts,
                        // each with the client message appended.
                        rval = AnalysisHelper.toAPIAnalysis(analysisService.setAnalysisState(
                                        AnalysisHelper.toAnalysisDescriptor(analysisDescriptor),
                                        CommonConversionUtils.toAPIState(state), comment, false));
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException e) {
                        throw new AnalysisNotFoundException(
                                        "Failed to get analysis with the specified identifier because it does not exist:"
                                                        + e.getLocalizedMessage());
                } catch (com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisStateException e) {
                        throw new AnalysisStateException("Analysis state could not be set " + e.getLocalizedMessage());
                } catch (Throwable t) {
                        throw CommonConversionUtils.handleOtherThrowable(t);
                }
                return rval;
        }

}
