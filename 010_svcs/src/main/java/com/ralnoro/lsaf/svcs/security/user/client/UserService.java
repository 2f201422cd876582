/*
 * Declares the user management contract: creating, updating, deleting, locking and unlocking
 * users, one at a time or by set, plus password and authenticator changes and many lookups. Users
 * are looked up by user ID, by identifier or by descriptor. Single-user lookups declare
 * UserNotFoundException, while the set-based lookups declare no checked exception.
 */
package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserDeleteException;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserExistsException;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserPasswordException;

import java.util.List;
import java.util.Set;

/**
 * The <code>UserService</code> interface provides operations for managing users.
 */
public interface UserService {
	/**
	 * Takes a complete User as the setup object; the failure cases are a clash with an existing
	 * user or a rejected password.
	 */
	User createUser(User setup) throws UserExistsException, UserPasswordException;

	Set<User> createUsers(Set<User> setup) throws UserExistsException, UserPasswordException;

	User updateUser(User setup) throws UserNotFoundException;

	Set<User> updateUsers(Set<User> setup) throws UserNotFoundException;

	void deleteUser(String userId) throws UserNotFoundException, UserDeleteException;

	void deleteUsers(Set<String> userIds) throws UserNotFoundException, UserDeleteException;

	/**
	 * Takes no user ID, unlike changePasswordByUserId below, and needs the old password; failing
	 * that check is an AuthenticationException.
	 */
	User changePassword(String newPassword, String oldPassword) throws AuthenticationException, UserPasswordException;

	User changePasswordByUserId(String userId, String newPassword, String oldPassword) throws AuthenticationException, UserPasswordException;

	/**
	 * Switches a user to the default authenticator, which needs a password. The external variant
	 * below takes a dn and a domain path instead.
	 */
	User setDefaultAuthenticatorByUserId(String userId, String password) throws UserNotFoundException, UserPasswordException;

	User setExternalAuthenticatorByUserId(String userId, String dn, String domainPath) throws UserNotFoundException;

	/**
	 * Unlike the change methods, it needs no old password.
	 */
	User resetPassword(String userId, String newPassword) throws UserNotFoundException, UserPasswordException;

	User lockUser(String userId) throws UserNotFoundException;

	void lockUsers(Set<String> userIds) throws UserNotFoundException;

	User unlockUser(String userId) throws UserNotFoundException;

	void unlockUsers(Set<String> userIds) throws UserNotFoundException;

	/**
	 * Reports absence as false rather than throwing UserNotFoundException.
	 */
	boolean userExists(String userId);

	User getCurrentUser();

	User getUserByUserDescriptor(UserDescriptor ud) throws UserNotFoundException;

	User getUserByUserId(String userId) throws UserNotFoundException;

	Set<User> getUsersByUserIds(Set<String> userIdSet);

	UserDescriptor getUserDescriptorByUserId(String userId) throws UserNotFoundException;

	Set<UserDescriptor> getUserDescriptorsByUserIds(Set<String> userIdSet);

	/**
	 * Looks up by identifier, which is a separate field from the user ID, as toUserDescriptor in
	 * UserUtils shows.
	 */
	User getUserByIdentifier(String identifier) throws UserNotFoundException;

	UserDescriptor getUserDescriptorByIdentifier(String identifier) throws UserNotFoundException;

	Set<User> getUsersByUserDescriptors(Set<UserDescriptor> users);

	Set<User> getUsersByIdentifiers(Set<String> usersSet);

	Set<UserDescriptor> getUserDescriptorsByIdentifiers(Set<String> usersSet);

	Set<User> getAllUsers();

	Set<User> getActiveUsers();

	Set<UserDescriptor> getAllUserDescriptors();

	Set<UserDescriptor> getActiveUserDescriptors();

	Set<String> getUserLicenseTypes();

	Set<LicenseType> getLicenseTypes();

	/**
	 * Gets the configured password rules.
	 *
	 * @return configured passwords rules
	 */
	List<String> getPasswordRules();

	/**
	 * Runs the account activation check.
	 */
	void runActivationCheck();
}
