package com.ralnoro.lsaf.svcs.security.privilege.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractIdentifiable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A right that can be granted to a principal in a privilege context. Equality comes from the
 * identifier alone (see AbstractIdentifiable), so sets of privileges hold one entry per identifier.
 */
public class Privilege extends AbstractIdentifiable {
	private static final long serialVersionUID = 1L;

	public static final String OBJECT_TYPE = "sas:privilege";

	private String name;
	private String description;

	public Privilege() {
		super(OBJECT_TYPE);
	}

	public Privilege(String identifier, String name, String description) {
		super(OBJECT_TYPE, identifier);
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.appendSuper(super.toString());
		sb.append("name", name);
		return sb.toString();
	}
}
