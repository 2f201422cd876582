/*
 * Interface combining MembershipContext and RoleContext without declaring any methods of its own.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.security.membership.client.MembershipContext;
import com.ralnoro.lsaf.svcs.security.role.client.RoleContext;

public interface ProcessFlowContext extends MembershipContext, RoleContext
{
}
