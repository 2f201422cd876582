package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.security.user.client.exception.UserImportException;

import java.util.Set;

/**
 * importUsers returns a Set, so the result order need not match the input. Any failure surfaces as
 * UserImportException.
 */
public interface UserImportService {
	/**
	 * Imports a user.
	 *
	 * @param importDefinition the import definition
	 * @return Setup user object
	 * @throws UserImportException if the import fails
	 */
	User importUser(UserImportBean importDefinition) throws UserImportException;

	/**
	 * Imports users.
	 *
	 * @param importSet Definition of the new users
	 * @return Set of imported users.
	 * @throws UserImportException if the import fails
	 */
	Set<User> importUsers(Set<UserImportBean> importSet) throws UserImportException;
}
