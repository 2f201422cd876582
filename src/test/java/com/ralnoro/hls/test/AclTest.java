package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.resource.repository.RepositoryFolder;
import com.ralnoro.hls.security.acl.AclContainer;
import com.ralnoro.hls.security.acl.AclEntry.PermissionValue;
import com.ralnoro.hls.security.acl.exception.AclUpdateException;
import com.ralnoro.hls.security.user.UserDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The ACL sample's commands against the host, on a folder made for the test.
 */
public class AclTest extends ServerTestSupport {

	private static int count;

	/** A new folder and a user for one test. */
	private String folder;
	private String userId;

	private String makeFolder() throws Exception {
		String path = base() + "/acl-" + System.nanoTime();
		services().getRepositoryResourceService().createFolder(path, true);
		return path;
	}

	private void makeFolderAndUser() throws Exception {
		count++;
		folder = makeFolder();
		userId = "acluser" + count + "x" + (System.nanoTime() % 100000);
		services().getUserService().createUser(userId, "Acl User " + count, userId + "@example.com", "Secret-pw-1");
	}

	@Test
	public void eachSampleCommandChangesWhatAclGetShows() throws Exception {
		makeFolderAndUser();
		String shown = sample("-acl_get", folder);
		assertTrue(shown, shown.contains("Owner: " + ADMIN_USER_ID));
		assertTrue(shown, shown.contains("Default Owner: <creator>"));

		sample("-acl_update_members_ace", folder, "-writeContent", "true");
		assertTrue(sample("-acl_get", folder).contains(
				"Entry: Members admin: FALSE read: TRUE writeProp: FALSE writeContent: TRUE delete: FALSE"));

		sample("-acl_update_owner_ace", folder, "-delete", "deny");
		assertTrue(sample("-acl_get", folder).contains(
				"Entry: Owner admin: TRUE read: TRUE writeProp: TRUE writeContent: TRUE delete: DENY"));

		sample("-acl_update_addUser_ace", folder, "-member", userId, "-writeProperties", "true");
		assertTrue(sample("-acl_get", folder).contains(
				"Entry: Acl User " + count + " admin: FALSE read: TRUE writeProp: TRUE writeContent: FALSE delete: FALSE"));

		String group = "aclgroup" + System.nanoTime() % 100000;
		services().getGroupService().createGroup(services().getOrganizationService().getOrganizationDescriptors().get(0),
				group, "ACL test group", null);
		sample("-acl_update_addGroup_ace", folder, "-member", group, "-delete", "true");
		assertTrue(sample("-acl_get", folder).contains(
				"Entry: " + group + " admin: FALSE read: TRUE writeProp: FALSE writeContent: FALSE delete: TRUE"));

		sample("-acl_change_owner", folder, "-owner", userId);
		assertTrue(sample("-acl_get", folder).contains("Owner: " + userId + "\n"));

		sample("-default_acl_update_owner_ace", folder, "-writeContent", "false");
		assertTrue(sample("-acl_get", folder).contains(
				"Default Entry: Owner admin: TRUE read: TRUE writeProp: TRUE writeContent: FALSE delete: TRUE"));

		sample("-default_acl_update_members_ace", folder, "-delete", "true");
		assertTrue(sample("-acl_get", folder).contains(
				"Default Entry: Members admin: FALSE read: TRUE writeProp: FALSE writeContent: FALSE delete: TRUE"));

		sample("-default_acl_change_owner", folder, "-owner", userId);
		assertTrue(sample("-acl_get", folder).contains("Default Owner: " + userId));

		// a file made in the folder now takes the folder's default acl, and its default owner
		String file = folder + "/new.txt";
		services().getRepositoryResourceService().createFile(file, textFile().getPath(), "new file", false);
		String fileShown = sample("-acl_get", file);
		assertTrue(fileShown, fileShown.contains("Owner: " + userId + "\n"));
		assertTrue(fileShown, fileShown.contains(
				"Entry: Owner admin: TRUE read: TRUE writeProp: TRUE writeContent: FALSE delete: TRUE"));
		assertTrue(fileShown, fileShown.contains(
				"Entry: Members admin: FALSE read: TRUE writeProp: FALSE writeContent: FALSE delete: TRUE"));

		sample("-default_acl_change_owner", folder, "-owner", "null");
		assertTrue(sample("-acl_get", folder).contains("Default Owner: <creator>"));
	}

	@Test
	public void unknownUserInAnEntryGivesTheSamplesErrorMessages() throws Exception {
		makeFolderAndUser();
		Run r = sampleProcess("-acl_update_addUser_ace", folder, "-member", "no-such-user");
		assertEquals(1, r.exit);
		assertTrue(r.err, r.err.contains("Error:  User with specified userId can not found: "));

		// a user given an entry and then deleted: reading shows the principal is gone, and the
		// stale acl cannot be stored again
		sample("-acl_update_addUser_ace", folder, "-member", userId);
		RepositoryFolder f = (RepositoryFolder) services().getRepositoryResourceService().getResource(folder);
		AclContainer stale = services().getAclService().getAclContainer(f);
		services().getUserService().deleteUser(userId);
		r = sampleProcess("-acl_get", folder);
		assertEquals(1, r.exit);
		assertTrue(r.err, r.err.contains("Error:  Principal not found: "));
		try {
			services().getAclService().updateAclContainer(f, stale);
			fail("an acl with a deleted user was stored");
		} catch (AclUpdateException e) {
			// expected
		}

		// an entry for a user that never existed is refused where the acl is kept
		String other = makeFolder();
		RepositoryFolder g = (RepositoryFolder) services().getRepositoryResourceService().getResource(other);
		AclContainer acl = services().getAclService().getAclContainer(g);
		acl.setAce(new UserDescriptor("no-such-id", "no-such-user", "no-such-user", "Nobody"), PermissionValue.FALSE,
				PermissionValue.TRUE, PermissionValue.FALSE, PermissionValue.FALSE, PermissionValue.FALSE);
		try {
			services().getAclService().updateAclContainer(g, acl);
			fail("an entry for an unknown user was stored");
		} catch (AclUpdateException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("no-such-user"));
		}
	}

	// ------------------------------------------------------------------------------ helpers

	private static File textFile() throws Exception {
		File f = File.createTempFile("acl", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), "some text\n".getBytes(StandardCharsets.UTF_8));
		return f;
	}

	private static String[] args(String... command) throws Exception {
		List<String> a = new ArrayList<String>(Arrays.asList("-s", baseUrl().toString(), "-u", ADMIN_USER_ID, "-p",
				ADMIN_PASSWORD));
		a.addAll(Arrays.asList(command));
		return a.toArray(new String[0]);
	}

	/** Runs the ACL sample in this JVM (only for commands that succeed) and gives what it printed. */
	private static String sample(String... command) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			sample.SASDrugDevAclService.main(args(command));
		} finally {
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}

	/** What the sample run in its own JVM ended with. */
	private static final class Run {
		private int exit;
		private String err;
	}

	/** Runs the ACL sample in its own JVM, for commands that end the program. */
	private static Run sampleProcess(String... command) throws Exception {
		List<String> c = new ArrayList<String>();
		c.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		c.add("-cp");
		c.add(System.getProperty("java.class.path"));
		c.add("sample.SASDrugDevAclService");
		c.addAll(Arrays.asList(args(command)));
		Process p = new ProcessBuilder(c).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		Run r = new Run();
		r.err = new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
		r.exit = p.waitFor();
		return r;
	}

	/** The folder of the server's organization, where the test's folders are made. */
	private String base() {
		return services().getOrganizationService().getOrganizationDescriptors().get(0).getPath();
	}
}
