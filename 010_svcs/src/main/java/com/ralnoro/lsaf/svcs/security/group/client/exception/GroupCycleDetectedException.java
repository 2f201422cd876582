/*
 * Runtime exception raised with a message and the descriptor of the group at which a membership
 * cycle was detected. The descriptor is fixed at construction and read back through
 * getProblemGroup.
 */
package com.ralnoro.lsaf.svcs.security.group.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;
import com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor;

public class GroupCycleDetectedException extends AbstractRuntimeException {
    private static final long serialVersionUID = 1585026474156290004L;
    /**
     * Stored as passed in, with no null check.
     */
    private final GroupDescriptor problemGroup;
    
    public GroupCycleDetectedException(GroupDescriptor problem, String defaultMessage) {
        super(defaultMessage);
        problemGroup = problem;
    }

    public GroupDescriptor getProblemGroup() {
        return problemGroup;
    }
}
