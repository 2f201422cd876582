/*
 * Full view of a project. It extends the descriptor, so it can be used wherever a
 * ProjectDescriptor is expected, and adds the owning organization, the life cycle state, a state
 * comment and the lead.
 */
package com.ralnoro.hls.drug.project;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.State;
import com.ralnoro.hls.organization.OrganizationDescriptor;

import java.util.List;

/**
 * A project with its organization, state and lead.
 */
public class Project extends ProjectDescriptor {

    private static final long serialVersionUID = 1L;

    /**
     * The organization that holds this project.
     */
    private OrganizationDescriptor context;
    private State state;
    private String stateComment;
    private String lead;

    public Project(String identifier, String path, String name, long revision, List<Attribute> attributes,
                   OrganizationDescriptor context, State state, String stateComment, String lead) {
        // The descriptor sets the object type to the project type itself. This constructor passes
        // up only the identifier, path, name, revision and attributes.
        super(identifier, path, name, revision, attributes);
        this.context = context;
        this.state = state;
        this.stateComment = stateComment;
        this.lead = lead;
    }

    public OrganizationDescriptor getContext() {
        return context;
    }

    public State getState() {
        return state;
    }

    public String getStateComment() {
        return stateComment;
    }

    public String getLead() {
        return lead;
    }
}
