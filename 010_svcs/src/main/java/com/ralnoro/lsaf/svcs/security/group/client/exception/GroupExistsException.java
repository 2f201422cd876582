/*
 * Group exception carrying the context and name of a group that clashes with an existing one, plus
 * a message passed to the GroupException base. Both values are set once and exposed read-only.
 */
package com.ralnoro.lsaf.svcs.security.group.client.exception;

import com.ralnoro.lsaf.svcs.security.group.client.GroupContext;

public class GroupExistsException extends GroupException {

    private static final long serialVersionUID = 1L;
    private final GroupContext context;
    private final String name;

    public GroupExistsException(GroupContext context, String name, String defaultMessage) {
        super(defaultMessage);
        this.context = context;
        this.name = name;
    }

    public GroupContext getContext() {
        return context;
    }

    public String getName() {
        return name;
    }
}
