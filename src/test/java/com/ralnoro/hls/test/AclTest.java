/*
 * Drives the command-line ACL sample in a separate JVM as the administrator. It checks, through
 * the text that -acl_get prints, how each update command changes a folder's entries, owner,
 * default entries and default owner. Each test makes its own uniquely named folder under the first
 * organization's folder, plus a user or group where needed. Other tests check an organization
 * folder's owner, answering the server, user and password prompts from standard input, and how
 * unknown or deleted users are refused both by the sample and by the ACL service called directly.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionFactory;
import com.ralnoro.hls.drug.client.DrugServiceManager;
import com.ralnoro.hls.resource.repository.RepositoryFolder;
import com.ralnoro.hls.security.acl.AclContainer;
import com.ralnoro.hls.security.acl.AclEntry.PermissionValue;
import com.ralnoro.hls.security.acl.exception.AclUpdateException;
import com.ralnoro.hls.security.user.UserDescriptor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The ACL sample's commands against the host, on a folder made for the test. The sample runs in
 * its own JVM, as a user runs it: it ends the JVM when a command fails.
 */
public class AclTest extends ServerTestSupport {

	/**
	 * The common prefix of the Members entry as -acl_get prints it; each test appends the
	 * writeContent and delete values it expects.
	 */
	private static final String MEMBERS = "Entry: Members admin: FALSE read: TRUE writeProp: FALSE ";

	private String folder;
	private String userId;

	private String makeFolder() throws Exception {
		// The nanoTime suffix gives each call a fresh folder name, so several folders in one test
		// or across runs do not collide.
		String path = base() + "/acl-" + System.nanoTime();
		services().getRepositoryResourceService().createFolder(path, true);
		return path;
	}

	private void makeFolderAndUser() throws Exception {
		folder = makeFolder();
		// Keeps only the last six digits of nanoTime so the id stays short; two runs would clash
		// only if they landed on the same remainder.
		userId = "acluser" + System.nanoTime() % 1000000;
		services().getUserService().createUser(userId, "Acl User", userId + "@example.com", "Secret-pw-1");
	}

	@Test
	public void eachSampleCommandChangesWhatAclGetShows() throws Exception {
		makeFolderAndUser();
		String group = "aclgroup" + System.nanoTime() % 1000000;
		// The group is made in the first organization returned, the same one that base() uses for
		// the folders.
		services().getGroupService().createGroup(services().getOrganizationService().getOrganizationDescriptors().get(0),
				group, "ACL test group", null);
		String older = folder + "/older.txt";
		// Made before any default ACL change, so it can later show that existing files keep the
		// entries they got when they were created.
		services().getRepositoryResourceService().createFile(older, textFile().getPath(), "made first", false);
		// Before any change, the folder shows the administrator as owner, a Members entry with
		// read only, and no default owner, which is printed as <creator>.
		String shown = sample("-acl_get", folder);
		assertTrue(shown, shown.contains("Owner: " + ADMIN_USER_ID + "\n"));
		assertTrue(shown, shown.contains(MEMBERS + "writeContent: FALSE delete: FALSE"));
		assertTrue(shown, shown.contains("Default Owner: <creator>"));

		// Each command below changes one entry or owner, and the single -acl_get afterwards checks
		// them all; each assertion message is the whole printed ACL.
		sample("-acl_update_members_ace", folder, "-writeContent", "true");
		// The word deny is stored as DENY rather than FALSE, as the Owner entry assertion below
		// expects.
		sample("-acl_update_owner_ace", folder, "-delete", "deny");
		// The new user's entry is printed under the display name "Acl User", not under the user
		// id.
		sample("-acl_update_addUser_ace", folder, "-member", userId, "-writeProperties", "true");
		sample("-acl_update_addGroup_ace", folder, "-member", group, "-delete", "true");
		// Changing the owner leaves the Owner entry's permissions as the earlier command set them.
		sample("-acl_change_owner", folder, "-owner", userId);
		// The default_ commands change only the default entries and default owner, which the
		// assertions below show apply to files made later.
		sample("-default_acl_update_owner_ace", folder, "-writeContent", "false");
		sample("-default_acl_update_members_ace", folder, "-delete", "true");
		sample("-default_acl_change_owner", folder, "-owner", userId);
		shown = sample("-acl_get", folder);
		assertTrue(shown, shown.contains(MEMBERS + "writeContent: TRUE delete: FALSE"));
		assertTrue(shown, shown.contains("Entry: Owner admin: TRUE read: TRUE writeProp: TRUE writeContent: TRUE delete: DENY"));
		assertTrue(shown, shown.contains("Entry: Acl User admin: FALSE read: TRUE writeProp: TRUE writeContent: FALSE delete: FALSE"));
		assertTrue(shown, shown.contains("Entry: " + group + " admin: FALSE read: TRUE writeProp: FALSE writeContent: FALSE delete: TRUE"));
		assertTrue(shown, shown.contains("Owner: " + userId + "\n"));
		assertTrue(shown, shown.contains("Default Entry: Owner admin: TRUE read: TRUE writeProp: TRUE writeContent: FALSE delete: TRUE"));
		assertTrue(shown, shown.contains("Default Entry: Members admin: FALSE read: TRUE writeProp: FALSE writeContent: FALSE delete: TRUE"));
		assertTrue(shown, shown.contains("Default Owner: " + userId));

		// a file made in the folder takes the folder's default acl and default owner
		String file = folder + "/new.txt";
		services().getRepositoryResourceService().createFile(file, textFile().getPath(), "new file", false);
		shown = sample("-acl_get", file);
		assertTrue(shown, shown.contains("Owner: " + userId + "\n"));
		assertTrue(shown, shown.contains("Entry: Owner admin: TRUE read: TRUE writeProp: TRUE writeContent: FALSE delete: TRUE"));
		assertTrue(shown, shown.contains(MEMBERS + "writeContent: FALSE delete: TRUE"));

		// a file made before keeps the default acl it was made with
		shown = sample("-acl_get", older);
		assertTrue(shown, shown.contains("Owner: " + ADMIN_USER_ID + "\n"));
		assertTrue(shown, shown.contains(MEMBERS + "writeContent: FALSE delete: FALSE"));

		// Passing the word null clears the default owner, which -acl_get again prints as
		// <creator>.
		sample("-default_acl_change_owner", folder, "-owner", "null");
		assertTrue(sample("-acl_get", folder).contains("Default Owner: <creator>"));
	}

	@Test
	public void organizationKeepsItsOwnOwnerWhenAUsersFolderIsReadFirst() throws Exception {
		makeFolderAndUser();
		// Unlike makeFolder, this folder is made by the new user in that user's own session, so
		// that user becomes its owner.
		String own = base() + "/acl-" + System.nanoTime();
		Session s = SessionFactory.newSession(baseUrl(), userId, "Secret-pw-1");
		try {
			((DrugServiceManager) s.getServiceManager()).getRepositoryResourceService().createFolder(own, true);
		} finally {
			// Invalidated in finally, so the user's session ends even when creating the folder
			// fails.
			s.invalidate();
		}
		assertTrue(sample("-acl_get", own).contains("Owner: " + userId + "\n"));
		// The organization folder is read after the user's folder and must still show <system>,
		// not the owner just printed.
		String shown = sample("-acl_get", base());
		assertTrue(shown, shown.contains("Owner: <system>\n"));
	}

	@Test
	public void serverUserAndPasswordCanBePipedToThePrompts() throws Exception {
		// No -s, -u or -p options are given, so the sample prompts for them, and the three lines
		// of input answer server, user and password in that order.
		Run r = runSample("sample.SASDrugDevAclService", baseUrl() + "\n" + ADMIN_USER_ID + "\n" + ADMIN_PASSWORD + "\n",
				Arrays.asList("-acl_get", base()));
		assertEquals(r.err, 0, r.exit);
		assertTrue(r.out, r.out.contains("Owner: <system>\n"));
	}

	@Test
	public void unknownUserInAnEntryGivesTheSamplesErrorMessages() throws Exception {
		makeFolderAndUser();
		// Uses run rather than sample because the command must fail with exit code 1 and print its
		// error on standard error.
		Run r = run("-acl_update_addUser_ace", folder, "-member", "no-such-user");
		assertEquals(1, r.exit);
		assertTrue(r.err, r.err.contains("Error:  User with specified userId can not found: "));

		// a user given an entry and then deleted: reading shows the principal is gone, and the
		// acl read before cannot be stored again
		sample("-acl_update_addUser_ace", folder, "-member", userId);
		RepositoryFolder f = (RepositoryFolder) services().getRepositoryResourceService().getResource(folder);
		// Read while the user still exists, so this ACL still holds the user's entry after the
		// delete.
		AclContainer stale = services().getAclService().getAclContainer(f);
		services().getUserService().deleteUser(userId);
		r = run("-acl_get", folder);
		assertEquals(1, r.exit);
		assertTrue(r.err, r.err.contains("Error:  Principal not found: "));
		try {
			// Storing the ACL read before the delete must throw AclUpdateException; reaching fail
			// means the server accepted it.
			services().getAclService().updateAclContainer(f, stale);
			fail("an acl with a deleted user was stored");
		} catch (AclUpdateException e) {
			// expected
		}

		// an entry for a user that never existed is refused where the acl is kept
		RepositoryFolder g = (RepositoryFolder) services().getRepositoryResourceService().getResource(makeFolder());
		AclContainer acl = services().getAclService().getAclContainer(g);
		// A descriptor for an id the server never had, with one permission TRUE and the other four
		// FALSE.
		acl.setAce(new UserDescriptor("no-such-id", "no-such-user", "no-such-user", "Nobody"), PermissionValue.FALSE,
				PermissionValue.TRUE, PermissionValue.FALSE, PermissionValue.FALSE, PermissionValue.FALSE);
		try {
			services().getAclService().updateAclContainer(g, acl);
			fail("an entry for an unknown user was stored");
		} catch (AclUpdateException e) {
			// The refusal message must name the unknown user.
			assertTrue(e.getMessage(), e.getMessage().contains("no-such-user"));
		}
	}

	// ------------------------------------------------------------------------------ helpers

	/** The folder of the server's organization, where the test's folders are made. */
	private String base() {
		// Uses the first organization listed; with no organization, get(0) throws
		// IndexOutOfBoundsException.
		return services().getOrganizationService().getOrganizationDescriptors().get(0).getPath();
	}

	private static File textFile() throws Exception {
		// deleteOnExit removes the file when the test JVM ends.
		File f = File.createTempFile("acl", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), "some text\n".getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** Runs a command of the sample that must succeed and gives what it printed. */
	private static String sample(String... command) throws Exception {
		Run r = run(command);
		// r.err serves as the failure message, so a failing command shows what it wrote to
		// standard error.
		assertEquals(r.err, 0, r.exit);
		return r.out;
	}

	/** Runs the ACL sample as the administrator in its own JVM. */
	private static Run run(String... command) throws Exception {
		// Login options come before the command's own arguments; for example, run("-acl_get",
		// "/x") passes -s with the URL, -u with the administrator id, -p with the password, then
		// -acl_get /x.
		List<String> c = new ArrayList<String>(Arrays.asList("-s", baseUrl().toString(), "-u", ADMIN_USER_ID,
				"-p", ADMIN_PASSWORD));
		c.addAll(Arrays.asList(command));
		// Standard input is empty because the login comes from the options and no prompt needs an
		// answer.
		return runSample("sample.SASDrugDevAclService", "", c);
	}
}
