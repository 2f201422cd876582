/*
 * Gets and replaces the whole attribute list of an object.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import java.util.List;

public interface Attributable
{

	public void setAttributes(List<Attribute> attributes);

	public List<Attribute> getAttributes();

}
