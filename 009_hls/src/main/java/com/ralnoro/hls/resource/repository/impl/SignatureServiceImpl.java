/*
 * Signs repository files and reads their signatures by resolving the path to a depot file with
 * doGetFile and then calling the platform signature service. Reads either return every signature
 * of the file, or filter that list to one version label with doGetSignaturesOfVersion. The latest
 * version comes from the depot file itself, and a named version is first checked through the
 * versioning service. The three is-signed methods wrap the matching getters and turn a not-found
 * path into false. All three services are set through setters and must be present before any call.
 */
package com.ralnoro.hls.resource.repository.impl;

import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.resource.repository.CreateSignatureInfo;
import com.ralnoro.hls.resource.repository.Signature;
import com.ralnoro.hls.resource.repository.SignatureService;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.resource.repository.exception.SigningException;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;
import com.ralnoro.hls.security.authentication.impl.AuthenticationHelper;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotFile;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotNode;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotService;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotVersioningService;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.security.signature.client.SignableObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implements the signature API on top of the depot, versioning and signature services: a file is
 * found by its repository path, and a signature applies to one version of it (the current version
 * when none is named). Internal exceptions are turned into the API's repository and signing
 * exceptions; anything else goes through CommonConversionUtils.handleOtherThrowable.
 */
public class SignatureServiceImpl implements SignatureService {

	/**
	 * Platform signature service: it supplies reasons, roles, signing, and the full signature list
	 * of a file.
	 */
	private com.ralnoro.lsaf.svcs.security.signature.client.SignatureService signatureService;
	/**
	 * Resolves repository paths to nodes in doGetFile.
	 */
	private DepotService depotService;
	/**
	 * Looks up a named version by path, both to get the label to sign and to check that a
	 * requested version exists.
	 */
	private DepotVersioningService depotVersioningService;

	/**
	 * Fully qualified because the API SignatureService this class implements has the same simple name.
	 */
	@Required
	public void setSignatureService(com.ralnoro.lsaf.svcs.security.signature.client.SignatureService signatureService) {
		this.signatureService = signatureService;
	}

	@Required
	public void setDepotService(DepotService depotService) {
		this.depotService = depotService;
	}

	@Required
	public void setDepotVersioningService(DepotVersioningService depotVersioningService) {
		this.depotVersioningService = depotVersioningService;
	}

	@Override
	public Set<String> getSignatureReasons() {
		try {
			// A LinkedHashSet drops duplicates but keeps the iteration order of the platform's
			// collection.
			return new LinkedHashSet<String>(signatureService.getSignatureReasons());
		} catch (Throwable t) {
			// Every failure, checked or not, goes to handleOtherThrowable, and its result is
			// thrown.
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public Set<String> getSignatureRoles() {
		try {
			return new LinkedHashSet<String>(signatureService.getSignatureRoles());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public Signature createSignature(String filePath, CreateSignatureInfo signatureInfo)
			throws AuthenticationException, RepositoryResourceNotFoundException, SigningException {
		// The assertions run before the try, so their failures are not converted by the catch
		// blocks below.
		AssertionUtils.assertHasText(filePath, "File path is required to sign a file, null or empty value specified");
		AssertionUtils.assertNotNull(signatureInfo, "Signature information is required to sign a file, null value specified");
		try {
			// A path to a container fails here, before any version lookup or signing.
			DepotFile df = doGetFile(filePath);
			// A named version must exist; without one, the current version is signed.
			String version = signatureInfo.getVersion() != null
					? doGetVersionName(depotVersioningService.getVersionByPath(filePath, signatureInfo.getVersion()))
					: doGetVersionName(df);
			// Names the file's object type, identifier and version label; the label is null when
			// no version was given and the file is not versioned.
			SignableObject so = new SignableObject(df.getObjectType(), df.getIdentifier(), version);
			com.ralnoro.lsaf.svcs.security.signature.client.Signature sddSig =
					signatureService.sign(so, SignatureHelper.toSddSignatureParameters(signatureInfo));
			// The returned signature carries the caller's path, not one read back from the depot.
			return SignatureHelper.toApiSignature(filePath, sddSig);
		} catch (com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException e) {
			throw AuthenticationHelper.toApiAuthenticationException(e);
		} catch (ObjectNotFoundException e) {
			// Both the file lookup and the named-version lookup run inside this try, so a missing
			// file and a missing version both end here.
			throw new RepositoryResourceNotFoundException(filePath, e.getLocalizedMessage());
		} catch (com.ralnoro.lsaf.svcs.security.signature.client.exception.SigningException e) {
			// A platform signing failure keeps only its message, while an I/O failure below also
			// keeps the cause.
			throw new SigningException(e.getLocalizedMessage());
		} catch (IOException e) {
			throw new SigningException(e.getLocalizedMessage(), e);
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * A path that does not lead to a file is not signed.
	 */
	@Override
	public boolean isSigned(String filePath) {
		try {
			// Signatures of any version count. Only the not-found exception becomes false; every
			// other failure from getSignatures propagates.
			return !getSignatures(filePath).isEmpty();
		} catch (RepositoryResourceNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean isLatestVersionSigned(String filePath) {
		try {
			// True only when some signature's version equals the file's current label, or is null
			// when the file has no label.
			return !getSignaturesForLatestVersion(filePath).isEmpty();
		} catch (RepositoryResourceNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean isVersionSigned(String filePath, String fileVersion) {
		try {
			// A version the file lacks makes getSignaturesByVersion throw not found, so the answer
			// is false.
			return !getSignaturesByVersion(filePath, fileVersion).isEmpty();
		} catch (RepositoryResourceNotFoundException e) {
			return false;
		}
	}

	@Override
	public Set<Signature> getSignatures(String filePath) throws RepositoryResourceNotFoundException {
		AssertionUtils.assertHasText(filePath, "File path is required to get signatures, null or empty value specified");
		try {
			DepotFile df = doGetFile(filePath);
			// Unfiltered: the signatures of every version of the file.
			return SignatureHelper.toApiSignatures(filePath, signatureService.getSignatures(df));
		} catch (ObjectNotFoundException e) {
			throw new RepositoryResourceNotFoundException(filePath, e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public Set<Signature> getSignaturesForLatestVersion(String filePath) throws RepositoryResourceNotFoundException {
		AssertionUtils.assertHasText(filePath, "File path is required to get signatures, null or empty value specified");
		try {
			DepotFile df = doGetFile(filePath);
			// The label comes from the node getByPath returned. For a file whose current label is
			// 1.2, only signatures whose object version equals 1.2 are kept.
			return SignatureHelper.toApiSignatures(filePath, doGetSignaturesOfVersion(df, doGetVersionName(df)));
		} catch (ObjectNotFoundException e) {
			throw new RepositoryResourceNotFoundException(filePath, e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public Set<Signature> getSignaturesByVersion(String filePath, String version)
			throws RepositoryResourceNotFoundException {
		AssertionUtils.assertHasText(filePath, "File path is required to get signatures, null or empty value specified");
		// The version must have text, so the null branch of the filter is never reached from this
		// method.
		AssertionUtils.assertHasText(version, "Version is required to get the signatures of a version, null or empty value specified");
		try {
			DepotFile df = doGetFile(filePath);
			// Fails with not found when the file has no such version.
			depotVersioningService.getVersionByPath(filePath, version);
			// Filtering compares the caller's string with equals, so it must match the stored
			// label exactly.
			return SignatureHelper.toApiSignatures(filePath, doGetSignaturesOfVersion(df, version));
		} catch (ObjectNotFoundException e) {
			throw new RepositoryResourceNotFoundException(filePath, e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * The depot file at the path; a container gives IllegalPathException.
	 */
	private DepotFile doGetFile(String filePath) throws ObjectNotFoundException {
		// getByPath may throw ObjectNotFoundException, which each caller maps to
		// RepositoryResourceNotFoundException.
		DepotNode dn = depotService.getByPath(filePath);
		// instanceof is false for null too, so a null node also gives IllegalPathException.
		if (!(dn instanceof DepotFile)) {
			throw new IllegalPathException("Path must be to a repository file, not a container: " + filePath);
		}
		return (DepotFile) dn;
	}

	/**
	 * The version label of a depot file, or null when the file is not versioned.
	 */
	private static String doGetVersionName(DepotFile df) {
		// Checks for null first, so an unversioned file yields a null label rather than failing.
		return df.getVersion() != null ? df.getVersion().getName() : null;
	}

	private List<com.ralnoro.lsaf.svcs.security.signature.client.Signature> doGetSignaturesOfVersion(DepotFile df,
			String version) {
		List<com.ralnoro.lsaf.svcs.security.signature.client.Signature> found =
				new ArrayList<com.ralnoro.lsaf.svcs.security.signature.client.Signature>();
		// Fetches every signature of the file and filters in memory, once per call.
		for (com.ralnoro.lsaf.svcs.security.signature.client.Signature s : signatureService.getSignatures(df)) {
			// With version "2", signatures at "2" are kept and those at "1" or with no version are
			// dropped; with version null, only signatures with no version are kept.
			if (version == null ? s.getObjectVersion() == null : version.equals(s.getObjectVersion())) {
				found.add(s);
			}
		}
		// Empty, never null, when nothing matches.
		return found;
	}
}
