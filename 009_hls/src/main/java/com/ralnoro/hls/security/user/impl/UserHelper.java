package com.ralnoro.hls.security.user.impl;

import com.ralnoro.hls.common.exception.ValidationException;
import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.user.LockedInfo;
import com.ralnoro.hls.security.user.LoginInfo;
import com.ralnoro.hls.type.impl.TypeHelper;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.security.user.client.AccountInfo;
import com.ralnoro.lsaf.svcs.security.user.client.PasswordInfo;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * This is a helper class for converting between SDD APIs and API objects (and vice-versa).
 */
public final class UserHelper
{
    /**
     * Regular expression for a valid email address.
     */
    public static final String EMAIL_REGEX = ".+\\@.+\\..+";

    /**
     * Java precompiled pattern for validating email address syntax.
     */
    public static final Pattern emailPattern = Pattern.compile(EMAIL_REGEX);
    
    
    /**
     * An SDD depot path for the parent folder of identities
     */
    public static final String USERS_DEPOT_PATH = "/Users";

    
    private static UserHelper FOR_COVERAGE = new UserHelper();
    
    /**
     * Only static members are used, and the private constructor keeps other classes from creating
     * instances.
     */
    private UserHelper()
    {
    }
    
    /**
     * Converts an SDD User to an API User.
     * 
     * @param u
     *            the SDD User, cannot be null
     * @return the converted User, never null
     */
    public static com.ralnoro.hls.security.user.User toAPIUser(com.ralnoro.lsaf.svcs.security.user.client.User u)
    {
        // The nested login, locked and password infos go through converters that return an empty
        // object for null input, so the API user never receives null for them.
        com.ralnoro.hls.security.user.User rval = new com.ralnoro.hls.security.user.User(u.getIdentifier(),u.getUserId(), u.getPrincipalId(), u.getPrincipalName(), toAPILoginInfo(u.getLoginInfo()), toAPILockedInfo(u.getLockedInfo()), toAPIPasswordInfo(u.getPasswordInfo()));
        rval.setDisplayName(u.getDisplayName());
        rval.setEmail(u.getEmail());
        rval.setDepartment(u.getDepartment());
        rval.setFirstName(u.getFirstName());
        rval.setLastName(u.getLastName());
        rval.setRevision(u.getRevision());
        rval.setPhone(u.getPhone());
        rval.setAttributes(TypeHelper.toAPIAttributes(u.getAttributes()));
        // Account info is likewise never null on the result: a missing SDD account info becomes an
        // empty API one.
        rval.setAccountInfo(toAPIAccountInfo(u.getAccountInfo()));
 
        
        return rval;
    }


    /**
     * Converts an API User to an SDD User.
     * 
     * @param u
     *            the API User, cannot be null
     * @return the converted User, never null
     */
    public static com.ralnoro.lsaf.svcs.security.user.client.User toUser(com.ralnoro.hls.security.user.User u)
    {

        // Posix info and the account license type are not carried over. updateUser copies those
        // from the stored user before sending an update.
        final com.ralnoro.lsaf.svcs.security.user.client.User rval = new com.ralnoro.lsaf.svcs.security.user.client.User();
        rval.setDisplayName(u.getDisplayName());
        rval.setEmail(u.getEmail());
        rval.setIdentifier(u.getIdentifier());
        rval.setUserId(u.getUserId());
        // Each nested info is a new SDD object even when the API side is null.
        rval.setAccountInfo(toAccountInfo(u.getAccountInfo()));
        rval.setDepartment(u.getDepartment());
        rval.setFirstName(u.getFirstName());
        rval.setLastName(u.getLastName());
        rval.setLockedInfo(toLockedInfo(u.getLockedInfo()));
        rval.setLoginInfo(toLoginInfo(u.getLoginInfo()));
        rval.setPasswordInfo(toPasswordInfo(u.getPasswordInfo()));
        rval.setRevision(u.getRevision());
        rval.setPrincipalId(u.getPrincipalId());
        rval.setPhone(u.getPhone());
        rval.setPrincipalName(u.getPrincipalName());
        rval.setAttributes(TypeHelper.toAttributes(u.getAttributes()));

        
        return rval;
    }
    
    /**
     * Builds a new-user request in which identifier, principal fields, revision and attributes
     * stay unset. The info must be non-null. UserServiceImpl asserts the password is present
     * before calling this.
     */
    public static com.ralnoro.lsaf.svcs.security.user.client.User toUserFromCreateUserInfo(com.ralnoro.hls.security.user.CreateUserInfo u)
    {

        final com.ralnoro.lsaf.svcs.security.user.client.User rval = new com.ralnoro.lsaf.svcs.security.user.client.User();
        rval.setDisplayName(u.getDisplayName());
        rval.setEmail(u.getEmail());
        rval.setUserId(u.getUserId());
        rval.setDepartment(u.getDepartment());
        rval.setFirstName(u.getFirstName());
        rval.setLastName(u.getLastName());
        rval.setPhone(u.getPhone());
        // Without an account type no AccountInfo is attached at all; with one, the account starts
        // active.
        if (u.getAccountType() != null) {
	        AccountInfo ai = new AccountInfo();
	        ai.setActive(true);
	        // Account types are mapped by constant name, so the API and SDD enums must share
	        // names. A name missing on the SDD side makes valueOf throw IllegalArgumentException.
	        ai.setAccountType(AccountInfo.AccountType.valueOf(u.getAccountType().name()));
	        rval.setAccountInfo(ai);
        }
	    // The password is wrapped as given and is not checked here.
	    PasswordInfo pi = new PasswordInfo(u.getPassword());
        rval.setPasswordInfo(pi);
        
        return rval;
    }

    /**
     * Converts an SDD PasswordInfo to an API PasswordInfo.
     *
     * @param passwordInfo
     *            the SDD password info to convert
     * @return the converted password info, never null
     */
    public static com.ralnoro.hls.security.user.PasswordInfo toAPIPasswordInfo(PasswordInfo passwordInfo)
    {
        // A null input yields a default-constructed info rather than null. Every single-object
        // converter below follows the same rule.
        com.ralnoro.hls.security.user.PasswordInfo rval = new com.ralnoro.hls.security.user.PasswordInfo();
        if (passwordInfo != null)
        {
            rval.setCreated(passwordInfo.getCreated());
            rval.setExpiration(passwordInfo.getExpiration());
            rval.setExpired(passwordInfo.getExpired());
        }
        return rval;
    }

    /**
     * Converts an API PasswordInfo to an SDD PasswordInfo.
     *
     * @param passwordInfo
     *            the API password info to convert
     * @return the converted password info, never null
     */
    public static PasswordInfo toPasswordInfo(com.ralnoro.hls.security.user.PasswordInfo passwordInfo)
    {
        PasswordInfo rval = new PasswordInfo();
        if (passwordInfo != null)
        {
            rval.setCreated(passwordInfo.getCreated());
            rval.setExpiration(passwordInfo.getExpiration());
            rval.setExpired(passwordInfo.getExpired());
        }
        return rval;
    }

    /**
     * Converts an SDD LoginInfo to an API LoginInfo.
     *
     * @param loginInfo
     *            the SDD login info to convert
     * @return the converted login info, never null
     */
    public static LoginInfo toAPILoginInfo(com.ralnoro.lsaf.svcs.security.user.client.LoginInfo loginInfo)
    {
        LoginInfo rval = new LoginInfo();
        if (loginInfo != null)
        {
            rval.setLastLogin(loginInfo.getLastLogin());
            rval.setLoginAttempts(loginInfo.getLoginAttempts());
        }
        return rval;
    }

    /**
     * Converts an API LoginInfo to an SDD LoginInfo.
     *
     * @param loginInfo
     *            the API login info to convert
     * @return the converted login info, never null
     */
    public static com.ralnoro.lsaf.svcs.security.user.client.LoginInfo toLoginInfo(LoginInfo loginInfo)
    {
        com.ralnoro.lsaf.svcs.security.user.client.LoginInfo rval = new com.ralnoro.lsaf.svcs.security.user.client.LoginInfo();
        if (loginInfo != null)
        {
            rval.setLastLogin(loginInfo.getLastLogin());
            rval.setLoginAttempts(loginInfo.getLoginAttempts());
        }
        return rval;
    }

    /**
     * Converts an SDD LockedInfo to an API LockedInfo.
     *
     * @param lockedInfo
     *            the SDD locked info to convert
     * @return the converted LockedInfo, never null
     */
    public static LockedInfo toAPILockedInfo(com.ralnoro.lsaf.svcs.security.user.client.LockedInfo lockedInfo)
    {
        LockedInfo rval = new LockedInfo();
        if (lockedInfo != null)
        {
            rval.setLocked(lockedInfo.getLocked());
            rval.setLockedBy(lockedInfo.getLockedBy());
            rval.setLockedDate(lockedInfo.getLockedDate());
        }
        return rval;
    }

    /**
     * Converts an API LockedInfo to an SDD LockedInfo.
     *
     * @param lockedInfo
     *            the API locked info to convert
     * @return the converted LockedInfo, never null
     */
    public static com.ralnoro.lsaf.svcs.security.user.client.LockedInfo toLockedInfo(LockedInfo lockedInfo)
    {
        com.ralnoro.lsaf.svcs.security.user.client.LockedInfo rval = new com.ralnoro.lsaf.svcs.security.user.client.LockedInfo();
        if (lockedInfo != null)
        {
            rval.setLocked(lockedInfo.getLocked());
            rval.setLockedBy(lockedInfo.getLockedBy());
            rval.setLockedDate(lockedInfo.getLockedDate());
        }
        return rval;
    }

    /**
     * Converts an SDD AccountInfo to an API AccountInfo
     * 
     * @param accountInfo
     *            the SDD account info to convert
     * @return the converted AccountInfo, never null
     */
    public static com.ralnoro.hls.security.user.AccountInfo toAPIAccountInfo(com.ralnoro.lsaf.svcs.security.user.client.AccountInfo accountInfo)
    {
        com.ralnoro.hls.security.user.AccountInfo rval = new com.ralnoro.hls.security.user.AccountInfo();
        if (accountInfo != null)
        {
            // The SDD account type must be non-null here, since name() is called on it directly.
            // The reverse converter accepts a null type.
            rval.setAccountType(com.ralnoro.hls.security.user.AccountInfo.AccountType.valueOf(accountInfo.getAccountType().name()));
            rval.setAuthenticator(accountInfo.getAuthenticator());
            rval.setAuthenticatorUsername(accountInfo.getAuthenticatorUsername());
            rval.setActivationDate(accountInfo.getActivationDate());
            rval.setActive(accountInfo.getActive());
            rval.setDeactivationDate(accountInfo.getDeactivationDate());
            rval.setStatusBy(accountInfo.getStatusBy());
            rval.setStatusDate(accountInfo.getStatusDate());

        }
        return rval;
    }

    /**
     * Converts an API AccountInfo to an SDD AccountInfo
     * 
     * @param accountInfo
     *            the API account info to convert
     * @return the converted AccountInfo, never null
     */
    public static AccountInfo toAccountInfo(com.ralnoro.hls.security.user.AccountInfo accountInfo)
    {
        AccountInfo rval = new AccountInfo();
        if (accountInfo != null)
        {
            // A null API account type leaves the SDD type unset instead of failing.
            if (accountInfo.getAccountType() != null) {
            	rval.setAccountType(AccountInfo.AccountType.valueOf(accountInfo.getAccountType().name()));
            }
            rval.setAuthenticator(accountInfo.getAuthenticator());
            rval.setAuthenticatorUsername(accountInfo.getAuthenticatorUsername());
            rval.setActivationDate(accountInfo.getActivationDate());
            rval.setActive(accountInfo.getActive());
            rval.setDeactivationDate(accountInfo.getDeactivationDate());
            rval.setStatusBy(accountInfo.getStatusBy());
            rval.setStatusDate(accountInfo.getStatusDate());
        }
        return rval;
    }

    /**
     * Converts an API UserDescriptor to an SDD UserDescriptor
     * 
     * @param u
     *            the API UserDescriptor, cannot be null
     * @return the converted SDD UserDescriptor, never null
     */
    public static UserDescriptor toUserDescriptor(com.ralnoro.hls.security.user.UserDescriptor u)
    {
        // Only display name, identifier, user id, principal id and principal name cross over. Any
        // other descriptor fields stay at their defaults.
        UserDescriptor rval = new UserDescriptor();
        rval.setDisplayName(u.getDisplayName());
     
        rval.setIdentifier(u.getIdentifier());
        rval.setUserId(u.getUserId());
        rval.setPrincipalName(u.getPrincipalName());
        rval.setPrincipalId(u.getPrincipalId());

        return rval;
    }

    /**
     * Converts a SDD UserDescriptor to an API UserDescriptor
     * 
     * @param u
     *            the SDD UserDescriptor, cannot be null
     * @return the converted API UserDescriptor, never null
     */
    public static com.ralnoro.hls.security.user.UserDescriptor toAPIUserDescriptor(UserDescriptor u)
    {

        com.ralnoro.hls.security.user.UserDescriptor rval = new com.ralnoro.hls.security.user.UserDescriptor(u.getIdentifier(),u.getUserId(), u.getPrincipalId(), u.getPrincipalName());
        rval.setDisplayName(u.getDisplayName());
     				
        // Checked after building, so an SDD descriptor without a user id or identifier fails here
        // instead of producing a half-filled API descriptor.
        assertValidAPIUserDescriptor(rval);

        return rval;
    }

    /**
     * Converts a set of SDD UserDescriptors to a set of API UserDescriptors
     * 
     * @param users
     *            the set of SDD UserDescriptors to convert
     * @return the converted Set of API UserDescriptors, never null
     */
    public static Set<com.ralnoro.hls.security.user.UserDescriptor> toAPIUserDescriptors(Set<UserDescriptor> users)
    {
        // A null input set gives an empty set and null elements are skipped. Results that are
        // equal under the API type's equals collapse into one entry. The other set converters
        // follow the same rule.
        final Set<com.ralnoro.hls.security.user.UserDescriptor> rval = new HashSet<com.ralnoro.hls.security.user.UserDescriptor>(0);
        if (users != null)
        {
            for (UserDescriptor ud : users)
            {
                if (ud != null)
                {
                    rval.add(toAPIUserDescriptor(ud));
                }
            }
        }
        return rval;
    }

    /**
     * Converts a set of SDD Users to a set of API Users
     * 
     * @param users
     *            the set of SDD User to convert
     * @return the converted Set of API Users, never null
     */
    public static Set<com.ralnoro.hls.security.user.User> toAPIUsers(Set<com.ralnoro.lsaf.svcs.security.user.client.User> users)
    {
        final Set<com.ralnoro.hls.security.user.User> rval = new HashSet<com.ralnoro.hls.security.user.User>(0);
        if (users != null)
        {
            for (com.ralnoro.lsaf.svcs.security.user.client.User u : users)
            {
                if (u != null)
                {
                    rval.add(toAPIUser(u));
                }
            }
        }
        return rval;
    }

    /**
     * Converts a set of API UserDescriptors to a set of SDD UserDescriptors
     * 
     * @param users
     *            the set of API UserDescriptors to convert
     * @return the converted Set of SDD UserDescriptors, never null
     */
    public static Set<UserDescriptor> toUserDescriptors(Set<com.ralnoro.hls.security.user.UserDescriptor> users)
    {
        final Set<UserDescriptor> rval = new HashSet<UserDescriptor>(0);
        if (users != null)
        {
            for (com.ralnoro.hls.security.user.UserDescriptor u : users)
            {
                if (u != null)
                {
                    rval.add(toUserDescriptor(u));
                }
            }
        }
        return rval;
    }

    /**
     * Asserts an API UserDescriptor is valid.
     * 
     * @param u
     *            the user to assert, cannot be null
     */
    private static void assertValidAPIUserDescriptor(com.ralnoro.hls.security.user.UserDescriptor u)
    {
        // Only null is rejected; empty strings pass.
        AssertionUtils.assertNotNull(u.getUserId(), "User id not set to a valid value");
        AssertionUtils.assertNotNull(u.getIdentifier(), "User identifier not set to a valid value");
    }

    /**
     * Validates an email address is valid.
     * 
     * @param email the email to validate
     * @throws ValidationException if the email is invalid with corrective message.
     */
    public static void assertValidEmail(String email)
    {
        // The text check runs first, so a null or blank email fails with its own message before
        // reaching the matcher, which would throw NullPointerException on null.
        AssertionUtils.assertHasText(email, "User email not set to a valid value");
        if (!emailPattern.matcher(email).matches())
        {
            throw new ValidationException("User email is not valid. " + email);
        }
    }

    /**
     * Converts a set of Principal objects to a set of UserDescriptor objects.
     * 
     * @param principals
     *            the set to convert
     * @return the converted Set of API UserDescriptors, never null
     */
    public static Set<com.ralnoro.hls.security.user.UserDescriptor> toUserDescriptorsFromPrincipals(Set<Principal> principals)
    {
        final Set<com.ralnoro.hls.security.user.UserDescriptor> rval = new HashSet<com.ralnoro.hls.security.user.UserDescriptor>(0);
        // Unlike the other set converters, this one does not accept a null set, because the loop
        // dereferences it directly.
        for (Principal p : principals)
        {
            // Principals that are not UserDescriptors are dropped, and so are null elements, since
            // instanceof is false for null. Matching elements are added as the same instances, not
            // as copies.
            if (p instanceof com.ralnoro.hls.security.user.UserDescriptor)
            {
                rval.add((com.ralnoro.hls.security.user.UserDescriptor) p);
            }
        }

        return rval;
    }
    
    
    /*
     *   List of not allowed characters in a userid
     *   " " (the space character) 
     *   "!" 
     *   "'" (the apostrophe character, also known as the single quotation mark or the right single quotation mark) 
     *   "(" and ")" 
     *   "<" or ">" 
     *   "=" 
     */
    public static boolean isUserIdValid(String userId) {
        // Null throws NullPointerException and an empty id passes. Only the literal space is
        // rejected, not tabs or other whitespace. "jo.smith" is valid; "jo smith" and "a=b" are
        // not.
        return 
        !(
            userId.contains(" ") ||
            userId.contains("!") ||
            userId.contains("'") ||
            userId.contains("(") ||
            userId.contains(")") ||
            userId.contains("<") ||
            userId.contains("=") ||
            userId.contains(">")
        );
    }
    
}
