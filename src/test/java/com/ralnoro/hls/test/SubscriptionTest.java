/*
 * Drives the CLI's subscription commands through RepositoryTest.ok and RepositoryTest.cli against
 * the host. A file is made in the repository and the events for files are listed. A check-in
 * subscription is then created for the administrator and found by user and by path and event, and
 * creating it again is expected to report that it exists.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Subscriptions, through the CLI's four commands.
 */
public class SubscriptionTest extends ServerTestSupport {

	/**
	 * JUnit gives each test a new temporary folder and removes it after the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void subscriptionIsFoundByUserAndByPathAndEvent() throws Exception {
		File local = tmp.newFile("a.txt");
		Files.write(local.toPath(), "a".getBytes(StandardCharsets.UTF_8));
		RepositoryTest.ok("-create_repository_folder", "/Users/admin/subs");
		RepositoryTest.ok("-create_repository_file", "/Users/admin/subs/a.txt", local.getPath());

		// The listing for sas:file is expected to include the check-in event with its canCascade
		// flag.
		String events = RepositoryTest.ok("-getSubscriptionEvents", "sas:file");
		assertTrue(events, events.contains("FileCheckedInEvent (canCascade: false)"));

		RepositoryTest.ok("-createSubscriptionForUser", "/Users/admin/subs/a.txt", "-event", "FileCheckedInEvent",
				"-userid", ADMIN_USER_ID);
		String byUser = RepositoryTest.ok("-getSubscriptionsByUser", ADMIN_USER_ID);
		assertTrue(byUser, byUser.contains("Path: /Users/admin/subs/a.txt, event: FileCheckedInEvent"));
		String byPath = RepositoryTest.ok("-getSubscriptionsByPathAndEvent", "/Users/admin/subs/a.txt", "-event",
				"FileCheckedInEvent");
		assertTrue(byPath, byPath.contains("Subscriber: " + ADMIN_USER_ID));

		// The repeat goes through cli, not ok, because it is the error case, and its output is
		// expected to contain exists.
		String again = RepositoryTest.cli("-createSubscriptionForUser", "/Users/admin/subs/a.txt", "-event",
				"FileCheckedInEvent", "-userid", ADMIN_USER_ID);
		assertTrue(again, again.contains("exists"));
	}
}
