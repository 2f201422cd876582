package com.ralnoro.lsaf.svcs.content.repository.client.filter;

import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryFilter;

/**
 * Holds shared filter instances; each filter keeps no state, so one instance serves every caller.
 */
public abstract class Filters {
    /** No filtering - all children are returned */
    public static final RepositoryFilter ALL = new AllRepositoryFilter();
    
    /** Only files are returned */
    public static final RepositoryFilter FILES_ONLY = new FileRepositoryFilter();
    
    /** Only containers are returned */
    public static final RepositoryFilter CONTAINER_ONLY = new ContainerRepositoryFilter();
    
}
