/*
 * Tests repository browsing, file content, copying, deletion, check-out and check-in, versioning
 * and zip download, mostly by running the command-line client's main method against the host and
 * checking its printed text, with direct service calls for setup and for checks. cli prefixes the
 * server URL and the administrator credentials and captures both output streams into one string,
 * and ok also asserts that this text ends with ok. The file helpers write temporary local files
 * from text or bytes, read loads one back as UTF-8, and labels lists a repository file's version
 * labels in the order the service returns them.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.client.ActionStatus;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.VersionType;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckinException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceDeleteException;
import com.ralnoro.hls.resource.workspace.WorkspaceResourceService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sample.SASDrugDevCommand;

/**
 * Repository browse, content and check-in/out, through the CLI against the host.
 */
public class RepositoryTest extends ServerTestSupport {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Runs the CLI as the administrator and gives what it printed. */
	static String cli(String... args) throws Exception {
		// The connection options come first, followed by the caller's command and its arguments.
		List<String> all = new ArrayList<String>(Arrays.asList("-s", host.getBaseUrl(), "-u", ADMIN_USER_ID, "-p", ADMIN_PASSWORD));
		all.addAll(Arrays.asList(args));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = System.out;
		PrintStream err = System.err;
		// Output and error text both go to one capture stream and so arrive in a single string;
		// autoflush leaves nothing buffered once main returns.
		PrintStream capture = new PrintStream(bytes, true, "UTF-8");
		System.setOut(capture);
		System.setErr(capture);
		try {
			SASDrugDevCommand.main(all.toArray(new String[0]));
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString("UTF-8");
	}

	static String ok(String... args) throws Exception {
		String out = cli(args);
		// args[0], the command name, goes into the failure message, so calling ok with no
		// arguments throws ArrayIndexOutOfBoundsException.
		assertTrue(args[0] + " said: " + out, out.trim().endsWith("ok"));
		return out;
	}

	File file(String text) throws Exception {
		return file(text.getBytes(StandardCharsets.UTF_8));
	}

	File file(byte[] bytes) throws Exception {
		// Each call makes a new, uniquely named file in the rule's folder, which the rule deletes
		// after the test.
		File f = tmp.newFile();
		Files.write(f.toPath(), bytes);
		return f;
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	private RepositoryResourceService repository() {
		return services().getRepositoryResourceService();
	}

	private List<String> labels(String path) throws Exception {
		List<String> rval = new ArrayList<String>();
		// The order is kept as the service returns it, because the tests compare the whole list,
		// for example 1.0 then 2.0.
		for (RepositoryFile f : repository().getVersions(path)) {
			rval.add(f.getVersionLabel());
		}
		return rval;
	}

	@Test
	public void browseListsExistsAndVersions() throws Exception {
		repository().createFolder("/Users/admin/browse", false);
		repository().createVersionedFile("/Users/admin/browse/v.txt", file("one").getPath(), "first", "1.0", false);
		// The file starts at 1.0, and this update gives no version type; the listing below shows
		// 1.1, so the default step is a minor one.
		repository().updateFileContents("/Users/admin/browse/v.txt", new ResourceCheckinSpecification("second"), file("two").getPath());

		String list = ok("-repository_list", "/Users/admin/browse", "-showChildren");
		assertTrue(list, list.contains("1 children of /Users/admin/browse found."));
		assertTrue(list, list.contains("path: /Users/admin/browse/v.txt"));
		assertTrue(list, list.contains("versionLabel: 1.1"));
		assertTrue(ok("-repository_resource_exists", "/Users/admin/browse/v.txt").contains("exists = true"));
		assertTrue(ok("-repository_resource_exists", "/Users/admin/browse/none.txt").contains("exists = false"));
		String versions = ok("-get_versions", "/Users/admin/browse/v.txt");
		assertTrue(versions, versions.contains("has 2 version(s)."));
		// The earlier version must be printed before the later one.
		assertTrue(versions, versions.indexOf("Version 1.0 ") < versions.indexOf("Version 1.1 "));
		// A missing folder and a missing file produce different error texts depending on the
		// command used.
		assertTrue(cli("-repository_list", "/Users/admin/none").contains("Error:  No repository item exists at /Users/admin/none"));
		assertTrue(cli("-get_versions", "/Users/admin/none").contains("Error:  Resource Not Found:  /Users/admin/none"));
	}

	@Test
	public void contentRoundTripsThroughCreateUpdateDownloadCopyAndDelete() throws Exception {
		byte[] data = new byte[5000];
		// The fixed seed makes the 5000 bytes the same on every run.
		new Random(7).nextBytes(data);
		File out = new File(tmp.getRoot(), "out");
		ok("-create_repository_folder", "/Users/admin/content");
		ok("-create_repository_file", "/Users/admin/content/data.bin", file(data).getPath(), "-comment", "raw");
		ok("-download_repository_file", "/Users/admin/content/data.bin", out.getPath());
		assertArrayEquals(data, Files.readAllBytes(out.toPath()));

		ok("-create_versioned_file", "/Users/admin/content/v.txt", file("one").getPath(), "-comment", "first");
		// A MAJOR update of 1.0 gives 2.0, not 1.1.
		ok("-update_versioned_file", "/Users/admin/content/v.txt", file("two").getPath(), "-versionType", "MAJOR");
		assertEquals(Arrays.asList("1.0", "2.0"), labels("/Users/admin/content/v.txt"));
		ok("-download_file_version", "/Users/admin/content/v.txt", out.getPath(), "-versionLabel", "1.0");
		assertEquals("one", read(out));
		ok("-download_repository_file", "/Users/admin/content/v.txt", out.getPath());
		assertEquals("two", read(out));
		ok("-update_repository_file", "/Users/admin/content/data.bin", file("replaced").getPath());
		ok("-download_repository_file", "/Users/admin/content/data.bin", out.getPath());
		assertEquals("replaced", read(out));

		ok("-repository_copy", "/Users/admin/content", "/Users/admin/content2");
		// Copying the folder keeps each file's version history: the copy of v.txt also has 1.0 and
		// 2.0.
		assertEquals(Arrays.asList("1.0", "2.0"), labels("/Users/admin/content2/v.txt"));
		// into a sibling whose name begins with the source's name
		ok("-repository_copy", "/Users/admin/content", "/Users/admin/content2/content");
		assertTrue(repository().exists("/Users/admin/content2/content/v.txt"));
		ok("-delete_from_repository", "/Users/admin/content/data.bin");
		assertFalse(repository().exists("/Users/admin/content/data.bin"));
		// Deleting data.bin from the source leaves the copy's data.bin in place.
		assertTrue(repository().exists("/Users/admin/content2/data.bin"));
		assertTrue(cli("-download_repository_file", "/Users/admin/content/data.bin", out.getPath())
				.contains("Error:  Resource Not Found:  /Users/admin/content/data.bin"));
	}

	@Test
	public void checkoutCheckinUndoAndVersioning() throws Exception {
		String p = "/Users/admin/co/v.txt";
		WorkspaceResourceService ws = services().getWorkspaceResourceService();
		File out = new File(tmp.getRoot(), "out");
		repository().createVersionedFile(p, file("one").getPath(), "first", "1.0", true);

		ok("-checkout_file_to_workspace", p);
		// getResource is cast to RepositoryFile to read the checked-out flag.
		assertTrue(((RepositoryFile) repository().getResource(p)).isCheckedOut());
		// The edit goes to the workspace copy at the same path, and the check-in that follows
		// stores it as 1.1.
		ws.updateFileContents(p, file("two").getPath());
		ok("-checkin_file_from_workspace", p, "-comment", "edited");
		assertFalse(((RepositoryFile) repository().getResource(p)).isCheckedOut());
		assertEquals(Arrays.asList("1.0", "1.1"), labels(p));

		ok("-checkout_file_and_get_content", p, out.getPath());
		assertEquals("two", read(out));
		ws.updateFileContents(p, file("discarded").getPath());
		// Undoing the check-out drops the workspace edit: the workspace copy then holds "two", the
		// last checked-in content.
		ok("-undo_checkout", p);
		assertFalse(((RepositoryFile) repository().getResource(p)).isCheckedOut());
		ws.downloadFile(p, out.getPath());
		assertEquals("two", read(out));

		ok("-checkout_file_to_workspace", p);
		// This command saves the given content and checks it in at once, and MAJOR takes 1.1 to
		// 2.0.
		ok("-save_content_and_checkin_versioned_file", p, file("four").getPath(), "-versionType", "MAJOR");
		assertEquals(Arrays.asList("1.0", "1.1", "2.0"), labels(p));
		repository().downloadFile(p, null, out.getPath());
		assertEquals("four", read(out));

		// The workspace copy is deleted first so that an older version can be fetched into the
		// workspace at the same path.
		ws.delete(p);
		ok("-get_repository_file_to_workspace", p, "-versionLabel", "1.0");
		ws.downloadFile(p, out.getPath());
		assertEquals("one", read(out));

		ok("-disable_versioning", p);
		assertFalse(((RepositoryFile) repository().getResource(p)).isVersioned());
		// After versioning is turned off and back on with a starting version, only 5.0 is listed
		// and the earlier labels are gone.
		ok("-enable_versioning", p, "-startingVersion", "5.0");
		assertEquals(Collections.singletonList("5.0"), labels(p));
	}

	@Test
	public void checkoutRulesAreEnforced() throws Exception {
		String p = "/Users/admin/rules/v.txt";
		repository().createVersionedFile(p, file("one").getPath(), null, "1.0", true);
		try {
			// A check-in is refused while the file is not checked out, even with a null check-in
			// spec.
			repository().checkinFileFromWorkspace(p, null);
			fail("checked in a file that is not checked out");
		} catch (RepositoryResourceCheckinException e) {
			assertTrue(e.getMessage().contains("is not checked out"));
		}
		repository().checkoutFileToWorkspace(p);
		try {
			repository().checkoutFileToWorkspace(p);
			fail("checked out a file twice");
		} catch (RepositoryResourceCheckoutException e) {
			// expected
		}
		try {
			repository().delete(p);
			fail("deleted a checked-out file");
		} catch (RepositoryResourceDeleteException e) {
			assertTrue(e.getMessage().contains("checked out"));
		}
		try {
			// A CUSTOM label must be above the current one: 0.5 is refused against 1.0, while 1.5
			// below is accepted and follows 1.0 directly.
			repository().checkinFileFromWorkspace(p, new ResourceCheckinSpecification(null, VersionType.CUSTOM, "0.5"));
			fail("checked in a version below the current one");
		} catch (RepositoryResourceCheckinException e) {
			assertTrue(e.getMessage().contains("must be greater than the current version 1.0"));
		}
		repository().checkinFileFromWorkspace(p, new ResourceCheckinSpecification(null, VersionType.CUSTOM, "1.5"));
		assertEquals(Arrays.asList("1.0", "1.5"), labels(p));
	}

	@Test
	public void folderDownloadsAsZip() throws Exception {
		byte[] data = new byte[3000];
		// The fixed seed makes the 3000 bytes the same on every run.
		new Random(3).nextBytes(data);
		// The space in the name checks that it reaches the zip entry name unchanged.
		repository().createFile("/Users/admin/zip/a b.bin", file(data).getPath(), null, true);
		repository().createFile("/Users/admin/zip/sub/c.txt", file("c").getPath(), null, true);
		File zip = new File(tmp.getRoot(), "all.zip");
		ActionStatus as = services().getBatchRepositoryResourceService().downloadAsZip(Collections.singleton("/Users/admin/zip"),
				zip.getPath(), true);
		// The summary message is shown only if the summary code is not INFO.
		assertEquals(as.getSummaryMessage(), ActionStatus.SummaryStatusCode.INFO, as.getSummaryStatusCode());
		Map<String, byte[]> entries = new HashMap<String, byte[]>();
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
			// IOUtils.toByteArray reads to the end of the current entry only, so each entry's
			// bytes are taken before moving on to the next.
			for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
				entries.put(e.getName(), IOUtils.toByteArray(in));
			}
		}
		// Entry names start with the downloaded folder's own name, zip, and keep the subfolder
		// path, as in zip/sub/c.txt.
		assertArrayEquals(data, entries.get("zip/a b.bin"));
		assertEquals("c", new String(entries.get("zip/sub/c.txt"), StandardCharsets.UTF_8));
	}
}
