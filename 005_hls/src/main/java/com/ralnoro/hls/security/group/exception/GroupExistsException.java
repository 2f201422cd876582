/*
 * GroupException that records the clashing group name and, when given, the GroupContext the name
 * clashed in. Both values are fixed at construction and exposed through getters.
 */
package com.ralnoro.hls.security.group.exception;

import com.ralnoro.hls.security.group.GroupContext;

public class GroupExistsException extends GroupException {

    private static final long serialVersionUID = 1L;

    private final GroupContext groupContext;
    private final String name;

    public GroupExistsException(GroupContext groupContext, String name, String message) {
        super(message);
        this.groupContext = groupContext;
        this.name = name;
    }

    /**
     * The two-argument form leaves groupContext null, so getGroupContext can return null.
     */
    public GroupExistsException(String name, String message) {
        super(message);
        groupContext = null;
        this.name = name;
    }

    public GroupContext getGroupContext() {
        return groupContext;
    }

    public String getName() {
        return name;
    }

}
