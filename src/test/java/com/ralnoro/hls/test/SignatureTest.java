/*
 * Signs a newly created versioned repository file and reads the signature back. It also checks
 * that signing is refused for a wrong password or for a reason the server does not offer. Each
 * test puts its file under a new folder named with System.nanoTime inside the organization's
 * folder, so runs against the same host do not collide. textFile supplies the local bytes to
 * upload.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.resource.repository.CreateSignatureInfo;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.Signature;
import com.ralnoro.hls.resource.repository.SignatureService;
import com.ralnoro.hls.resource.repository.exception.SigningException;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;

/**
 * Signing a repository file and reading its signatures.
 */
public class SignatureTest extends ServerTestSupport {

	@Test
	public void fileIsSignedAndItsSignaturesRead() throws Exception {
		String path = base() + "/sign-" + System.nanoTime() + "/report.txt";
		// The returned RepositoryFile gives the version label that the signature is later expected
		// to name.
		RepositoryFile file = services().getRepositoryResourceService().createVersionedFile(path, textFile().getPath(),
				"first", null, true);
		SignatureService signatures = services().getSignatureService();
		assertFalse(signatures.isSigned(path));
		// Approval is expected among the offered reasons, and the signatures below use it.
		assertTrue(signatures.getSignatureReasons().contains("Approval"));

		// The info carries the administrator's password again, the reason, Author and a comment.
		Signature s = signatures.createSignature(path, new CreateSignatureInfo(ADMIN_PASSWORD, "Approval", "Author",
				"looks right"));
		assertEquals(ADMIN_USER_ID, s.getUserId());
		assertEquals("Approval", s.getReason());
		// The signature records the version it was made on, which here is the file's first
		// version.
		assertEquals(file.getVersionLabel(), s.getRepositoryFileVersion());
		assertTrue(s.getTimestamp() != null);

		Set<Signature> read = signatures.getSignatures(path);
		assertEquals(1, read.size());
		Signature r = read.iterator().next();
		// Reading back gives the signature with the same identifier and the comment given at
		// signing.
		assertEquals(s.getIdentifier(), r.getIdentifier());
		assertEquals("looks right", r.getComment());
		assertTrue(signatures.isLatestVersionSigned(path));
		assertTrue(signatures.isVersionSigned(path, file.getVersionLabel()));
	}

	@Test
	public void signingNeedsThePasswordAndAKnownReason() throws Exception {
		String path = base() + "/sign-" + System.nanoTime() + "/other.txt";
		services().getRepositoryResourceService().createVersionedFile(path, textFile().getPath(), "first", null,
				true);
		SignatureService signatures = services().getSignatureService();
		try {
			// A wrong password throws AuthenticationException, not SigningException.
			signatures.createSignature(path, new CreateSignatureInfo("wrong", "Approval", "Author", null));
			fail("signed with a wrong password");
		} catch (AuthenticationException e) {
			// expected
		}
		try {
			// A reason outside getSignatureReasons throws SigningException.
			signatures.createSignature(path, new CreateSignatureInfo(ADMIN_PASSWORD, "No such reason", null, null));
			fail("signed for a reason that is not offered");
		} catch (SigningException e) {
			// expected
		}
		// Neither refused attempt left a signature on the file.
		assertFalse(signatures.isSigned(path));
	}

	private static File textFile() throws Exception {
		File f = File.createTempFile("sign", ".txt");
		// Each call makes a new temp file, which deleteOnExit removes when the JVM ends.
		f.deleteOnExit();
		Files.write(f.toPath(), "signed text\n".getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** The folder of the server's organization, where the test's folders are made. */
	private String base() {
		return services().getOrganizationService().getOrganizationDescriptors().get(0).getPath();
	}
}
