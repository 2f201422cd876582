/*
 * Drives the CLI's workspace commands through RepositoryTest.ok and cli, and checks some results
 * through the session's WorkspaceResourceService. Files are created, downloaded, replaced, listed,
 * copied, deleted and moved, and bad requests are expected to print the CLI's error texts. Local
 * files come from the per-test TemporaryFolder.
 */
package com.ralnoro.hls.test;

import static com.ralnoro.hls.test.RepositoryTest.cli;
import static com.ralnoro.hls.test.RepositoryTest.ok;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.hls.resource.workspace.WorkspaceResourceService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The workspace commands of the CLI against the host.
 */
public class WorkspaceTest extends ServerTestSupport {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes the bytes to a new file in the test's temporary folder, ready for upload.
	 */
	private File file(byte[] bytes) throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), bytes);
		return f;
	}

	@Test
	public void workspaceFilesAndFolders() throws Exception {
		// 4000 bytes from a Random seeded with 5, the same on every run, so the download can be
		// compared byte for byte.
		byte[] data = new byte[4000];
		new Random(5).nextBytes(data);
		File out = new File(tmp.getRoot(), "out");
		ok("-create_workspace_folder", "/w");
		// /w/sub does not exist yet; the create makes it, as the later listing of /w shows.
		ok("-create_workspace_file", "/w/sub/d.bin", file(data).getPath());
		ok("-download_workspace_file", "/w/sub/d.bin", out.getPath());
		assertArrayEquals(data, Files.readAllBytes(out.toPath()));
		// After the update to three bytes, the download to the same local file must hold just new,
		// so the download replaces the earlier 4000 bytes rather than leaving a tail.
		ok("-update_workspace_file", "/w/sub/d.bin", file("new".getBytes(StandardCharsets.UTF_8)).getPath());
		ok("-download_workspace_file", "/w/sub/d.bin", out.getPath());
		assertEquals("new", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));

		String list = ok("-workspace_list", "/w", "-showChildren", "-verbose");
		// /w is expected to have one child, the folder sub.
		assertTrue(list, list.contains("1 children of /w found."));
		assertTrue(list, list.contains("path: /w/sub"));
		assertTrue(ok("-workspace_resource_exists", "/w/sub/d.bin").contains("exists = true"));

		// The copy takes the folder with its contents, so the file appears under /w2 at the same
		// relative path.
		ok("-workspace_copy", "/w", "/w2");
		WorkspaceResourceService ws = services().getWorkspaceResourceService();
		assertTrue(ws.exists("/w2/sub/d.bin"));
		ok("-delete_from_workspace", "/w");
		assertFalse(ws.exists("/w/sub/d.bin"));
		// Once /w is deleted, exists reports false and the list command prints an error.
		assertTrue(ok("-workspace_resource_exists", "/w").contains("exists = false"));
		assertTrue(cli("-workspace_list", "/w").contains("Error:  No workspace item exists at /w"));

		// a folder moves into a sibling whose name begins with its own
		ok("-create_workspace_folder", "/w2/sub2");
		// The move takes the destination folder, not a new path, so sub ends up as /w2/sub2/sub.
		ws.move("/w2/sub", "/w2/sub2");
		assertTrue(ws.exists("/w2/sub2/sub/d.bin"));
	}

	@Test
	public void workspaceRefusals() throws Exception {
		File in = file("x".getBytes(StandardCharsets.UTF_8));
		// With createParentContainers false a missing parent is an error; without that option the
		// next create makes /r itself.
		assertTrue(cli("-create_workspace_file", "/none/x.txt", in.getPath(), "-createParentContainers", "false")
				.contains("Error:  Parent resource not found:"));
		ok("-create_workspace_file", "/r/x.txt", in.getPath());
		assertTrue(cli("-create_workspace_file", "/r/x.txt", in.getPath()).contains("Error:  Resource Already Exists:  /r/x.txt"));
		// Copying a folder into its own child is refused.
		assertTrue(cli("-workspace_copy", "/r", "/r/inner").contains("Error:"));
		assertTrue(cli("-download_workspace_file", "/r/none.txt", new File(tmp.getRoot(), "o").getPath())
				.contains("Error:  Workspace file not found:  /r/none.txt"));
	}
}
