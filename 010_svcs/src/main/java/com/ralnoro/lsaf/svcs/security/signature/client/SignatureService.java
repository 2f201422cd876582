package com.ralnoro.lsaf.svcs.security.signature.client;

import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException;

import java.io.IOException;
import java.util.List;

/**
 * Service for signing objects and managing their signatures.
 */
public interface SignatureService {
	/**
	 * Gets all signature reasons.
	 *
	 * @return All possible signature reasons as a <code>List</code> of <code>String</code>.
	 */
	List<String> getSignatureReasons();

	/**
	 * Counterpart to getSignatureReasons: the selectable signature roles as plain strings.
	 */
	List<String> getSignatureRoles();

	/**
	 * Signs one object. It declares the same checked exceptions as signAll, so each call must
	 * handle authentication, missing-object and I/O failures.
	 */
	Signature sign(SignableObject signObj, SignatureParameters params)
		throws AuthenticationException, ObjectNotFoundException, IOException;

	/**
	 * Signs all given objects.
	 *
	 * @param signables List of SignableObjects
	 * @param params    SignatureParameters
	 * @return List of Signature
	 * @throws com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException if a user not authenticated
	 * @throws ObjectNotFoundException                if an object could not be found
	 * @throws java.io.IOException                    in unexpected case
	 */
	List<Signature> signAll(List<SignableObject> signables, SignatureParameters params)
		throws AuthenticationException, ObjectNotFoundException, IOException;

	/**
	 * Gets a list of all signatures attached to the specified resource.
	 *
	 * @param object Identifiable to get the list of associated signatures
	 * @return List of associated signatures
	 */
	List<Signature> getSignatures(Identifiable object);

	/**
	 * Gets all signatures of the specified Identifiable and all ancestors.
	 *
	 * @param object Identifiable to get the list of associated signatures
	 * @return List of associated signatures
	 */
	List<Signature> getAllSignatures(Identifiable object);

	/**
	 * Single-object form. getSignableObjects returns a list for the same Identifiable, so one
	 * object may map to several signables.
	 */
	SignableObject getSignableObject(Identifiable object);

	/**
	 * Returns a list of SignableObjects for the given object.
	 *
	 * @param object the object
	 * @return list of SignableObjects
	 */
	List<SignableObject> getSignableObjects(Identifiable object);

	/**
	 * Batch form of getSignableObjects that takes a list of objects.
	 */
	List<SignableObject> getAllSignableObjects(List<Identifiable> objects);

	/**
	 * Deletes all signatures attached to the specified resource.
	 *
	 * @param object Identifiable of deleted signatures
	 */
	void deleteAllSignatures(Identifiable object);
}
