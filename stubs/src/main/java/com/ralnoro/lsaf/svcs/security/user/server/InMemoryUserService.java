// Stand-in for the platform's user service: an in-memory user store that keeps each user with
// password, locked state, login and account info. The host's first user (the administrator) is
// created when the bean starts. Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.security.user.server;

import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException;
import com.ralnoro.lsaf.svcs.security.authentication.client.exception.CredentialsIncorrectException;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;
import com.ralnoro.lsaf.svcs.security.user.client.AccountInfo;
import com.ralnoro.lsaf.svcs.security.user.client.LicenseType;
import com.ralnoro.lsaf.svcs.security.user.client.LockedInfo;
import com.ralnoro.lsaf.svcs.security.user.client.LoginInfo;
import com.ralnoro.lsaf.svcs.security.user.client.PasswordInfo;
import com.ralnoro.lsaf.svcs.security.user.client.PosixInfo;
import com.ralnoro.lsaf.svcs.security.user.client.User;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserDeleteException;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserExistsException;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserPasswordCycleException;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserPasswordException;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserPasswordValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.springframework.beans.factory.InitializingBean;

/**
 * Keeps users by user id; every user handed out is a copy without its password.
 */
public class InMemoryUserService implements UserService, InitializingBean {

	private final Map<String, User> users = new LinkedHashMap<String, User>();

	private String adminUserId;
	private String adminPassword;

	/** The first user, created at start. */
	public void setAdminUserId(String adminUserId) {
		this.adminUserId = adminUserId;
	}

	public void setAdminPassword(String adminPassword) {
		this.adminPassword = adminPassword;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		if (adminUserId != null && !adminUserId.isEmpty()) {
			createUser(new User(adminUserId, adminUserId, adminUserId + "@localhost", adminPassword));
		}
	}

	// -------------------------------------------------------------- signing on (host internal)

	/**
	 * Tells whether the password is the user's.
	 *
	 * @throws UserNotFoundException if no such user exists
	 */
	public synchronized boolean isPasswordCorrect(String userId, String password) throws UserNotFoundException {
		String stored = find(userId).getPasswordInfo().getPassword();
		return stored != null && stored.equals(password);
	}

	/**
	 * Records a sign-on: a success counts a login and clears failed attempts, a failure counts a
	 * failed attempt.
	 */
	public synchronized void recordLogin(String userId, boolean success) throws UserNotFoundException {
		LoginInfo info = find(userId).getLoginInfo();
		if (success) {
			info.setLastLogin(new Date());
			info.setLoginCount(info.getLoginCount() + 1);
			info.setLoginAttempts(0);
		} else {
			info.setLoginAttempts(info.getLoginAttempts() + 1);
		}
	}

	// -------------------------------------------------------------- lifecycle

	@Override
	public synchronized User createUser(User setup) throws UserExistsException, UserPasswordException {
		String userId = setup.getUserId();
		if (userId == null || userId.isEmpty()) {
			throw new IllegalArgumentException("A user id is required");
		}
		if (users.containsKey(userId)) {
			throw new UserExistsException(userId, "User " + userId + " already exists");
		}
		String password = setup.getPasswordInfo() == null ? null : setup.getPasswordInfo().getPassword();
		checkPassword(userId, password);

		Date now = new Date();
		User user = copy(setup);
		user.setIdentifier(UUID.randomUUID().toString());
		user.setPrincipalId(userId);
		user.setRevision(1);
		PasswordInfo passwordInfo = new PasswordInfo(password);
		passwordInfo.setCreated(now);
		user.setPasswordInfo(passwordInfo);
		AccountInfo accountInfo = user.getAccountInfo();
		if (setup.getAccountInfo() == null) {
			accountInfo.setActive(true);
		}
		if (accountInfo.getAccountType() == null) {
			accountInfo.setAccountType(AccountInfo.AccountType.INTERNAL);
		}
		accountInfo.setActivationDate(now);
		accountInfo.setStatusBy(currentUserId());
		accountInfo.setStatusDate(now);
		user.setAccountInfo(accountInfo);
		user.setLockedInfo(new LockedInfo());
		user.setLoginInfo(new LoginInfo());
		users.put(userId, user);
		audit("created", user);
		return copyOut(user);
	}

	@Override
	public synchronized User updateUser(User setup) throws UserNotFoundException {
		User user = setup.getIdentifier() != null ? findByIdentifier(setup.getIdentifier()) : find(setup.getUserId());
		user.setDisplayName(setup.getDisplayName());
		user.setPrincipalName(setup.getPrincipalName());
		user.setEmail(setup.getEmail());
		user.setFirstName(setup.getFirstName());
		user.setLastName(setup.getLastName());
		user.setDepartment(setup.getDepartment());
		user.setPhone(setup.getPhone());
		user.setAttributes(setup.getAttributes() == null ? new ArrayList<>() : new ArrayList<>(setup.getAttributes()));
		if (setup.getPosixInfo() != null) {
			user.setPosixInfo(new PosixInfo(setup.getPosixInfo()));
		}
		AccountInfo update = setup.getAccountInfo();
		if (update != null) {
			AccountInfo accountInfo = user.getAccountInfo();
			if (update.getActive() != accountInfo.getActive()) {
				Date now = new Date();
				accountInfo.setActive(update.getActive());
				if (update.getActive()) {
					accountInfo.setActivationDate(now);
				} else {
					accountInfo.setDeactivationDate(now);
				}
				accountInfo.setStatusBy(currentUserId());
				accountInfo.setStatusDate(now);
			}
			if (update.getAccountType() != null) {
				accountInfo.setAccountType(update.getAccountType());
			}
			accountInfo.setLicenseType(update.getLicenseType());
			accountInfo.setAuthenticator(update.getAuthenticator());
			accountInfo.setAuthenticatorUsername(update.getAuthenticatorUsername());
		}
		user.setRevision(user.getRevision() + 1);
		audit("updated", user);
		return copyOut(user);
	}

	@Override
	public synchronized void deleteUser(String userId) throws UserNotFoundException, UserDeleteException {
		User user = find(userId);
		if (userId.equals(currentUserId())) {
			throw new UserDeleteException(userId, "User " + userId + " cannot delete itself");
		}
		users.remove(userId);
		audit("deleted", user);
	}

	// -------------------------------------------------------------- passwords and locking

	@Override
	public User changePassword(String newPassword, String oldPassword) throws AuthenticationException, UserPasswordException {
		return changePasswordByUserId(currentUserId(), newPassword, oldPassword);
	}

	@Override
	public synchronized User changePasswordByUserId(String userId, String newPassword, String oldPassword)
			throws AuthenticationException, UserPasswordException {
		User user;
		try {
			user = find(userId);
		} catch (UserNotFoundException e) {
			throw new CredentialsIncorrectException("User " + userId + " does not exist");
		}
		if (!isPasswordCorrect(user, oldPassword)) {
			throw new CredentialsIncorrectException("The current password of user " + userId + " is not correct");
		}
		if (isPasswordCorrect(user, newPassword)) {
			throw new UserPasswordCycleException(userId, "The new password must differ from the current one");
		}
		return setPassword(user, newPassword);
	}

	@Override
	public synchronized User resetPassword(String userId, String newPassword) throws UserNotFoundException, UserPasswordException {
		return setPassword(find(userId), newPassword);
	}

	@Override
	public synchronized User lockUser(String userId) throws UserNotFoundException {
		LockedInfo lockedInfo = find(userId).getLockedInfo();
		lockedInfo.setLocked(true);
		lockedInfo.setLockedBy(currentUserId());
		lockedInfo.setLockedDate(new Date());
		audit("locked", find(userId));
		return copyOut(find(userId));
	}

	@Override
	public synchronized User unlockUser(String userId) throws UserNotFoundException {
		User user = find(userId);
		user.setLockedInfo(new LockedInfo());
		user.getLoginInfo().setLoginAttempts(0);
		audit("unlocked", user);
		return copyOut(user);
	}

	// -------------------------------------------------------------- lookups

	@Override
	public synchronized boolean userExists(String userId) {
		return userId != null && users.containsKey(userId);
	}

	@Override
	public synchronized User getCurrentUser() {
		String userId = currentUserId();
		User user = users.get(userId);
		if (user == null) {
			throw new IllegalStateException("The current user " + userId + " does not exist");
		}
		return copyOut(user);
	}

	@Override
	public synchronized User getUserByUserDescriptor(UserDescriptor ud) throws UserNotFoundException {
		return copyOut(ud.getIdentifier() != null ? findByIdentifier(ud.getIdentifier()) : find(ud.getUserId()));
	}

	@Override
	public synchronized User getUserByUserId(String userId) throws UserNotFoundException {
		return copyOut(find(userId));
	}

	@Override
	public synchronized Set<User> getUsersByUserIds(Set<String> userIdSet) {
		Set<User> result = new LinkedHashSet<User>();
		for (String userId : userIdSet) {
			User user = users.get(userId);
			if (user != null) {
				result.add(copyOut(user));
			}
		}
		return result;
	}

	@Override
	public synchronized UserDescriptor getUserDescriptorByUserId(String userId) throws UserNotFoundException {
		return toDescriptor(find(userId));
	}

	@Override
	public synchronized Set<UserDescriptor> getUserDescriptorsByUserIds(Set<String> userIdSet) {
		Set<UserDescriptor> result = new LinkedHashSet<UserDescriptor>();
		for (String userId : userIdSet) {
			User user = users.get(userId);
			if (user != null) {
				result.add(toDescriptor(user));
			}
		}
		return result;
	}

	@Override
	public synchronized User getUserByIdentifier(String identifier) throws UserNotFoundException {
		return copyOut(findByIdentifier(identifier));
	}

	@Override
	public synchronized UserDescriptor getUserDescriptorByIdentifier(String identifier) throws UserNotFoundException {
		return toDescriptor(findByIdentifier(identifier));
	}

	@Override
	public synchronized Set<User> getUsersByUserDescriptors(Set<UserDescriptor> descriptors) {
		Set<User> result = new LinkedHashSet<User>();
		for (UserDescriptor ud : descriptors) {
			try {
				result.add(getUserByUserDescriptor(ud));
			} catch (UserNotFoundException e) {
				// unknown users are left out
			}
		}
		return result;
	}

	@Override
	public synchronized Set<User> getAllUsers() {
		Set<User> result = new LinkedHashSet<User>();
		for (User user : users.values()) {
			result.add(copyOut(user));
		}
		return result;
	}

	@Override
	public synchronized Set<UserDescriptor> getAllUserDescriptors() {
		Set<UserDescriptor> result = new LinkedHashSet<UserDescriptor>();
		for (User user : users.values()) {
			result.add(toDescriptor(user));
		}
		return result;
	}

	// -------------------------------------------------------------- not used by the API server

	@Override
	public Set<User> createUsers(Set<User> setup) {
		throw new UnsupportedOperationException("createUsers");
	}

	@Override
	public Set<User> updateUsers(Set<User> setup) {
		throw new UnsupportedOperationException("updateUsers");
	}

	@Override
	public void deleteUsers(Set<String> userIds) {
		throw new UnsupportedOperationException("deleteUsers");
	}

	@Override
	public User setDefaultAuthenticatorByUserId(String userId, String password) {
		throw new UnsupportedOperationException("setDefaultAuthenticatorByUserId");
	}

	@Override
	public User setExternalAuthenticatorByUserId(String userId, String dn, String domainPath) {
		throw new UnsupportedOperationException("setExternalAuthenticatorByUserId");
	}

	@Override
	public void lockUsers(Set<String> userIds) {
		throw new UnsupportedOperationException("lockUsers");
	}

	@Override
	public void unlockUsers(Set<String> userIds) {
		throw new UnsupportedOperationException("unlockUsers");
	}

	@Override
	public Set<User> getUsersByIdentifiers(Set<String> usersSet) {
		throw new UnsupportedOperationException("getUsersByIdentifiers");
	}

	@Override
	public Set<UserDescriptor> getUserDescriptorsByIdentifiers(Set<String> usersSet) {
		throw new UnsupportedOperationException("getUserDescriptorsByIdentifiers");
	}

	@Override
	public Set<User> getActiveUsers() {
		throw new UnsupportedOperationException("getActiveUsers");
	}

	@Override
	public Set<UserDescriptor> getActiveUserDescriptors() {
		throw new UnsupportedOperationException("getActiveUserDescriptors");
	}

	@Override
	public Set<String> getUserLicenseTypes() {
		throw new UnsupportedOperationException("getUserLicenseTypes");
	}

	@Override
	public Set<LicenseType> getLicenseTypes() {
		throw new UnsupportedOperationException("getLicenseTypes");
	}

	@Override
	public List<String> getPasswordRules() {
		throw new UnsupportedOperationException("getPasswordRules");
	}

	@Override
	public void runActivationCheck() {
		throw new UnsupportedOperationException("runActivationCheck");
	}

	// -------------------------------------------------------------- internals

	private User find(String userId) throws UserNotFoundException {
		User user = userId == null ? null : users.get(userId);
		if (user == null) {
			throw new UserNotFoundException(userId, "User " + userId + " does not exist");
		}
		return user;
	}

	private User findByIdentifier(String identifier) throws UserNotFoundException {
		for (User user : users.values()) {
			if (user.getIdentifier().equals(identifier)) {
				return user;
			}
		}
		throw new UserNotFoundException(null, "No user has the identifier " + identifier);
	}

	private static boolean isPasswordCorrect(User user, String password) {
		String stored = user.getPasswordInfo().getPassword();
		return stored != null && stored.equals(password);
	}

	private static void checkPassword(String userId, String password) throws UserPasswordValidationException {
		if (password == null || password.isEmpty()) {
			throw new UserPasswordValidationException(userId, "A password is required");
		}
	}

	private User setPassword(User user, String newPassword) throws UserPasswordException {
		checkPassword(user.getUserId(), newPassword);
		PasswordInfo passwordInfo = new PasswordInfo(newPassword);
		passwordInfo.setCreated(new Date());
		user.setPasswordInfo(passwordInfo);
		audit("passwordChanged", user);
		return copyOut(user);
	}

	private static void audit(String action, User user) {
		AuditRecorder.record(action, user.getObjectType(), user.getIdentifier(), user.getUserId(), null);
	}

	private static String currentUserId() {
		return ServerSecurityContext.getCurrentUserId();
	}

	/** A copy that shares no state with the given user. */
	private static User copy(User user) {
		User copy = new User(user);
		copy.setRevision(user.getRevision());
		copy.setAttributes(user.getAttributes() == null ? new ArrayList<>() : new ArrayList<>(user.getAttributes()));
		return copy;
	}

	/** A copy for callers: without the password. */
	private static User copyOut(User user) {
		User copy = copy(user);
		copy.getPasswordInfo().setPassword(null);
		return copy;
	}

	private static UserDescriptor toDescriptor(User user) {
		return new UserDescriptor(user);
	}
}
