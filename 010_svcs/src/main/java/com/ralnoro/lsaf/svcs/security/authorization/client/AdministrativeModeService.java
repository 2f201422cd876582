package com.ralnoro.lsaf.svcs.security.authorization.client;

import com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException;
import com.ralnoro.lsaf.svcs.security.authorization.client.exception.AdministrativeModeException;
import com.ralnoro.lsaf.svcs.security.authorization.client.exception.AdministrativeModeUserLimitExceededException;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.util.Set;

/**
 * AdministrativeModeService allows designating specific users that are allowed to enter Administrative Mode.
 * Administrative Mode allows users to ignore permissions for enhanced repository maintenance.
 */
public interface AdministrativeModeService {

    /**
     * Returns maximum users that can be configured for administrative mode.
     *
     * @return Maximum number of users that can be configured for administrative mode.
     */
    int getMaximumAdministrativeModeUsers();

    /**
     * Returns whether current user has been configured for administrative mode.
     *
     * @return Whether current user has been configured for administrative mode.
     */
    boolean isCurrentUserAdministrativeModeUser();

    /**
     * Returns users who have been configured for administrative mode.
     *
     * @return Users who have been configured for administrative mode.
     */
    Set<UserDescriptor> getAdministrativeModeUsers();

    /**
     * Returns users who are eligible for being configured for administrative mode.
     *
     * @return Users who are eligible for being configured for administrative mode.
     */
    Set<UserDescriptor> getPotentialAdministrativeModeUsers();

    /**
     * Sets users that can enter administrative mode.
     *
     * @param administrativeModeUsers Users that can enter administrative mode.
     * @return Administrative mode users.
     * @throws AdministrativeModeUserLimitExceededException If administrative users exceeds the configured maximum number of users.
     */
    Set<UserDescriptor> setAdministrativeModeUsers(Set<UserDescriptor> administrativeModeUsers) throws AdministrativeModeUserLimitExceededException;

    /**
     * Starts administrative mode for current user.
     *
     * @param reason Reason for entering administrative mode.
     * @throws AuthenticationException If authentication fails.
     * @throws com.ralnoro.lsaf.svcs.security.authorization.client.exception.AdministrativeModeException If current user has not been configured for administrative mode.
     */
    void enterAdministrativeMode(String reason) throws AuthenticationException, AdministrativeModeException;

    /**
     * Returns whether current user is in administrative mode.
     *
     * @return Whether current user is in administrative mode.
     */
    boolean isInAdministrativeMode();

    /**
     * Stops administrative mode for current user.
     *
     * @throws com.ralnoro.lsaf.svcs.security.authorization.client.exception.AdministrativeModeException If you were not in administrative mode.
     */
    void exitAdministrativeMode() throws AdministrativeModeException;

}
