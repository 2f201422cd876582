/*
 * Runs the command-line tool's main method inside the test JVM, with standard output captured, to
 * export audit records and check them. One test has a fresh user make a folder, add a file and
 * delete it, then reads that user's exported pipe-separated lines with and without date bounds.
 * Another creates and deletes a project with two analyses and collects the deleted rows under the
 * project path. A third checks the message printed for a malformed date.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionFactory;
import com.ralnoro.hls.drug.client.DrugServiceManager;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The CLI's -exportAudit over the actions that users perform on the host.
 */
public class AuditTest extends ServerTestSupport {

	/**
	 * Two-digit day, three-letter month and four-digit year, the form the CLI's -from and -to
	 * options take.
	 */
	private static final SimpleDateFormat DAY = new SimpleDateFormat("ddMMMyyyy");

	@Test
	public void exportAuditWritesAUsersActionsFilteredByDate() throws Exception {
		String user = "auditor" + System.nanoTime() % 1000000;
		services().getUserService().createUser(user, "Audit User", user + "@example.com", "Secret-pw-1");
		String folder = base() + "/audit-" + System.nanoTime();
		// The actions run in the new user's session so the audit records them under that user, not
		// the administrator.
		Session s = SessionFactory.newSession(baseUrl(), user, "Secret-pw-1");
		try {
			RepositoryResourceService repo = ((DrugServiceManager) s.getServiceManager()).getRepositoryResourceService();
			repo.createFolder(folder, true);
			repo.createFile(folder + "/a.txt", textFile().getPath(), "new file", false);
			repo.delete(folder + "/a.txt");
		} finally {
			s.invalidate();
		}

		File all = tempFile();
		cli("-exportAudit", all.getPath(), "-userid", user);
		List<String> lines = Files.readAllLines(all.toPath(), StandardCharsets.UTF_8);
		for (String line : lines) {
			// Field 1 of each pipe-separated line is the user id, and every exported line must
			// belong to the requested user.
			assertEquals(line, user, line.split("\\|")[1]);
		}
		// A pipe on each side of the path stops a longer path that merely starts with the folder
		// name from matching.
		assertTrue(lines.toString(), contains(lines, "|" + folder + "|"));
		assertTrue(lines.toString(), contains(lines, "|" + folder + "/a.txt|"));

		String today = DAY.format(new Date());
		File todays = tempFile();
		cli("-exportAudit", todays.getPath(), "-userid", user, "-from", today, "-to", today);
		// Bounding both dates by today must give exactly the same lines as no bounds at all.
		assertEquals(lines, Files.readAllLines(todays.toPath(), StandardCharsets.UTF_8));

		// Adds 24 hours, so the formatted string is the next day; a start date after every action
		// gives the CLI's no-entries message.
		String tomorrow = DAY.format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
		String said = cli("-exportAudit", tempFile().getPath(), "-userid", user, "-from", tomorrow);
		assertTrue(said, said.contains("The audit query returned no entries."));
	}

	@Test
	public void eachDeletedProjectOrAnalysisHasOneRow() throws Exception {
		String org = services().getOrganizationService().getOrganizationDescriptors().get(0).getName();
		String project = "Audited" + System.nanoTime() % 1000000;
		cli("-project_create", project, "-org", org);
		cli("-analysis_create", "Kept", "-project", project, "-org", org);
		cli("-analysis_create", "Dropped", "-project", project, "-org", org);
		cli("-analysis_delete", "Dropped", "-project", project, "-org", org);
		cli("-project_delete", project, "-org", org);

		File out = tempFile();
		cli("-exportAudit", out.getPath(), "-userid", ADMIN_USER_ID);
		String path = base() + "/" + project;
		List<String> deleted = new ArrayList<String>();
		for (String line : Files.readAllLines(out.toPath(), StandardCharsets.UTF_8)) {
			String[] row = line.split("\\|");
			// Column 0 is the action and column 4 the path; only deletions at or under the project
			// path are kept.
			if (row[0].equals("deleted") && row[4].startsWith(path)) {
				deleted.add(row[4]);
			}
		}
		// Sorting removes any dependence on export order; exactly one row is expected for the
		// project and one for each analysis, including Kept, which went with its project.
		Collections.sort(deleted);
		assertEquals(Arrays.asList(path, path + "/Dropped", path + "/Kept"), deleted);
	}

	@Test
	public void badDateGivesTheCliMessage() throws Exception {
		// The path is only named, never created, so the last assertion can show that a bad date
		// writes no file.
		File out = new File(System.getProperty("java.io.tmpdir"), "audit-" + System.nanoTime() + ".txt");
		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The CLI prints this error on standard error, which is captured here and restored in
		// finally.
		System.setErr(new PrintStream(buf, true, "UTF-8"));
		try {
			cli("-exportAudit", out.getPath(), "-from", "2024-01-31");
		} finally {
			System.setErr(err);
		}
		assertTrue(buf.toString("UTF-8"), buf.toString("UTF-8").contains(
				"Error:  From date is not in the valid format.  Please use format: ddMMMyyyy"));
		assertFalse(out.exists());
	}

	private static boolean contains(List<String> lines, String part) {
		for (String line : lines) {
			if (line.contains(part)) {
				return true;
			}
		}
		return false;
	}

	private static File tempFile() throws Exception {
		File f = File.createTempFile("audit", ".txt");
		f.deleteOnExit();
		return f;
	}

	private static File textFile() throws Exception {
		File f = tempFile();
		Files.write(f.toPath(), "some text\n".getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** Runs the CLI in this JVM as the administrator and gives what it printed. */
	private static String cli(String... command) throws Exception {
		List<String> a = new ArrayList<String>(Arrays.asList("-s", baseUrl().toString(), "-u", ADMIN_USER_ID, "-p",
				ADMIN_PASSWORD));
		a.addAll(Arrays.asList(command));
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			// Calling main directly sends the CLI's printed output into buf; the original stream
			// is restored even if main throws.
			sample.SASDrugDevCommand.main(a.toArray(new String[0]));
		} finally {
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}

	/** The folder of the server's organization, where the test's folders are made. */
	private String base() {
		return services().getOrganizationService().getOrganizationDescriptors().get(0).getPath();
	}
}
