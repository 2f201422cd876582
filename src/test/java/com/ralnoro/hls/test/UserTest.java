/*
 * Takes a user through create, sign-on, password reset, lock, unlock, update, listing and delete
 * with the UserService of the administrator session. Each change is checked by signing on as that
 * user in a separate session: signOn expects success and closes its session, and assertRefused
 * expects AuthenticationException. Duplicate and unknown ids and an empty id are each expected to
 * throw.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionFactory;
import com.ralnoro.hls.security.authentication.exception.AccountLockedException;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;
import com.ralnoro.hls.security.user.User;
import com.ralnoro.hls.security.user.UserService;
import com.ralnoro.hls.security.user.exception.UserExistsException;
import com.ralnoro.hls.security.user.exception.UserNotFoundException;

import java.util.Collections;

import org.junit.Test;

/**
 * Users: create, sign on, read, reset the password, lock, unlock, update, list and delete.
 */
public class UserTest extends ServerTestSupport {

	@Test
	public void userLifecycle() throws Exception {
		UserService users = services().getUserService();
		users.createUser("jdoe", "Jane Doe", "jane@example.com", "first-pw1");
		signOn("jdoe", "first-pw1");

		User user = users.getUserByUserId("jdoe");
		assertEquals("Jane Doe", user.getDisplayName());
		assertEquals("jane@example.com", user.getEmail());

		users.resetPassword("jdoe", "second-pw2");
		// After the reset the old password is refused and only the new one signs on.
		assertRefused("jdoe", "first-pw1");
		signOn("jdoe", "second-pw2");

		users.lockUser("jdoe");
		// The lock shows on the user read back, and sign-on then throws AccountLockedException
		// even with the right password.
		assertTrue(users.getUserByUserId("jdoe").getLockedInfo().getLocked());
		try {
			SessionFactory.newSession(baseUrl(), "jdoe", "second-pw2");
			fail("a locked user signed on");
		} catch (AccountLockedException e) {
			// refused
		}
		users.unlockUser("jdoe");
		signOn("jdoe", "second-pw2");

		user = users.getUserByUserId("jdoe");
		user.setEmail("jane.doe@example.com");
		// updateUser returns the stored user with the new e-mail, and contains compares with
		// equals, so the local copy must equal the stored user.
		assertEquals("jane.doe@example.com", users.updateUser(user).getEmail());
		assertTrue(users.getAllUsers().contains(user));
		// One descriptor in gives one user out.
		assertEquals(1, users.getUsersByUserDescriptors(Collections.singleton(users.getUserDescriptorByUserId("jdoe"))).size());

		users.deleteUser("jdoe");
		assertFalse(users.userExists("jdoe"));
		// A deleted user can no longer sign on.
		assertRefused("jdoe", "second-pw2");
	}

	@Test(expected = IllegalArgumentException.class)
	public void emptyUserIdIsRefused() {
		// An empty id throws IllegalArgumentException rather than giving false.
		services().getUserService().userExists("");
	}

	@Test
	public void duplicateAndUnknownUsers() throws Exception {
		UserService users = services().getUserService();
		users.createUser("twice", "Twice", "twice@example.com", "twice-pw1");
		try {
			// Creating the same id again throws UserExistsException.
			users.createUser("twice", "Twice", "twice@example.com", "twice-pw1");
			fail("a user was created twice");
		} catch (UserExistsException e) {
			// refused
		}
		users.deleteUser("twice");
		try {
			// After deletion, reading the user throws UserNotFoundException rather than giving
			// null.
			users.getUserByUserId("twice");
			fail("a deleted user was found");
		} catch (UserNotFoundException e) {
			// gone
		}
	}

	private static void signOn(String userId, String password) throws Exception {
		// A new session on each call, invalidated at once so that it does not stay open.
		Session s = SessionFactory.newSession(baseUrl(), userId, password);
		assertTrue(s.isValid());
		s.invalidate();
	}

	private static void assertRefused(String userId, String password) throws Exception {
		try {
			SessionFactory.newSession(baseUrl(), userId, password);
			fail(userId + " signed on with " + password);
		} catch (AuthenticationException e) {
			// refused
		}
	}
}
