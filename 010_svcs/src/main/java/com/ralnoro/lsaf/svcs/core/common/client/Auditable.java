/*
 * Read-only view of who created and last modified an object, and when.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import java.util.Date;

public interface Auditable
{
	public String getCreatedBy();
	public Date getCreatedDate();
	public String getModifiedBy();
	public Date getModifiedDate();
}
