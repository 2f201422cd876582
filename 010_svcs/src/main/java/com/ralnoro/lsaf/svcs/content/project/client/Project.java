/*
 * Extends a project descriptor with its full properties: the owning organization as context, a
 * state with its comment, and a lead. Every accessor is a plain field read or write, so setting
 * the state here performs no transition checks.
 */
package com.ralnoro.lsaf.svcs.content.project.client;

import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationDescriptor;
import com.ralnoro.lsaf.svcs.content.study.client.StudyContext;
import com.ralnoro.lsaf.svcs.core.common.client.Leadable;

/**
 * A project with all its properties: the descriptor plus its organization (context), state,
 * state comment and lead.
 */
public class Project extends ProjectDescriptor implements StudyContext, Leadable {
	private static final long serialVersionUID = 1L;

	/**
	 * Typed as the descriptor, so the organization's lead is reachable only if an Organization
	 * instance is stored here.
	 */
	private OrganizationDescriptor context;
	private State state;
	private String stateComment;
	private String lead;

	public Project() {
		super();
	}

	public Project(String name) {
		super(name);
	}

	public OrganizationDescriptor getContext() {
		return context;
	}

	public void setContext(OrganizationDescriptor context) {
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
