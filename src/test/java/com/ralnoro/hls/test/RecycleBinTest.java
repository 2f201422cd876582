/*
 * Tests the recycle bin after a repository file is deleted. find scans the items the recycle bin
 * service lists for one whose path matches, and returns null when none does. The test deletes a
 * file and checks who deleted it and its size, has the host's trashcan service restore it, and
 * compares the restored content. It then deletes the file again, purges it, and checks that a
 * second purge is refused.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.recyclebin.RecycleBinItem;
import com.ralnoro.hls.recyclebin.RecycleBinService;
import com.ralnoro.hls.recyclebin.exception.RecycleBinItemNotFoundException;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanService;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Recycle bin: a deleted repository file is listed, restored by the host with its
 * content, deleted again and purged.
 */
public class RecycleBinTest extends ServerTestSupport {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private RecycleBinItem find(String path) throws Exception {
		for (RecycleBinItem item : services().getRecycleBinService().getAvailableItems()) {
			if (path.equals(item.getPath())) {
				return item;
			}
		}
		return null;
	}

	@Test
	public void deletedFileIsListedRestoredAndPurged() throws Exception {
		RepositoryResourceService repository = services().getRepositoryResourceService();
		RecycleBinService recycleBin = services().getRecycleBinService();
		String path = "/Users/admin/bin/notes.txt";
		File local = tmp.newFile();
		Files.write(local.toPath(), "keep me".getBytes(StandardCharsets.UTF_8));
		repository.createFile(path, local.getPath(), null, true);

		repository.delete(path);
		assertFalse(repository.exists(path));
		RecycleBinItem item = find(path);
		assertNotNull("not in the recycle bin", item);
		assertEquals(ADMIN_USER_ID, item.getDeletedBy());
		// The size is the UTF-8 byte length of "keep me": 7 bytes.
		assertEquals(7, item.getSize());

		// the host restores it (the API has no restore)
		TrashcanService trashcan = host.getTrashcanService();
		// The host's trashcan service is called directly in this process, so a current user is set
		// on the server security context first and cleared in finally, keeping it from carrying
		// over to later calls on this thread.
		ServerSecurityContext.setCurrentUserId(ADMIN_USER_ID);
		try {
			trashcan.restoreItem(trashcan.getTrashcanItemByIdentifier(item.getIdentifier()));
		} finally {
			ServerSecurityContext.clear();
		}
		// After the restore the path is no longer among the recycle bin items.
		assertNull(find(path));
		File back = new File(tmp.getRoot(), "back.txt");
		repository.downloadFile(path, null, back.getPath());
		assertEquals("keep me", new String(Files.readAllBytes(back.toPath()), StandardCharsets.UTF_8));

		repository.delete(path);
		item = find(path);
		assertNotNull(item);
		// The result of deleteItem must contain the purged path, and the item must then be gone
		// from both the recycle bin and the repository.
		assertTrue(recycleBin.deleteItem(item).contains(path));
		assertNull(find(path));
		assertFalse(repository.exists(path));
		try {
			recycleBin.deleteItem(item);
			fail("purged an item twice");
		} catch (RecycleBinItemNotFoundException e) {
			// expected
		}
		// A batch purge of the already-purged item raises nothing and returns an empty set.
		assertEquals(Collections.emptySet(), recycleBin.deleteItems(Collections.singleton(item)));
	}
}
