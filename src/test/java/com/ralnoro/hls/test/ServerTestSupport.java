package com.ralnoro.hls.test;

import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionFactory;
import com.ralnoro.hls.drug.client.DrugServiceManager;
import com.ralnoro.lsaf.host.HostServer;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Base of the server tests: starts the host in this JVM on a free port once per class and opens
 * a session as the administrator for each test.
 */
public abstract class ServerTestSupport {

	protected static final String ADMIN_USER_ID = "admin";
	protected static final String ADMIN_PASSWORD = "admin-secret-1";

	protected static HostServer host;

	protected Session session;

	@BeforeClass
	public static void startHost() throws Exception {
		host = HostServer.start(0, ADMIN_USER_ID, ADMIN_PASSWORD);
	}

	@AfterClass
	public static void stopHost() throws Exception {
		if (host != null) {
			host.stop();
			host = null;
		}
	}

	@Before
	public void openSession() throws Exception {
		session = SessionFactory.newSession(baseUrl(), ADMIN_USER_ID, ADMIN_PASSWORD);
	}

	@After
	public void closeSession() {
		if (session != null && session.isValid()) {
			session.invalidate();
		}
		session = null;
	}

	protected static URL baseUrl() throws Exception {
		return new URL(host.getBaseUrl());
	}

	protected DrugServiceManager services() {
		return (DrugServiceManager) session.getServiceManager();
	}

	/** What a run of a sample printed and how it ended. */
	static final class Run {
		int exit;
		String out;
		String err;
	}

	/** Runs a sample program in its own JVM, as a user runs it, with the given text on its standard input. */
	static Run runSample(String mainClass, String input, List<String> arguments) throws Exception {
		List<String> c = new ArrayList<String>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", "-cp",
				System.getProperty("java.class.path"), mainClass));
		c.addAll(arguments);
		File in = File.createTempFile("sample", ".in");
		File out = File.createTempFile("sample", ".out");
		File err = File.createTempFile("sample", ".err");
		try {
			Files.write(in.toPath(), input.getBytes(StandardCharsets.UTF_8));
			Process p = new ProcessBuilder(c).redirectInput(in).redirectOutput(out).redirectError(err).start();
			Run r = new Run();
			r.exit = p.waitFor();
			r.out = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
			r.err = new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8);
			return r;
		} finally {
			in.delete();
			out.delete();
			err.delete();
		}
	}
}
