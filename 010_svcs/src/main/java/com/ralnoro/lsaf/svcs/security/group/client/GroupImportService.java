package com.ralnoro.lsaf.svcs.security.group.client;

import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupImportException;

import java.util.Set;

/**
 * Turns GroupImportBean specifications into groups. Import failures are reported as
 * GroupImportException, including in the bulk call when any single import fails.
 */
public interface GroupImportService {
    
    /**
     * Imports a group based on the specification passed as the
     * parameter.
     * 
     * @param importBean the group import specification
     * @return The imported group.
     */
    Group importGroup(GroupImportBean importBean) throws GroupImportException;
    
    /**
     * Imports groups based on specifications contained in the set.
     * 
     * @param importBeans The set of group import specifications
     * @return The successfully imported groups.
     * @throws GroupImportException if at least one of the group imports
     *         failed
     */
    Set<Group> importGroups(Set<GroupImportBean> importBeans) throws GroupImportException;

}
