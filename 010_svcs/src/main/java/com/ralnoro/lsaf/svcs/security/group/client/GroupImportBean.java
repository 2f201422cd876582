/*
 * Mutable, serializable holder for one group's import data with no logic of its own; callers fill
 * it through the setters or by adding ids straight into the set that getMemberIds returns.
 */
package com.ralnoro.lsaf.svcs.security.group.client;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Definition of one group to import: its context, name, description and the principal ids of its
 * members.
 * @see GroupImportService#importGroup
 */
public class GroupImportBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private ObjectIdentity context;
    private String name;
    private String description;
    /**
     * Starts as an empty HashSet, so a new bean has no members rather than a null set, and a
     * member id added twice is stored once.
     */
    private Set<String> memberIds = new HashSet<String>();

    public GroupImportBean() {
    }

    public ObjectIdentity getContext() {
        return context;
    }

    public void setContext(ObjectIdentity context) {
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Set<String> getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(Set<String> memberIds) {
        this.memberIds = memberIds;
    }
}
