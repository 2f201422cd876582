package com.ralnoro.hls.security.privilege.impl;

import com.ralnoro.hls.drug.analysis.AnalysisDescriptor;
import com.ralnoro.hls.drug.analysis.impl.AnalysisHelper;
import com.ralnoro.hls.drug.project.ProjectDescriptor;
import com.ralnoro.hls.drug.project.impl.ProjectHelper;
import com.ralnoro.hls.organization.OrganizationDescriptor;
import com.ralnoro.hls.organization.impl.OrganizationHelper;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility class to convert privilege descriptors
 * between the service representation and SAS HLS API representation
 *
 */
public final class PrivilegeHelper {
	
	private static PrivilegeHelper FOR_COVERAGE = new PrivilegeHelper();
	
	/**
	 * Private, so the class is used only through its static methods.
	 */
	private PrivilegeHelper() {
		// Do nothing
	}
	
	/**
	 * Helper method that converts the HLS API representation of 
	 * the privilege to the service representation
	 * @param privilege
	 */
	public static Privilege toPrivilege(com.ralnoro.hls.security.privilege.Privilege privilege)
	{
		// Only identifier and name are copied. A null privilege throws NullPointerException.
		Privilege rval = new Privilege();
		rval.setIdentifier(privilege.getIdentifier());
		rval.setName(privilege.getName());
		return rval;
	}
	
	/**
	 * Helper method that converts the service representation of 
	 * the privilege to the HLS API representation
	 * @param privilege
	 * @return
	 */
	public static com.ralnoro.hls.security.privilege.Privilege toAPIPrivilege(Privilege privilege)
	{
		com.ralnoro.hls.security.privilege.Privilege rval = new com.ralnoro.hls.security.privilege.Privilege();
		rval.setIdentifier(privilege.getIdentifier());
		// Every converted privilege gets the fixed object type "sas:privilege", whatever the
		// source carried.
		rval.setObjectType("sas:privilege");
		rval.setName(privilege.getName());
		return rval;
	}
	
	/**
	 * Generates a set of service API privileges from the specified collection
	 * of application privilege objects
	 * @param privileges
	 * @return
	 */
	public static Set<Privilege> toPrivilegeList(Set<com.ralnoro.hls.security.privilege.Privilege> privileges)
	{
		// A null input yields an empty set. toPrivilegeSet performs the same conversion.
		Set<Privilege> rval = new HashSet<Privilege>(0);
		
		if (privileges != null) {
			
			for (com.ralnoro.hls.security.privilege.Privilege p : privileges) {
				rval.add(toPrivilege(p));
			}
			
		}
		
		return rval;
	}
	
	/**
	 * Generates a set of privileges from the specified collection
	 * of application privilege objects
	 * @param privileges
	 * @return
	 */
	public static Set<Privilege> toPrivilegeSet(Set<com.ralnoro.hls.security.privilege.Privilege> privileges)
	{
		Set<Privilege> rval = new HashSet<Privilege>(0);
		
		if (privileges != null) {
			
			for (com.ralnoro.hls.security.privilege.Privilege p : privileges) {
				rval.add(toPrivilege(p));
			}
			
		}
		
		return rval;
	}
	
	/**
	 * Generates application privileges from the specified collection
	 * of service privilege objects
	 * @param privileges
	 * @return
	 */
	public static Set<com.ralnoro.hls.security.privilege.Privilege> toAPIPrivileges(Collection<Privilege> privileges)
	{
		// A null input yields an empty set, never null.
		Set<com.ralnoro.hls.security.privilege.Privilege> rval = new HashSet<com.ralnoro.hls.security.privilege.Privilege>(0);
		
		if (privileges != null) {
			
			for (Privilege p : privileges) {
				rval.add(toAPIPrivilege(p));
			}
			
		}
		
		return rval;
	}
	
	/**
	 * Utility method that takes the SAS HLS API representation of
	 * a privilege context and converts it to the corresponding
	 * service type
	 * @param pc
	 * @return
	 */
	public static PrivilegeContext toPrivilegeContext(
			com.ralnoro.hls.security.privilege.PrivilegeContext pc)
	{		
		// A null context, or one of any other type, returns null. The final cast assumes each
		// helper result is a PrivilegeContext; if it is not, the cast throws ClassCastException.
		Object o = null;
		
		if (pc instanceof OrganizationDescriptor) {
			o = OrganizationHelper.toOrganizationDescriptor(((OrganizationDescriptor) pc));
		} else if (pc instanceof ProjectDescriptor) {
			o = ProjectHelper.toProjectDescriptor(((ProjectDescriptor) pc));
		} else if (pc instanceof AnalysisDescriptor) {
			o = AnalysisHelper.toAnalysisDescriptor(((AnalysisDescriptor) pc));
		}
		
		return ((PrivilegeContext) o);
	}

}
