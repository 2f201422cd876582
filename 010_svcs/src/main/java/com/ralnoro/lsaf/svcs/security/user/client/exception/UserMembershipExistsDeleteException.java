/*
 * Delete failure that carries the memberships which block removing a user. A caller that catches
 * it can read those memberships through the getter, next to the user id and message held by
 * UserDeleteException.
 */
package com.ralnoro.lsaf.svcs.security.user.client.exception;

import com.ralnoro.lsaf.svcs.security.membership.client.MembershipDescriptor;

import java.util.Set;

/**
 * Thrown whenever a user being deleted has one or more memberships.
 * 
 */
public class UserMembershipExistsDeleteException extends UserDeleteException {

  private static final long serialVersionUID = 1L;

  /**
   * Holds the set reference exactly as the constructor received it, with no copy made and no null
   * check.
   */
  private final Set<MembershipDescriptor> membershipDescriptors;

  public UserMembershipExistsDeleteException(String userId, Set<MembershipDescriptor> membershipDescriptors, String message) {
    super(userId, message);
    this.membershipDescriptors = membershipDescriptors;
  }

  public UserMembershipExistsDeleteException(final String userId, Set<MembershipDescriptor> membershipDescriptors, String message, Throwable cause) {
    super(userId, message, cause);
    this.membershipDescriptors = membershipDescriptors;
  }

  public Set<MembershipDescriptor> getMembershipDescriptors() {
    return membershipDescriptors;
  }

}
