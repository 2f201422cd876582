package com.ralnoro.lsaf.svcs.content.organization.client;

import com.ralnoro.lsaf.svcs.core.common.client.Leadable;

/**
 * The organization with all its properties: the descriptor plus the lead.
 */
public class Organization extends OrganizationDescriptor implements Leadable {
	private static final long serialVersionUID = 1L;

	private String lead;

	public Organization() {
		super();
	}

	public Organization(String name) {
		super(name);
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
