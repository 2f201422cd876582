/*
 * Converts security group data between the lsaf client service types and the hls API types. Group
 * contexts go from API to client through the organization, project or analysis helper, while
 * groups and group descriptors go from client to API. Context is rebuilt as an ObjectIdentity from
 * its object type and identifier. The set converters skip null elements and return an empty set
 * for null input; all methods are static and share no state.
 */
package com.ralnoro.hls.security.group.impl;

import com.ralnoro.hls.drug.analysis.AnalysisDescriptor;
import com.ralnoro.hls.drug.analysis.impl.AnalysisHelper;
import com.ralnoro.hls.drug.project.ProjectDescriptor;
import com.ralnoro.hls.drug.project.impl.ProjectHelper;
import com.ralnoro.hls.organization.OrganizationDescriptor;
import com.ralnoro.hls.organization.impl.OrganizationHelper;
import com.ralnoro.hls.security.group.Group;
import com.ralnoro.hls.security.group.GroupDescriptor;
import com.ralnoro.hls.security.principal.PrincipalHelper;
import com.ralnoro.lsaf.svcs.security.group.client.GroupContext;

import java.util.HashSet;
import java.util.Set;

public final class GroupHelper {

    private static GroupHelper FOR_COVERAGE = new GroupHelper();
    
    /**
     * Private so the class cannot be instantiated from outside.
     */
    private GroupHelper() {
    };

    // Returns null when the context is not an organization, project or analysis descriptor.
    public static GroupContext toGroupContext(com.ralnoro.hls.security.group.GroupContext gd) {
        Object o = null;
        // Checks run in the order organization, project, analysis, so a context matching more than
        // one type takes the first branch.
        if (gd instanceof OrganizationDescriptor) {
            o = OrganizationHelper.toOrganizationDescriptor((OrganizationDescriptor) gd);
        } else if (gd instanceof ProjectDescriptor) {
            o = ProjectHelper.toProjectDescriptor((ProjectDescriptor) gd);
        } else if (gd instanceof AnalysisDescriptor) {
            o = AnalysisHelper.toAnalysisDescriptor((AnalysisDescriptor) gd);
        }
        return (GroupContext) o;
    }

    public static Group toAPIGroup(com.ralnoro.lsaf.svcs.security.group.client.Group g){
        // The client group's context must be non-null, or getContext() throws; members are
        // converted through PrincipalHelper.
        Group rval = new Group(new com.ralnoro.hls.common.ObjectIdentity(g.getContext().getObjectType(), g.getContext().getIdentifier()), 
                g.getName(), g.getIdentifier(), g.getPrincipalId(), g.getPrincipalName(), g.getDescription(), 
                PrincipalHelper.toAPIPrincipals(g.getMembers()), g.getRevision());
        // Object type is not a constructor argument, so it is copied afterwards.
        rval.setObjectType(g.getObjectType());
        return rval;
    }
    
    public static GroupDescriptor toAPIGroupDescriptor(com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor g){
        // Same mapping as toAPIGroup, but without members.
        GroupDescriptor rval = new GroupDescriptor(new com.ralnoro.hls.common.ObjectIdentity(g.getContext().getObjectType(), g.getContext().getIdentifier()),
                g.getName(), g.getIdentifier(), g.getPrincipalId(), g.getPrincipalName(), g.getDescription(), g.getRevision());
        rval.setObjectType(g.getObjectType());
        return rval;
    }
    
    public static Set<GroupDescriptor> toAPIGroupDescriptors(Set<com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor> groups){
        // Starts at capacity zero and grows as converted descriptors are added.
        Set<GroupDescriptor> rval = new HashSet<GroupDescriptor>(0);
        if (groups != null){
            for(com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor gd : groups){
                if (gd != null){
                    // Converted descriptors that are equal to one already in the set are kept only
                    // once.
                    rval.add(toAPIGroupDescriptor(gd));
                }
            }
           
        }
        return rval;
        
    }
    public static Set<Group> toAPIGroups(Set<com.ralnoro.lsaf.svcs.security.group.client.Group> groups){
        Set<Group> rval = new HashSet<Group>(0);
        if (groups != null){
            for(com.ralnoro.lsaf.svcs.security.group.client.Group g : groups){
                if (g != null){
                    // Null groups are skipped, so the result can hold fewer elements than the
                    // input.
                    rval.add(toAPIGroup(g));
                }
            }
        }
        return rval;
    }
}
