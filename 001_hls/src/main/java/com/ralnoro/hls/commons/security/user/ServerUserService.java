package com.ralnoro.hls.commons.security.user;

import com.ralnoro.hls.security.user.CreateUserInfo;
import com.ralnoro.hls.security.user.User;
import com.ralnoro.hls.security.user.UserDescriptor;
import com.ralnoro.hls.security.user.exception.UserDeleteException;
import com.ralnoro.hls.security.user.exception.UserExistsException;
import com.ralnoro.hls.security.user.exception.UserNotFoundException;
import com.ralnoro.hls.security.user.exception.UserPasswordException;

import java.util.Set;

/**
 * Server-side operations on user accounts. Operations on a single user throw UserNotFoundException
 * for an unknown id or descriptor. createUserByCreateUserInfo throws UserExistsException when the
 * user is already present and UserPasswordException for an unacceptable password, as resetPassword
 * does too. The set-based queries, userExists, getAllUsers and getAllUserDescriptors declare no
 * checked exceptions. Because the inputs are Sets, each user id or descriptor is requested at most
 * once. The results are Sets as well, so one user is never returned twice.
 */
public interface ServerUserService {
    
    /**
     * Create new user
     * 
     * @param createUserInfo the information we need about the user to create them
     * @return the new user entity
     * @throws UserExistsException If the user
     *            being created already exists
     * @throws UserPasswordException If there is a
     *            problem with the user's assigned password
     */
    User createUserByCreateUserInfo(CreateUserInfo createUserInfo)
            throws UserExistsException, UserPasswordException;
    
    /**
     * Update an existing user
     * 
     * @return the updated user
     * @throws UserNotFoundException If the
     *            user being updated does not exist
     */
    User updateUser(User user) throws UserNotFoundException; 

    
    /**
     * Reset the user's password
     * 
     * @param userId id of user whose password you want to reset
     * @param newPassword the new password
     * @throws UserNotFoundException if no user
     *            exists with the given user id.
     * @throws UserPasswordException If there is a
     *            problem with the assigned password
     */
    void resetPassword(String userId, String newPassword)
            throws UserNotFoundException, UserPasswordException;
    
    
    /**
     * Determine if a user exists
     * 
     * @param userId the userId of the user to query
     * @return true if the user exists, false otherwise
     */
    boolean userExists(String userId);
    
    /**
     * Get the user identified by the given user descriptor.
     * 
     * @param userDescriptor descriptor identifying the user to get
     * @throws UserNotFoundException if no user
     *            exists with the given id.
     */
    User getUserByUserDescriptor(UserDescriptor userDescriptor) throws UserNotFoundException;    
    
    /**
     * Returns the user with the given user id, or throws UserNotFoundException if no user has that
     * id. The lookup is the same as getUserDescriptorByUserId, but the full User is returned
     * instead of its descriptor. This suits callers that already hold a plain id rather than a
     * UserDescriptor, which getUserByUserDescriptor requires.
     */
    User getUserByUserId(String userId) throws UserNotFoundException;
    
    /**
     * Get the user descriptor for the user with the given user id.
     * 
     * @param userId user id of user whose user descriptor to get
     * @return the user descriptor identifying the user with the given user id
     * @throws UserNotFoundException if no user
     *            exists with the given id.
     */
    UserDescriptor getUserDescriptorByUserId(String userId) throws UserNotFoundException;
    
    /**
     * Get the users with the given user ids.
     * 
     * @param userIds user ids of user whose details to get
     * @return a set containing the users derived from the id's
     *          supplied
     */
    Set<User> getUsersByUserIds(Set<String> userIds);    
    
    /**
     * Get the user descriptors for all users with
     * the given user id's.
     * 
     * @param userIds user id's of user whose descriptors to get
     * @return a set containing the user descriptors for all users derived from the id's supplied
     */
    Set<UserDescriptor> getUserDescriptorsByUserIds(Set<String> userIds);    
    
    /**
     * Get the users for all requested user descriptors.
     * 
     * @param userDescriptors descriptors identifying the users to get
     */
    @SuppressWarnings("rawtypes")
    //TODO: These should probably be converted to Json objects/maps, not sure which flavor right now
    Set<User> getUsersByUserDescriptors(Set<UserDescriptor> userDescriptors);
    
    /**
     * Delete the user identified by the given user id
     * 
     * @param userId id of the user to delete
     * @throws UserNotFoundException if no user exists with the given id
     * @throws UserDeleteException if the user cannot be deleted
     */
    void deleteUser(String userId) throws UserNotFoundException, UserDeleteException;
    
    /**
     * Lock the user identified by the user id
     * 
     * @param userId id of the user to lock
     * @throws UserNotFoundException
     */
    void lockUser(String userId) throws UserNotFoundException; 
    
    /**
     * Unlock the user identified by the user id
     * 
     * @param userId id of the user to unlock
     * @throws UserNotFoundException
     */   
    void unlockUser(String userId) throws UserNotFoundException; 
    
    /**
     * @return the set of all current users
     */
    Set<User> getAllUsers();
    
    /**
     * @return the set of descriptors of all current users
     */
    Set<UserDescriptor> getAllUserDescriptors();
    
}
