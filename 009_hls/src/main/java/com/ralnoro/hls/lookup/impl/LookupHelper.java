package com.ralnoro.hls.lookup.impl;

import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.lookup.client.LookupService;

import org.springframework.beans.factory.annotation.Required;

public class LookupHelper {

	private LookupService lookupService;

	/**
	 * @param lookupService the lookupService to set
	 */
	@Required
	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}
	
	/**
	 * Converts a public api Identifiable to a server delivery descriptor Identifiable.
	 * 
	 * @param apiIdentifiable - The Identifiable to convert.
	 * @return - The converted Identifiable or null if a null apiIdentifiable was passed in.
	 * @throws ObjectNotFoundException - If the object passed in could not found.
	 */
	public Identifiable toSDDIdentifiable(final com.ralnoro.hls.common.Identifiable apiIdentifiable) throws ObjectNotFoundException {
		// A null input returns null without calling the lookup service.
		if (apiIdentifiable == null) {
			return null;
		}
		// The API object's type and identifier become an ObjectIdentity for the lookup service. If
		// no object matches, ObjectNotFoundException reaches the caller.
		Identifiable sddIdentifiable = lookupService.lookupObjectDescriptor(new ObjectIdentity(apiIdentifiable.getObjectType(), apiIdentifiable.getIdentifier()));
		return sddIdentifiable;
	}
	
}
