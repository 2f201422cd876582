/*
 * Accepts only nodes that are RepositoryContainer instances or subtypes; Filters.CONTAINER_ONLY
 * shares one instance.
 */
package com.ralnoro.lsaf.svcs.content.repository.client.filter;

import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryContainer;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryFilter;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryNode;

public class ContainerRepositoryFilter implements RepositoryFilter {
    @Override
    public boolean accept(RepositoryNode node) {
        // instanceof is false for null, so a null node is rejected.
        return node instanceof RepositoryContainer;
    }
}
