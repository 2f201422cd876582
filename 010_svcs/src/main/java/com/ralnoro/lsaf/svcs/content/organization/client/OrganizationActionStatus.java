/*
 * Adds a string constant for the organization logical-delete status to the common action status
 * constants.
 */
package com.ralnoro.lsaf.svcs.content.organization.client;

import com.ralnoro.lsaf.svcs.core.common.client.CommonActionStatus;

public abstract class OrganizationActionStatus extends CommonActionStatus {
	public static final String LOGICAL_DELETE_ORGANIZATIONS = "OrganizationService.logicalDelete.status";
}
