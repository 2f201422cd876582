/*
 * Validates caller input with AssertionUtils and then hands each user operation unchanged to the
 * injected ServerUserService, returning whatever it returns. A serverUserService must be set
 * through the setter before any other method is called, since every method reads that field.
 * createUser assembles a CreateUserInfo and routes it through createUserByCreateUserInfo, so both
 * creation paths share one set of checks.
 */
package com.ralnoro.hls.security.user.impl;

import com.ralnoro.hls.commons.security.user.ServerUserService;
import com.ralnoro.hls.commons.utils.AssertionUtils;
import com.ralnoro.hls.security.user.CreateUserInfo;
import com.ralnoro.hls.security.user.User;
import com.ralnoro.hls.security.user.UserDescriptor;
import com.ralnoro.hls.security.user.UserService;
import com.ralnoro.hls.security.user.exception.UserDeleteException;
import com.ralnoro.hls.security.user.exception.UserExistsException;
import com.ralnoro.hls.security.user.exception.UserNotFoundException;
import com.ralnoro.hls.security.user.exception.UserPasswordException;

import java.util.Set;

public class UserServiceImpl implements UserService {

	/**
	 * Holds no value until setServerUserService is called; every operation below dereferences it.
	 */
	private ServerUserService serverUserService;
	
	/**
	 * @param serverUserService the serverUserService to set
	 */
	public void setServerUserService(ServerUserService serverUserService) {
		this.serverUserService = serverUserService;
	}

	public User createUserByCreateUserInfo(CreateUserInfo userInfo)
			throws UserExistsException, UserPasswordException {
		
		// The userInfo null check comes first because each later check calls one of its getters.
		AssertionUtils
				.assertNotNull(
						userInfo,
						"User information is required for creating a new user in the system");
		// The password is only checked for null, while the identifier, display name and email must
		// have text, so an empty password gets past this method's checks.
		AssertionUtils
				.assertNotNull(
						userInfo.getPassword(),
						"User password information is required for creating a new user in the system");
		AssertionUtils
				.assertHasText(
						userInfo.getUserId(),
						"User identifier is required for creating a new user in the system");
		AssertionUtils
				.assertHasText(
						userInfo.getDisplayName(),
						"User display name is required for creating a new user in the system");
		AssertionUtils
				.assertHasText(
						userInfo.getEmail(),
						"User email address is required for creating a new user in the system");
		
		return this.serverUserService.createUserByCreateUserInfo(userInfo);
	}
	
	/**
	 * Packs the four values into a CreateUserInfo and reuses createUserByCreateUserInfo, so a call
	 * such as createUser("id", "name", "mail", null) meets the same password assertion as a direct
	 * call with that info.
	 */
	public User createUser(String userId, String displayName, String email,
			String password) throws UserExistsException, UserPasswordException {
		
		CreateUserInfo userInfo = new CreateUserInfo();
		userInfo.setUserId(userId);
		userInfo.setDisplayName(displayName);
		userInfo.setEmail(email);
		userInfo.setPassword(password);
		
		return this.createUserByCreateUserInfo(userInfo);
	}

	/**
	 * Unlike creation, a reset requires the new password to have text, not just to be non-null.
	 */
	public void resetPassword(String userId, String newPassword) throws UserNotFoundException, UserPasswordException {

		AssertionUtils
		.assertHasText(
				userId,
				"User identifier is required for resetting a user's password in the system, null or empty value specified");
		
		AssertionUtils
		.assertHasText(
				newPassword,
				"A different password is required for resetting a user's password in the system, null or empty value specified");
		
		this.serverUserService.resetPassword(userId, newPassword);
	}

	public boolean userExists(String userId) {

		AssertionUtils
		.assertHasText(
				userId,
				"User identifier is required for checking existence of a user in the system, null or empty value specified");
		return this.serverUserService.userExists(userId);
	}

	public User getUserByUserDescriptor(UserDescriptor userDescriptor) throws UserNotFoundException {
		
		AssertionUtils
		.assertNotNull(
				userDescriptor,
				"User descriptor is required for getting detailed user information");
		
		return this.serverUserService.getUserByUserDescriptor(userDescriptor);
	}

	public User getUserByUserId(String userId)throws UserNotFoundException {
		
		AssertionUtils
		.assertHasText(
				userId,
				"User identifier is required for getting a user by userId, null or empty value specified");
		
		return this.serverUserService.getUserByUserId(userId);
	}
	
	/**
	 * Only the set itself is checked; its elements and an empty set go to the server service as
	 * given.
	 */
	public Set<User> getUsersByUserIds(Set<String> userIds) {
		
		AssertionUtils
		.assertNotNull(
				userIds,
				"User identifiers  required for getting users by userIds");
		
		return this.serverUserService.getUsersByUserIds(userIds);
	}
	
	public UserDescriptor getUserDescriptorByUserId(String userId)throws UserNotFoundException {
		AssertionUtils
		.assertHasText(
				userId,
				"User identifier is required for getting a user by userId, null or empty value specified");
		
		return this.serverUserService.getUserDescriptorByUserId(userId);
	}
	
	/**
	 * As with getUsersByUserIds, only the set is checked, not the identifiers inside it.
	 */
	public Set<UserDescriptor> getUserDescriptorsByUserIds(Set<String> userIds) {
		AssertionUtils
		.assertNotNull(
				userIds,
				"User identifiers  required for getting users by userIds");
		
		return this.serverUserService.getUserDescriptorsByUserIds(userIds);
	}

	/**
	 * The identifier must have text before the server service is asked to delete that user.
	 */
	public void deleteUser(String userId) throws UserNotFoundException, UserDeleteException {
		
		AssertionUtils.assertHasText(userId, "User identifier is required for deleting a user in the system");
		
		this.serverUserService.deleteUser(userId);
	}

	/**
	 * Only the descriptor set is checked for null; the descriptors themselves are passed through
	 * as given.
	 */
	public Set<User> getUsersByUserDescriptors(
			Set<UserDescriptor> userDescriptors) {

		AssertionUtils
		.assertNotNull(
				userDescriptors,
				"User descriptors  required for getting users by descriptors");
		
		return this.serverUserService.getUsersByUserDescriptors(userDescriptors);
	}
}
