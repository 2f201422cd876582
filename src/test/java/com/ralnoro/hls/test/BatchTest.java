/*
 * Builds a zip of three small text files from a sorted map, has the server expand it into a
 * folder, then downloads the expanded files as a new zip and compares its entries with the map.
 * The repository test also reads one file back, checks another's version labels and checks two
 * error cases. The workspace test checks that each expanded path exists. The TemporaryFolder rule
 * gives each test fresh local files and removes them afterwards.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.hls.client.ActionStatus;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Batch operations: a zip of three files is uploaded and expanded into a folder, then
 * downloaded back as a zip with the same contents, in the repository and in the workspace.
 */
public class BatchTest extends ServerTestSupport {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A TreeMap keeps names sorted, so zip entries are written in name order, and assertEquals
	 * against another map compares by contents.
	 */
	private static final Map<String, String> FILES = new TreeMap<String, String>();
	static {
		FILES.put("a.txt", "alpha");
		FILES.put("b.csv", "x,y\n1,2\n");
		FILES.put("c.sas", "data one; run;");
	}

	private File zipOfFiles() throws Exception {
		// newFile throws if three.zip already exists in this test's temporary folder, so each test
		// may call this only once.
		File zip = tmp.newFile("three.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (Map.Entry<String, String> e : FILES.entrySet()) {
				out.putNextEntry(new ZipEntry(e.getKey()));
				out.write(e.getValue().getBytes(StandardCharsets.UTF_8));
				// Each entry is closed before the next one starts, and try-with-resources finishes
				// and closes the zip.
				out.closeEntry();
			}
		}
		return zip;
	}

	private static Map<String, String> entries(File zip) throws Exception {
		Map<String, String> rval = new TreeMap<String, String>();
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
			for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
				// IOUtils reads only to the end of the current entry, so each value holds one
				// file's text.
				rval.put(e.getName(), new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8));
			}
		}
		return rval;
	}

	/**
	 * Full paths of the three files under folder, such as /wsbatch/a.txt, built from the map's
	 * names.
	 */
	private static HashSet<String> paths(String folder) {
		HashSet<String> rval = new HashSet<String>();
		for (String name : FILES.keySet()) {
			rval.add(folder + "/" + name);
		}
		return rval;
	}

	@Test
	public void repositoryZipIsExpandedAndDownloadedBack() throws Exception {
		String folder = "/Users/admin/batch";
		ActionStatus as = services().getBatchRepositoryResourceService().uploadAndExpand(folder, zipOfFiles().getPath(), true,
				null, true);
		assertEquals(as.getSummaryMessage(), ActionStatus.SummaryStatusCode.INFO, as.getSummaryStatusCode());
		// The summary counts one file per zip entry, and all three must succeed.
		assertEquals("3 of 3 files processed successfully.", as.getSummaryMessage());

		RepositoryResourceService repository = services().getRepositoryResourceService();
		File one = new File(tmp.getRoot(), "one.txt");
		repository.downloadFile(folder + "/a.txt", null, one.getPath());
		assertEquals("alpha", new String(Files.readAllBytes(one.toPath()), StandardCharsets.UTF_8));
		// A file just expanded from the upload has the single version label 0.1.
		assertEquals(Arrays.asList("0.1"), repository.getVersionLabels(folder + "/c.sas"));

		File back = new File(tmp.getRoot(), "back.zip");
		as = services().getBatchRepositoryResourceService().downloadAsZip(paths(folder), back.getPath(), false);
		assertEquals(as.getSummaryMessage(), ActionStatus.SummaryStatusCode.INFO, as.getSummaryStatusCode());
		assertEquals(FILES, entries(back));

		// a missing path fails the download, and an existing zip is kept without overwrite
		HashSet<String> missing = paths(folder);
		missing.add(folder + "/none.txt");
		File other = new File(tmp.getRoot(), "other.zip");
		as = services().getBatchRepositoryResourceService().downloadAsZip(missing, other.getPath(), false);
		// One path that does not exist makes the whole download report ERROR.
		assertEquals(ActionStatus.SummaryStatusCode.ERROR, as.getSummaryStatusCode());
		as = services().getBatchRepositoryResourceService().downloadAsZip(paths(folder), back.getPath(), false);
		// back.zip already holds the earlier download and the last argument is false, so this call
		// must report ERROR.
		assertEquals(ActionStatus.SummaryStatusCode.ERROR, as.getSummaryStatusCode());
	}

	@Test
	public void workspaceZipIsExpandedAndDownloadedBack() throws Exception {
		// The workspace folder sits directly under the root, not under a user folder as in the
		// repository test.
		String folder = "/wsbatch";
		ActionStatus as = services().getBatchWorkspaceResourceService().uploadAndExpand(folder, zipOfFiles().getPath(), true);
		assertEquals(as.getSummaryMessage(), ActionStatus.SummaryStatusCode.INFO, as.getSummaryStatusCode());
		for (String p : paths(folder)) {
			assertTrue(p, services().getWorkspaceResourceService().exists(p));
		}
		File back = new File(tmp.getRoot(), "ws.zip");
		as = services().getBatchWorkspaceResourceService().downloadAsZip(paths(folder), back.getPath(), true);
		assertEquals(as.getSummaryMessage(), ActionStatus.SummaryStatusCode.INFO, as.getSummaryStatusCode());
		// The downloaded zip must hold the same names and texts as the zip that was uploaded.
		assertEquals(FILES, entries(back));
	}
}
