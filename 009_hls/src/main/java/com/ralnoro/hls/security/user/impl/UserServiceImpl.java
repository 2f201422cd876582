/*
 * Serves user management by handing every operation to an SDD client user service, set once
 * through the setter and then shared by all methods. Each public method first checks its arguments
 * with AssertionUtils, converts API objects to SDD objects with UserHelper, calls the client, and
 * converts the result back. Known SDD exceptions are rethrown as the matching API exceptions with
 * the client's message appended, and any other Throwable is handed to
 * CommonConversionUtils.handleOtherThrowable, whose result is thrown. Lookups by user id go
 * through two private helpers that build a placeholder record for the literal id "<system>" when
 * the client cannot find it.
 */
package com.ralnoro.hls.security.user.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.security.user.CreateUserInfo;
import com.ralnoro.hls.security.user.User;
import com.ralnoro.hls.security.user.UserDescriptor;
import com.ralnoro.hls.security.user.UserService;
import com.ralnoro.hls.security.user.exception.UserDeleteException;
import com.ralnoro.hls.security.user.exception.UserExistsException;
import com.ralnoro.hls.security.user.exception.UserNotFoundException;
import com.ralnoro.hls.security.user.exception.UserPasswordException;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.security.user.client.AccountInfo;

import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

public class UserServiceImpl implements UserService {
	/**
	 * The SDD client that every operation calls; it stays null until the setter runs, so any
	 * method called before wiring fails on first use.
	 */
	private com.ralnoro.lsaf.svcs.security.user.client.UserService userService;

	
	@Required 
    public void setUserService(com.ralnoro.lsaf.svcs.security.user.client.UserService userService){
		this.userService = userService;
    }

	@Override
	public User createUserByCreateUserInfo(CreateUserInfo userInfo)
			throws UserExistsException, UserPasswordException {
		
        // The null check on userInfo has to come first because every following check reads fields
        // from it.
        AssertionUtils.assertNotNull(userInfo, "User information is required for creating a new user in the system");
		// The password is only checked for null here, so an empty string still reaches the client.
		AssertionUtils.assertNotNull(userInfo.getPassword(), "User password information is required for creating a new user in the system");
		AssertionUtils.assertHasText(userInfo.getUserId(), "User identifier is required for creating a new user in the system");
		AssertionUtils.assertHasText(userInfo.getDisplayName(), "User display name is required for creating a new user in the system");
		AssertionUtils.assertHasText(userInfo.getEmail(), "User email address is required for creating a new user in the system");
		UserHelper.assertValidEmail(userInfo.getEmail());

		
		
		
		 User created = null;		
	        try
	        {
	            // The conversion marks account info active only when an account type is given, and
	            // it always wraps the password in a PasswordInfo. The user the client returns is
	            // converted back, so the result shows what the client stored rather than the
	            // input.
	            created = UserHelper.toAPIUser(userService.createUser(UserHelper.toUserFromCreateUserInfo(userInfo)));
	        }
	        catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserExistsException e)
	        {
	            throw new UserExistsException("Failed to create user because another user with the same name exists, message  = " +
	                e.getLocalizedMessage());
	        }
	        catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserPasswordException e)
	        {
	            throw new UserPasswordException("Failed to create user because the specified password may not be valid, message  = " +
	                e.getLocalizedMessage());
	        }
	        catch(Throwable t)
	        {
	            // The two specific catches have to stay above this one, or the catch-all would
	            // swallow them and they would not be mapped to API exceptions.
	            throw CommonConversionUtils.handleOtherThrowable(t);
	        }
	        return created;
}

	@Override
	public User createUser(String userId, String displayName, String email,
			String password) throws UserExistsException, UserPasswordException {
		// Fills in only the four given fields; all checks happen in createUserByCreateUserInfo.
		CreateUserInfo userInfo = new CreateUserInfo ();
		userInfo.setUserId(userId);
		userInfo.setDisplayName(displayName);
		userInfo.setEmail(email);
		userInfo.setPassword(password);		
		return createUserByCreateUserInfo(userInfo);		
	}

	@Override
	public void resetPassword(String userId, String newPassword) throws UserNotFoundException,
			UserPasswordException {
		// Both arguments must be non-empty text before the client is called.
		AssertionUtils.assertHasText(userId, "User identifier is required for resetting a user's password in the system, null or empty value specified");
		AssertionUtils.assertHasText(newPassword, "A different password is required for resetting a user's password in the system, null or empty value specified");
		
		 try
		 {
			 // The client reports a missing user and a rejected password as separate exceptions,
			 // and each one is mapped below.
			 userService.resetPassword(userId, newPassword);		
		 }
		 catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException e)
		 {
		     throw new UserNotFoundException("Password reset failed because the specified user does not exist in the system, message  = " +
		         e.getLocalizedMessage());
		 }
		 catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserPasswordException e)
		 {
		     throw new UserPasswordException("Password reset failed because the specified password may not be valid, message  = " +
		         e.getLocalizedMessage());
		 }
	        catch(Throwable t)
	        {
	            throw CommonConversionUtils.handleOtherThrowable(t);
	        }
	}

	
	@Override
	public boolean userExists(String userId) {	
		
		AssertionUtils.assertHasText(userId, "User identifier is required for checking existence of a user in the system, null or empty value specified");
		
		// Ids containing a space, !, ', (, ), <, = or > are answered false without calling the
		// client, so "jo smith" returns false.
		if (!UserHelper.isUserIdValid(userId)) {
			return false;
		}
		
		
        boolean exists = false;

        try
        {
        	exists = userService.userExists(userId);
            
        }
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return exists;
	}

	@Override
	public User getUserByUserDescriptor(UserDescriptor userDescriptor)
			throws UserNotFoundException {
		 AssertionUtils.assertNotNull(userDescriptor, "User descriptor is required for getting detailed user information");
		       User rval = null;
		        try
		        {
		        
		            // Only display name, identifier, user id, principal name and principal id are
		            // copied into the SDD descriptor used for the lookup.
		            rval = UserHelper.toAPIUser(userService.getUserByUserDescriptor(UserHelper.toUserDescriptor(userDescriptor)));
		        }
		        catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException e)
		        {
		            throw new UserNotFoundException("Get user by userDescriptor failed, message  = " + e.getLocalizedMessage());
		        }
		        catch(Throwable t)
		        {
		            throw CommonConversionUtils.handleOtherThrowable(t);
		        }
		        return rval;
	}


	@Override
	public User getUserByUserId(String userId) throws UserNotFoundException {
        AssertionUtils.assertHasText(userId, "User identifier is required for getting a user by userId, null or empty value specified");
        User rval = null;
        try
        {        
          // Goes through the private toUser, so "<system>" gets a placeholder user instead of an
          // exception when the client has no record of it.
          rval = toUser(userId);
        }
        catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException e)
        {
            throw new UserNotFoundException("Get user by userId failed, message  = " + e.getLocalizedMessage());
        }
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
	}

	

	@Override
	public Set<User> getUsersByUserIds(Set<String> userIds) {
        AssertionUtils.assertNotNull(userIds, "User identifiers  required for getting users by userIds");
        Set<User> rval = new HashSet<User>(0);
        try
        {        
        
            // toAPIUsers skips null entries and returns an empty set if the client returns null.
            rval = UserHelper.toAPIUsers(userService.getUsersByUserIds(userIds));
        }
        
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
	}

	@Override
	public UserDescriptor getUserDescriptorByUserId(String userId)
			throws UserNotFoundException {
        AssertionUtils.assertHasText(userId, "User identifier is required for getting a user by userId, null or empty value specified");
        UserDescriptor rval = null;
        try
        {        
          // Uses the same "<system>" fallback as getUserByUserId, through the private
          // toUserDescriptor.
          rval = toUserDescriptor(userId);
        }
        catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException e)
        {
            throw new UserNotFoundException("Get user by userId failed, message  = " + e.getLocalizedMessage());
        }
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
	}

	
	

	@Override
	public Set<UserDescriptor> getUserDescriptorsByUserIds(
			Set<String> userIds) {
        AssertionUtils.assertNotNull(userIds, "User identifiers  required for getting users by userIds");
        Set<UserDescriptor> rval = new HashSet<UserDescriptor>(0);
        try
        {        
        	// Each returned descriptor must have both a user id and an identifier, or the
        	// assertion in UserHelper fails and is routed through the catch-all below.
        	rval = UserHelper.toAPIUserDescriptors(userService.getUserDescriptorsByUserIds(userIds));
        }
        
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
	}


	@Override
    public Set<User> getUsersByUserDescriptors(Set<UserDescriptor> userDescriptors)
    {
        AssertionUtils.assertNotNull(userDescriptors, "User descriptors  required for getting users by descriptors");
        Set<User> rval = new HashSet<User>(0);
        try
        {        
            // Descriptors are converted to SDD form for the request, and the returned users are
            // converted back; null entries are skipped in both directions.
            rval = UserHelper.toAPIUsers(userService.getUsersByUserDescriptors( UserHelper.toUserDescriptors(userDescriptors)));
        }
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }



	@Override
	public void deleteUser(String userId) throws UserNotFoundException, UserDeleteException
	{
        AssertionUtils.assertHasText(userId, "User identifier is required for deleting a user in the system");
        try
        {
            // The client's not-found and delete-failure exceptions each map to their own API
            // exception.
            userService.deleteUser(userId);            
        }
        catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException e)
        {
            throw new UserNotFoundException("Failed to delete user because user does not exist in the system, message= " +
                e.getLocalizedMessage());
        }
        catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserDeleteException e)
        {
            throw new UserDeleteException("Failed to delete user, message  = " + e.getLocalizedMessage());
        }
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }
	
	@Override
    public void lockUser(String userId) throws UserNotFoundException
    {
        AssertionUtils.assertHasText(userId, "User identifier is required for locking a user in the system");
        try
        {
            // Only the not-found case is mapped; every other failure goes through the catch-all.
            userService.lockUser(userId);
        }
        catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException e)
        {
            throw new UserNotFoundException("Failed to lock user because user does not exist in the system, message= " +
                e.getLocalizedMessage());
        }
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }
	
    @Override
    public void unlockUser(String userId) throws UserNotFoundException
    {
        AssertionUtils.assertHasText(userId, "User identifier is required for unlocking a user in the system");
        try
        {
            userService.unlockUser(userId);
        }
        catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException e)
        {
            throw new UserNotFoundException("Failed to unlock user because user does not exist in the system, message= " +
                e.getLocalizedMessage());
        }
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    
    @Override
    public User updateUser(User user) throws UserNotFoundException
    {
        AssertionUtils.assertNotNull(user, "User is required for updating a user in the system");
        AssertionUtils.assertHasText(user.getUserId(), "UserId is required for updating a user in the system, null or empty value specified");
        
        User updated = null;
        try
        {
            // get a pristine copy of the stored user
            com.ralnoro.lsaf.svcs.security.user.client.User sddOriginalUser = userService.getUserByIdentifier(user.getIdentifier());
            // toUser and toAccountInfo copy neither posix info nor license type, so without the
            // next steps the update would send both unset. toAccountInfo never returns null, so
            // the account info read below can be used directly.
            com.ralnoro.lsaf.svcs.security.user.client.User sddUpdatedUser = UserHelper.toUser(user);
            sddUpdatedUser.setPosixInfo(sddOriginalUser.getPosixInfo()); // posix info is kept from the stored user
            AccountInfo sddUpdatedAccountInfo = sddUpdatedUser.getAccountInfo();
            sddUpdatedAccountInfo.setLicenseType(sddOriginalUser.getAccountInfo().getLicenseType()); // license type is kept from the stored user
            sddUpdatedUser.setAccountInfo(sddUpdatedAccountInfo);
            // The client's update returns a descriptor, which is used to read the full user again.
            // This makes the returned user reflect the stored state at the cost of a second call.
            updated = UserHelper.toAPIUser(userService.getUserByUserDescriptor(userService.updateUser(sddUpdatedUser)));
        }
        catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException e)
        {
            throw new UserNotFoundException("User passed to updateUser could not be found, message  = " +
                e.getLocalizedMessage());
        }
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return updated;
    }
    
    @Override
    public Set<User> getAllUsers()
    {
        Set<User> rval = new HashSet<User>(0);
        try
        {        
            // Null elements from the client are dropped, and a null set from the client becomes an
            // empty set.
            rval = UserHelper.toAPIUsers(userService.getAllUsers());        
        }
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }
    
    @Override
    public Set<UserDescriptor> getAllUserDescriptors()
    {
        Set<UserDescriptor> rval = new HashSet<UserDescriptor>(0);
        try
        {        
            rval = UserHelper.toAPIUserDescriptors(userService.getAllUserDescriptors());        
        }
        catch(Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }
    
	
    /**
     * Returns null for a null id, though public callers have already rejected empty ids. When the
     * client reports not found, only "<system>" is spared: it gets a descriptor whose five fields
     * all equal "<system>". Any other id rethrows the client exception for the caller to map.
     */
    private UserDescriptor toUserDescriptor(String userId) throws com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException
    {
        UserDescriptor ret = null;        
        if(userId != null)
        {
            try
            {
                // Only UserNotFoundException is caught here; other client failures pass straight
                // through to the caller's catch-all.
                com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor sddUserDescriptor = userService.getUserDescriptorByUserId(userId);
                ret = UserHelper.toAPIUserDescriptor(sddUserDescriptor);
            }
            catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException e)
            {
                if(userId.equals("<system>"))
                {
                    ret = new UserDescriptor(userId,userId,userId,userId,userId);
                }
                else
                {
                    throw e;
                }
            }
        }
        return ret;
    }
    
    /**
     * Mirrors toUserDescriptor for full users. For a missing "<system>" it builds a User from five
     * copies of the id and leaves the other fields at their constructor values.
     */
    private User toUser(String userId) throws com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException
    {
        User ret = null;        
        if(userId != null)
        {
            try
            {
                com.ralnoro.lsaf.svcs.security.user.client.User sddUser = userService.getUserByUserId(userId);
                ret = UserHelper.toAPIUser(sddUser);
            }
            catch(com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException e)
            {
                if(userId.equals("<system>"))
                {
                    ret = new User(userId,userId,userId,userId,userId);
                }
                else
                {
                    throw e;
                }
            }
        }
        return ret;
    }

}
