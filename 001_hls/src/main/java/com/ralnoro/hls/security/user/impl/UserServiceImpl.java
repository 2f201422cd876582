/*
 * Guards each user operation with argument checks from AssertionUtils, then hands the call
 * unchanged to a ServerUserService, which does the actual work and supplies the result or the
 * checked exception. The server service is injected through setServerUserService. That setter has
 * to run before any other method, since every operation dereferences the field. createUser funnels
 * into createUserByCreateUserInfo, so both creation paths share one set of checks. No state is
 * kept beyond the delegate reference.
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

	/** {@link ServerUserService} service to delegate user calls to **/
	private ServerUserService serverUserService;

	/**
	 * Setter injection point; until it is called the delegate field is null, and any service
	 * method fails with a NullPointerException on its delegation line.
	 */
	public void setServerUserService(ServerUserService serverUserService) {
		this.serverUserService = serverUserService;
	}

	/**
	 * The info object is checked first because the later checks read its getters; after that the
	 * password must be non-null and userId, display name and email must have text. The password is
	 * only checked for null, so an empty password string gets past this layer and is left to the
	 * server service.
	 */
	public User createUserByCreateUserInfo(CreateUserInfo userInfo)
			throws UserExistsException, UserPasswordException {
		AssertionUtils
				.assertNotNull(userInfo,
						"User information is required for creating a new user in the system");
		AssertionUtils.assertNotNull(userInfo.getPassword(),
				"User password information is required for creating a new user in the system");
		AssertionUtils.assertHasText(userInfo.getUserId(),
				"User identifier is required for creating a new user in the system");
		AssertionUtils.assertHasText(userInfo.getDisplayName(),
				"User display name is required for creating a new user in the system");
		AssertionUtils.assertHasText(userInfo.getEmail(),
				"User email address is required for creating a new user in the system");
		return serverUserService.createUserByCreateUserInfo(userInfo);

	}

	@Override
	public User createUser(String userId, String displayName, String email,
			String password) throws UserExistsException,
			UserPasswordException {

		// Packs the four arguments into a CreateUserInfo so creation runs through
		// createUserByCreateUserInfo and its checks; for example, a blank email passed here is
		// caught there, not in this method.
		CreateUserInfo userInfo = new CreateUserInfo();
		userInfo.setUserId(userId);
		userInfo.setDisplayName(displayName);
		userInfo.setEmail(email);
		userInfo.setPassword(password);
		return this.createUserByCreateUserInfo(userInfo);
	}

	@Override
	public User updateUser(User user) throws UserNotFoundException {
		// The user object is checked before user.getUserId() is read, and only the id is required;
		// all other fields go to the server service as given.
		AssertionUtils.assertNotNull(user,
				"User is required for updating a user in the system");
		AssertionUtils.assertHasText(user.getUserId(),
				"UserId is required for updating a user in the system, null or empty value specified");
		return serverUserService.updateUser(user);
	}

	@Override
	public void resetPassword(String userId, String newPassword)
			throws UserNotFoundException, UserPasswordException {
		AssertionUtils
				.assertHasText(
						userId,
						"User identifier is required for resetting a user's password in the system, null or empty value specified");
		AssertionUtils
				.assertHasText(
						newPassword,
						"A different password is required for resetting a user's password in the system, null or empty value specified");
		serverUserService.resetPassword(userId, newPassword);
	}

	@Override
	public boolean userExists(String userId) {
		AssertionUtils
				.assertHasText(
						userId,
						"User identifier is required for checking existence of a user in the system, null or empty value specified");
		return serverUserService.userExists(userId);
	}

	@Override
	public User getUserByUserDescriptor(UserDescriptor userDescriptor)
			throws UserNotFoundException {
		// Only null is checked here; whether the descriptor names an existing user is left to the
		// server service, which declares UserNotFoundException.
		AssertionUtils.assertNotNull(userDescriptor,
				"User descriptor is required for getting detailed user information");
		return serverUserService.getUserByUserDescriptor(userDescriptor);
	}

	@Override
	public User getUserByUserId(String userId) throws UserNotFoundException {
		AssertionUtils
				.assertHasText(userId,
						"User identifier is required for getting a user by userId, null or empty value specified");
		return serverUserService.getUserByUserId(userId);
	}

	@Override
	public Set<User> getUsersByUserIds(Set<String> userIds) {
		// Only a null set is rejected; an empty set is passed through, and what it yields depends
		// on the server service.
		AssertionUtils.assertNotNull(userIds,
				"User identifiers  required for getting users by userIds");
		return serverUserService.getUsersByUserIds(userIds);
	}

	@Override
	public UserDescriptor getUserDescriptorByUserId(String userId)
			throws UserNotFoundException {
		AssertionUtils
				.assertHasText(userId,
						"User identifier is required for getting a user by userId, null or empty value specified");
		return serverUserService.getUserDescriptorByUserId(userId);
	}

	@Override
	public Set<UserDescriptor> getUserDescriptorsByUserIds(Set<String> userIds) {
		AssertionUtils.assertNotNull(userIds,
				"User identifiers  required for getting users by userIds");
		return serverUserService.getUserDescriptorsByUserIds(userIds);

	}

	@Override
	public void deleteUser(String userId) throws UserNotFoundException,
			UserDeleteException {
		AssertionUtils.assertHasText(userId,
				"User identifier is required for deleting a user in the system");
		serverUserService.deleteUser(userId);

	}

	@Override
	public Set<User> getUsersByUserDescriptors(
			Set<UserDescriptor> userDescriptors) {
		AssertionUtils
				.assertNotNull(userDescriptors,
						"User descriptors  required for getting users by descriptors");
		return serverUserService.getUsersByUserDescriptors(userDescriptors);
	}

	@Override
	public void lockUser(String userId) throws UserNotFoundException {
		AssertionUtils.assertHasText(userId,
				"User identifier is required for locking a user in the system");
		serverUserService.lockUser(userId);

	}

	@Override
	public void unlockUser(String userId) throws UserNotFoundException {
		AssertionUtils
				.assertHasText(userId,
						"User identifier is required for unlocking a user in the system");
		serverUserService.unlockUser(userId);
	}

	@Override
	public Set<User> getAllUsers() {
		// Unlike the other operations there is no argument to check, so the call goes straight to
		// the delegate.
		return serverUserService.getAllUsers();
	}
	
	@Override
	public Set<UserDescriptor> getAllUserDescriptors() {
		return serverUserService.getAllUserDescriptors();
	}

}
