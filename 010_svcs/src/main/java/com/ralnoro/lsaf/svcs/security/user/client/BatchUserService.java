package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

import java.util.List;

/**
 * Batch counterpart of UserService. Every method reports results through one ActionStatus and
 * declares no checked exceptions.
 */
public interface BatchUserService {
	/* ****************************************************************************************************************************
	 * public API
	 **************************************************************************************************************************** */

	/**
	 * Deletes all users contained in userIdSet.
	 *
	 * @param userIdSet List of userIds
	 * @return ActionStatus of the processed users
	 */
	ActionStatus deleteUsers(List<String> userIdSet);

	/**
	 * Locks all users contained in userIdSet.
	 *
	 * @param userIdSet List of userIds
	 * @return ActionStatus of the processed users
	 */
	ActionStatus lockUsers(List<String> userIdSet);

	/**
	 * Unlocks all users contained in userIdSet.
	 *
	 * @param userIdSet List of userIds
	 * @return ActionStatus of the processed users
	 */
	ActionStatus unlockUsers(List<String> userIdSet);

	/**
	 * Takes User objects, unlike the other methods here, which take userIds.
	 */
	ActionStatus createUsers(List<User> userList);
}
