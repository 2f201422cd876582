/*
 * Accepts every node, null included, because accept ignores its argument; Filters.ALL holds one
 * shared instance.
 */
package com.ralnoro.lsaf.svcs.content.repository.client.filter;

import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryFilter;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryNode;

public class AllRepositoryFilter implements RepositoryFilter {
    @Override
    public boolean accept(RepositoryNode node) {
        return true;
    }
}
