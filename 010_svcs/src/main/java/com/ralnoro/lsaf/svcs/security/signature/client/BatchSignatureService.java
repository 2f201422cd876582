package com.ralnoro.lsaf.svcs.security.signature.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

import java.util.List;

/**
 * Unlike SignatureService.signAll, this declares no checked exceptions. Results for the processed
 * objects come back in one ActionStatus.
 */
public interface BatchSignatureService {
	/* ****************************************************************************************************************************
	 * public API
	 **************************************************************************************************************************** */
	/**
	 * Signs all given objects.
	 *
	 * @param objectList list of objects
	 * @param params     SignatureParameters
	 * @return ActionStatus of the processed objects
	 */
	ActionStatus signAll(List<SignableObject> objectList, SignatureParameters params);
}
