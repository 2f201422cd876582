/*
 * Converts project records in both directions between the API model in
 * com.ralnoro.hls.drug.project and the lsaf content client model, for full projects and for
 * lighter descriptors. Conversions toward the API model end by passing the result to a validator
 * that checks required fields. Conversions toward the client model do no checking. Attribute,
 * organization and state values are converted by TypeHelper, OrganizationHelper and
 * CommonConversionUtils, and the list methods reuse the single-item methods.
 */
package com.ralnoro.hls.drug.project.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.drug.project.Project;
import com.ralnoro.hls.organization.impl.OrganizationHelper;
import com.ralnoro.hls.type.impl.TypeHelper;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * This class converts between the model described in the API and the model described in the underlying
 * implementation. It also validates the converted API model.
 */
public final class ProjectHelper {

    // Instance created only so the private constructor is covered.
    private static ProjectHelper FOR_COVERAGE = new ProjectHelper();
    
    /**
     * Not instantiable; all members are static.
     */
    private ProjectHelper() {}
    
    /**
     * Builds the API project field by field and validates it before returning. The fourth
     * constructor argument is fixed at -1L and is not read from p. assertValidAPIProject then
     * checks name, identifier, path, lead and state.
     */
    public static com.ralnoro.hls.drug.project.Project toAPIProject(com.ralnoro.lsaf.svcs.content.project.client.Project p) {
        Project rval = new com.ralnoro.hls.drug.project.Project(
                p.getIdentifier(),
                p.getPath(),
                p.getName(),
                -1L,
                TypeHelper.toAPIAttributes(p.getAttributes()),
                OrganizationHelper.toAPIOrganizationDescriptor(p.getContext()),
                CommonConversionUtils.toState(p.getState()),
                p.getStateComment(),
                p.getLead());
        assertValidAPIProject(rval);
        return rval;
    }

    /**
     * Copies fields onto a fresh client project without validation. The context is converted only
     * when present, so a null context leaves it unset instead of reaching OrganizationHelper.
     */
    public static com.ralnoro.lsaf.svcs.content.project.client.Project toProject(com.ralnoro.hls.drug.project.Project p) {
        com.ralnoro.lsaf.svcs.content.project.client.Project rval = new com.ralnoro.lsaf.svcs.content.project.client.Project();
        rval.setName(p.getName());
        rval.setAttributes(TypeHelper.toAttributes(p.getAttributes()));
        rval.setState(CommonConversionUtils.toAPIState(p.getState()));
        rval.setStateComment(p.getStateComment());
        rval.setLead(p.getLead());
        rval.setPath(p.getPath());
        rval.setIdentifier(p.getIdentifier());
        if (p.getContext() != null) {
            rval.setContext(OrganizationHelper.toOrganizationDescriptor(p.getContext()));
        }
        return rval;
    }

    /**
     * Only name, attributes, path and identifier are carried over, and nothing is validated.
     */
    public static ProjectDescriptor toProjectDescriptor(com.ralnoro.hls.drug.project.ProjectDescriptor p) {
        ProjectDescriptor rval = new ProjectDescriptor();
        rval.setName(p.getName());
        rval.setAttributes(TypeHelper.toAttributes(p.getAttributes()));
        rval.setPath(p.getPath());
        rval.setIdentifier(p.getIdentifier());
        return rval;
    }

    /**
     * Uses the same fixed -1L argument as toAPIProject, and the result is checked for name,
     * identifier and path only.
     */
    public static com.ralnoro.hls.drug.project.ProjectDescriptor toAPIProjectDescriptor(ProjectDescriptor p) {
        com.ralnoro.hls.drug.project.ProjectDescriptor rval = new com.ralnoro.hls.drug.project.ProjectDescriptor(
                p.getIdentifier(),
                p.getPath(),
                p.getName(),
                -1L,
                TypeHelper.toAPIAttributes(p.getAttributes()));
        assertValidAPIProjectDescriptor(rval);
        return rval;
    }

    public static List<com.ralnoro.hls.drug.project.ProjectDescriptor> toAPIProjectDescriptors(List<ProjectDescriptor> projects) {
        // A null list yields this empty list and null entries are skipped, so [a, null, b] gives
        // two converted descriptors in their original order.
        List<com.ralnoro.hls.drug.project.ProjectDescriptor> rval = new ArrayList<com.ralnoro.hls.drug.project.ProjectDescriptor>(0);
        if (projects != null) {
            for (com.ralnoro.lsaf.svcs.content.project.client.ProjectDescriptor pd: projects) {
                if (pd != null) {
                    rval.add(toAPIProjectDescriptor(pd));
                }
            }
        }
        return rval;
    }

    /**
     * Same null handling as toAPIProjectDescriptors, but each entry goes through toAPIProject and
     * its fuller checks.
     */
    public static List<Project> toAPIProjects(List<com.ralnoro.lsaf.svcs.content.project.client.Project> projects) {
        List<com.ralnoro.hls.drug.project.Project> rval = new ArrayList<com.ralnoro.hls.drug.project.Project>(0);
        if (projects != null) {
            for (com.ralnoro.lsaf.svcs.content.project.client.Project p: projects) {
                if (p != null) {
                    rval.add(toAPIProject(p));
                }
            }
        }
        return rval;
    }

    /**
     * Checks run in order: name, then identifier, then path.
     */
    private static void assertValidAPIProjectDescriptor(com.ralnoro.hls.drug.project.ProjectDescriptor p) {
        AssertionUtils.assertNotNull(p.getName(), "Project name not set to a valid value");
        AssertionUtils.assertNotNull(p.getIdentifier(), "Project identifier not set to a valid value");
        AssertionUtils.assertNotNull(p.getPath(), "Project path not set to a valid value");
    }

    /**
     * Passing the Project where a ProjectDescriptor is expected runs the descriptor checks first,
     * then lead and state.
     */
    private static void assertValidAPIProject(Project p) {
        assertValidAPIProjectDescriptor(p);
        AssertionUtils.assertNotNull(p.getLead(), "Project lead not set to a valid value");
        AssertionUtils.assertNotNull(p.getState(), "Project state not set to a valid value");
        
    }
}
