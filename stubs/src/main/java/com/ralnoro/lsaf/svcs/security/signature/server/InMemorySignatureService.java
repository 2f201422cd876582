// Stand-in for the platform's signature service: keeps, per signed object, the signatures made on
// its versions (signer, role, reason, comment, time and a digest of these). Signing checks the
// signer's password, the reason and role against the configured lists, and that the depot file
// exists and is not checked out; each signature is recorded in the audit trail.
package com.ralnoro.lsaf.svcs.security.signature.server;

import com.ralnoro.lsaf.svcs.content.depot.client.DepotFile;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotNode;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotService;
import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException;
import com.ralnoro.lsaf.svcs.security.authentication.server.InternalAuthenticationService;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;
import com.ralnoro.lsaf.svcs.security.signature.client.SignableObject;
import com.ralnoro.lsaf.svcs.security.signature.client.Signature;
import com.ralnoro.lsaf.svcs.security.signature.client.SignatureParameters;
import com.ralnoro.lsaf.svcs.security.signature.client.SignatureService;
import com.ralnoro.lsaf.svcs.security.signature.client.exception.SigningCheckedOutItemException;
import com.ralnoro.lsaf.svcs.security.signature.client.exception.SigningValidationException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps signatures by the identifier of the signed object; every signature handed out is a copy.
 */
public class InMemorySignatureService implements SignatureService {

	private final Map<String, List<Signature>> signatures = new HashMap<String, List<Signature>>();

	private List<String> signatureReasons = new ArrayList<String>();
	private List<String> signatureRoles = new ArrayList<String>();
	private DepotService depotService;
	private InternalAuthenticationService internalAuthenticationService;

	/** The reasons a signature may give. */
	public void setSignatureReasons(List<String> signatureReasons) {
		this.signatureReasons = new ArrayList<String>(signatureReasons);
	}

	/** The roles a signer may sign in. */
	public void setSignatureRoles(List<String> signatureRoles) {
		this.signatureRoles = new ArrayList<String>(signatureRoles);
	}

	public void setDepotService(DepotService depotService) {
		this.depotService = depotService;
	}

	public void setInternalAuthenticationService(InternalAuthenticationService internalAuthenticationService) {
		this.internalAuthenticationService = internalAuthenticationService;
	}

	@Override
	public List<String> getSignatureReasons() {
		return new ArrayList<String>(signatureReasons);
	}

	@Override
	public List<String> getSignatureRoles() {
		return new ArrayList<String>(signatureRoles);
	}

	/**
	 * Signs one version of a depot file for the signer of the parameters (the current user when none
	 * is given), whose password must be given.
	 */
	@Override
	public synchronized Signature sign(SignableObject signObj, SignatureParameters params)
			throws AuthenticationException, ObjectNotFoundException, IOException {
		String userId = params.getUserId() != null && !params.getUserId().isEmpty() ? params.getUserId()
				: ServerSecurityContext.getCurrentUserId();
		internalAuthenticationService.internalAuthenticate(userId, params.getPassword(), false);
		if (params.getReason() == null || !signatureReasons.contains(params.getReason())) {
			throw new SigningValidationException("The signature reason " + params.getReason()
					+ " is not one of the signature reasons " + signatureReasons + ".");
		}
		if (params.getRole() != null && !params.getRole().isEmpty() && !signatureRoles.contains(params.getRole())) {
			throw new SigningValidationException("The signature role " + params.getRole()
					+ " is not one of the signature roles " + signatureRoles + ".");
		}
		DepotNode node = depotService.getByIdentifier(signObj.getIdentifier());
		if (!(node instanceof DepotFile)) {
			throw new SigningValidationException("Only files can be signed: " + node.getPath());
		}
		if (((DepotFile) node).isCheckedOut()) {
			throw new SigningCheckedOutItemException("The file " + node.getPath()
					+ " is checked out and cannot be signed.");
		}

		Signature s = new Signature();
		s.setIdentifier(UUID.randomUUID().toString());
		s.setObjectIdentifier(signObj.getIdentifier());
		s.setObjectVersion(signObj.getVersion());
		s.setUserId(userId);
		s.setRole(params.getRole());
		s.setReason(params.getReason());
		s.setComment(params.getComment());
		s.setTimestamp(new Date());
		s.setSignature(digest(s));
		List<Signature> list = signatures.get(s.getObjectIdentifier());
		if (list == null) {
			list = new ArrayList<Signature>();
			signatures.put(s.getObjectIdentifier(), list);
		}
		list.add(s);
		AuditRecorder.record("signed", node.getObjectType(), node.getIdentifier(), node.getName(), node.getPath());
		return copy(s);
	}

	@Override
	public List<Signature> signAll(List<SignableObject> signables, SignatureParameters params)
			throws AuthenticationException, ObjectNotFoundException, IOException {
		throw new UnsupportedOperationException("signAll is not supported by this host");
	}

	/**
	 * The signatures of every version of the object, oldest first.
	 */
	@Override
	public synchronized List<Signature> getSignatures(Identifiable object) {
		List<Signature> found = new ArrayList<Signature>();
		List<Signature> list = signatures.get(object.getIdentifier());
		if (list != null) {
			for (Signature s : list) {
				found.add(copy(s));
			}
		}
		return found;
	}

	@Override
	public List<Signature> getAllSignatures(Identifiable object) {
		throw new UnsupportedOperationException("getAllSignatures is not supported by this host");
	}

	@Override
	public SignableObject getSignableObject(Identifiable object) {
		throw new UnsupportedOperationException("getSignableObject is not supported by this host");
	}

	@Override
	public List<SignableObject> getSignableObjects(Identifiable object) {
		throw new UnsupportedOperationException("getSignableObjects is not supported by this host");
	}

	@Override
	public List<SignableObject> getAllSignableObjects(List<Identifiable> objects) {
		throw new UnsupportedOperationException("getAllSignableObjects is not supported by this host");
	}

	@Override
	public void deleteAllSignatures(Identifiable object) {
		throw new UnsupportedOperationException("deleteAllSignatures is not supported by this host");
	}

	/** The hex SHA-256 digest of what the signature attests. */
	private static String digest(Signature s) {
		String text = s.getObjectIdentifier() + "|" + s.getObjectVersion() + "|" + s.getUserId() + "|" + s.getRole()
				+ "|" + s.getReason() + "|" + s.getComment() + "|" + s.getTimestamp().getTime();
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : hash) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("SHA-256 is not available", e);
		}
	}

	private static Signature copy(Signature s) {
		Signature c = new Signature();
		c.setIdentifier(s.getIdentifier());
		c.setObjectIdentifier(s.getObjectIdentifier());
		c.setObjectVersion(s.getObjectVersion());
		c.setUserId(s.getUserId());
		c.setRole(s.getRole());
		c.setReason(s.getReason());
		c.setComment(s.getComment());
		c.setTimestamp(new Date(s.getTimestamp().getTime()));
		c.setSignature(s.getSignature());
		return c;
	}
}
