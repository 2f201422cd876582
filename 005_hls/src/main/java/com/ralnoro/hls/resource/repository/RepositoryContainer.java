package com.ralnoro.hls.resource.repository;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.security.acl.AclContainerSecurable;

import java.util.Date;
import java.util.List;

/**
 * Represents a container resource of the repository, such as an organization, project or analysis;
 * {@link RepositoryFolder} is the plain folder.
 * 
 */
public class RepositoryContainer extends RepositoryResource implements AclContainerSecurable {

    private static final long serialVersionUID = 1L;

    public RepositoryContainer( String identifier,
                                String objectType,
                                String path,
                                Date lastModifiedDate,
                                List<Attribute> attributes ) {
        super( identifier, objectType, path, lastModifiedDate, attributes );
    }
}
