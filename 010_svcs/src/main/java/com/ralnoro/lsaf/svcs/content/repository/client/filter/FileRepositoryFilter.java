/*
 * Accepts only nodes that are RepositoryFile instances or subtypes; Filters.FILES_ONLY shares one
 * instance.
 */
package com.ralnoro.lsaf.svcs.content.repository.client.filter;

import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryFile;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryFilter;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryNode;

public class FileRepositoryFilter implements RepositoryFilter {
    @Override
    public boolean accept(RepositoryNode node) {
        // A null node is rejected, since instanceof yields false for null.
        return node instanceof RepositoryFile;
    }
}
