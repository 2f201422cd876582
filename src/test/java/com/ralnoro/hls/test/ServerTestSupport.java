package com.ralnoro.hls.test;

import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionFactory;
import com.ralnoro.hls.drug.client.DrugServiceManager;
import com.ralnoro.lsaf.host.HostServer;

import java.net.URL;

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
}
