/*
 * Declares user account management: creating users from a CreateUserInfo or from separate fields,
 * updating, deleting, locking and unlocking, resetting passwords, and reading users or their
 * descriptors singly, in batches or all at once. Users are addressed by a string user id or by a
 * UserDescriptor. Both creation methods and the password reset declare UserPasswordException, and
 * every single-user lookup declares UserNotFoundException.
 */
package com.ralnoro.hls.security.user;

import com.ralnoro.hls.security.user.exception.UserDeleteException;
import com.ralnoro.hls.security.user.exception.UserExistsException;
import com.ralnoro.hls.security.user.exception.UserNotFoundException;
import com.ralnoro.hls.security.user.exception.UserPasswordException;

import java.util.Set;

public interface UserService {
	
	public User createUserByCreateUserInfo(CreateUserInfo createUserInfo) throws UserExistsException, UserPasswordException;

	public User createUser(String userId, String password, String name, String description) throws UserExistsException, UserPasswordException;
	
	public User updateUser(User user) throws UserNotFoundException;

	/**
	 * Declares UserDeleteException alongside not-found, so deletion can fail even for a user that
	 * exists.
	 */
	public void deleteUser(String userId) throws UserNotFoundException, UserDeleteException;

	/**
	 * This method will reset a user's password
	 * @param userId
	 * @param newPassword
	 */
	public void resetPassword(String userId, String newPassword) throws UserNotFoundException, UserPasswordException;

	/**
	 * Tests presence without the not-found exception that getUserByUserId declares.
	 */
	public boolean userExists(String userId);
	
	public User getUserByUserDescriptor(UserDescriptor userDescriptor) throws UserNotFoundException;

	public User getUserByUserId(String userId) throws UserNotFoundException;
	

	public Set<User> getUsersByUserIds(Set<String> userIds);
	
	public Set<User> getUsersByUserDescriptors(Set<UserDescriptor> userDescriptors);

	public UserDescriptor getUserDescriptorByUserId(String userId) throws UserNotFoundException;

	public Set<UserDescriptor> getUserDescriptorsByUserIds(Set<String> userIds);

	public void lockUser(String userId) throws UserNotFoundException;

	public void unlockUser(String userId) throws UserNotFoundException;

	public Set<User> getAllUsers();
	
	public Set<UserDescriptor> getAllUserDescriptors();
}
