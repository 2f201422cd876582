/*
 * Checks a privilege context and asks the injected client privilege service which privileges are
 * available for it. The context is converted to the client form on the way in, and the client
 * privileges are converted back to the API form on the way out. Any failure from the conversion or
 * the remote call is rethrown unchecked.
 */
package com.ralnoro.hls.security.privilege.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.security.privilege.Privilege;
import com.ralnoro.hls.security.privilege.PrivilegeContext;
import com.ralnoro.hls.security.privilege.PrivilegeService;
import com.ralnoro.hls.utils.impl.AssertionUtils;

import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implements PrivilegeService methods which calls corresponding Privilege Service methods from R9-Services
 *
 */
public class PrivilegeServiceImpl implements PrivilegeService {

	/**
	 * Client-side service that every lookup is delegated to; it must be injected before
	 * getAvailablePrivileges runs.
	 */
	private com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeService privilegeService;

	@Required
	public void setPrivilegeService(com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeService privilegeService) {
		this.privilegeService = privilegeService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.hls.security.privilege.PrivilegeService#getAvailablePrivileges(com
	 * .sas.hls.security.privilege.PrivilegeContext)
	 */
	@Override
	public Set<Privilege> getAvailablePrivileges(PrivilegeContext context) {
		// The checks run in this order because each later one dereferences the context that the
		// earlier one proved non-null.
		AssertionUtils.assertNotNull(context, "Privilege Context is required to get available privileges");
		AssertionUtils.assertHasText(context.getIdentifier(), "Privilege Context identifier is required to get available privileges");
		AssertionUtils.assertHasText(context.getObjectType(), "Privilege Context object type is required to get available privileges");

		try {
			return PrivilegeHelper.toAPIPrivileges(privilegeService.getAvailablePrivileges(PrivilegeHelper.toPrivilegeContext(context)));
		} catch (Throwable t) {
			// Whatever handleOtherThrowable returns is thrown, so checked failures surface
			// unchecked and the method needs no throws clause.
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}
}
