/*
 * Full view of an analysis. It extends the descriptor, so it can stand wherever an
 * AnalysisDescriptor is expected, and adds the project, the life cycle state, a state comment and
 * the lead.
 */
package com.ralnoro.hls.drug.analysis;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.State;
import com.ralnoro.hls.drug.project.ProjectDescriptor;

import java.util.List;

/**
 * An analysis with its project, state and lead.
 */
public class Analysis extends AnalysisDescriptor {

    private static final long serialVersionUID = 1L;

    /**
     * The project that holds this analysis.
     */
    private ProjectDescriptor context;
    private State state;
    private String stateComment;
    private String lead;

    public Analysis(String identifier, String path, String name, long revision, List<Attribute> attributes,
                    ProjectDescriptor context, State state, String stateComment, String lead) {
        // The descriptor sets the object type to the analysis type itself. Only the identifier,
        // path, name, revision and attributes are passed up.
        super(identifier, path, name, revision, attributes);
        this.context = context;
        this.state = state;
        this.stateComment = stateComment;
        this.lead = lead;
    }

    public ProjectDescriptor getContext() {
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
