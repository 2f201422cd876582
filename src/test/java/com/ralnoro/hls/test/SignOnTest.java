/*
 * Signs on to the host that ServerTestSupport starts and checks the outcomes. A valid session
 * reports the client, API server and build versions, and the command-line sample connects when its
 * prompts are answered through standard input. A wrong password is refused, and a port with
 * nothing listening gives a connect error.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.client.SessionFactory;
import com.ralnoro.hls.client.exception.HttpConnectException;
import com.ralnoro.hls.configuration.ApplicationInformation;
import com.ralnoro.hls.configuration.impl.ClientVersion;
import com.ralnoro.hls.configuration.impl.ServerVersion;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;
import com.ralnoro.lsaf.svcs.core.common.client.BuildInfoConstants;

import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;

import org.junit.Test;

/**
 * Signing on and off against the host.
 */
public class SignOnTest extends ServerTestSupport {

	@Test
	public void signOnReportsVersionsAndSignsOff() {
		assertTrue(session.isValid());
		assertNotNull(session.getServiceManager());
		ApplicationInformation info = services().getApplicationInformationService().getApplicationInformation();
		// The server is expected to report the same API versions that the client's classes hold,
		// and the build version as its application server version.
		assertEquals(ClientVersion.getVersion(), info.getApiClientVersion());
		assertEquals(ServerVersion.getVersion(), info.getApiServerVersion());
		assertEquals(BuildInfoConstants.BUILD_VERSION, info.getAppServerVersion());
		// After invalidate the session is no longer valid, so closeSession in the base class skips
		// it.
		session.invalidate();
		assertFalse(session.isValid());
	}

	@Test
	public void serverUserAndPasswordCanBePipedToTheCommandsPrompts() throws Exception {
		// The URL, user id and password go in as three lines of standard input; with -test the
		// sample must exit with 0 and print Connection successful!, and its error output is the
		// assertion message, so a failure shows it.
		Run r = runSample("sample.SASDrugDevCommand", baseUrl() + "\n" + ADMIN_USER_ID + "\n" + ADMIN_PASSWORD + "\n",
				Arrays.asList("-test"));
		assertEquals(r.err, 0, r.exit);
		assertTrue(r.out, r.out.contains("Connection successful!"));
	}

	@Test(expected = AuthenticationException.class)
	public void wrongPasswordIsRefused() throws Exception {
		SessionFactory.newSession(baseUrl(), ADMIN_USER_ID, "not-the-password");
	}

	@Test
	public void unreachableServerGivesConnectException() throws Exception {
		int port;
		// Binding port 0 gets a free port, and closing the socket at the end of the try leaves
		// that port with nothing listening on it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		try {
			SessionFactory.newSession(new URL("http://localhost:" + port), ADMIN_USER_ID, ADMIN_PASSWORD);
			fail("signed on to a closed port");
		} catch (HttpConnectException e) {
			assertNotNull(e.getMessage());
		}
	}
}
