/*
 * Adds mutable project, state, state comment and lead fields to the analysis descriptor, so one
 * object serves as both a study context and a leadable item. Each accessor reads or writes its
 * field directly with no checks, and all four fields start null.
 */
package com.ralnoro.lsaf.svcs.content.analysis.client;

import com.ralnoro.lsaf.svcs.content.project.client.ProjectDescriptor;
import com.ralnoro.lsaf.svcs.content.study.client.StudyContext;
import com.ralnoro.lsaf.svcs.core.common.client.Leadable;

/**
 * An analysis with all its properties: the descriptor plus its project (context), state, state
 * comment and lead.
 */
public class Analysis extends AnalysisDescriptor implements StudyContext, Leadable {
	private static final long serialVersionUID = 1L;

	/**
	 * The parent project is held only as a descriptor.
	 */
	private ProjectDescriptor context;
	private State state;
	private String stateComment;
	private String lead;

	public Analysis() {
		super();
	}

	/**
	 * The descriptor constructor pairs the name with the fixed analysis object type.
	 */
	public Analysis(String name) {
		super(name);
	}

	public ProjectDescriptor getContext() {
		return context;
	}

	public void setContext(ProjectDescriptor context) {
		this.context = context;
	}

	@Override
	public State getState() {
		return state;
	}

	@Override
	public void setState(State state) {
		this.state = state;
	}

	@Override
	public String getStateComment() {
		return stateComment;
	}

	@Override
	public void setStateComment(String stateComment) {
		this.stateComment = stateComment;
	}

	@Override
	public String getLead() {
		return lead;
	}

	@Override
	public void setLead(String lead) {
		this.lead = lead;
	}
}
