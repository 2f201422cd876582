/*
 * Adds no fields or behavior to RepositoryContainer: every constructor argument, the object type
 * included, goes unchanged to the superclass, so the caller, not this class, supplies the folder's
 * object type.
 */
package com.ralnoro.hls.resource.repository;

import com.ralnoro.hls.common.Attribute;

import java.util.Date;
import java.util.List;

/**
 * Represents a folder of the repository.
 * 
 */
public class RepositoryFolder extends RepositoryContainer {

    private static final long serialVersionUID = 1L;

    public RepositoryFolder( String identifier,
                             String objectType,
                             String path,
                             Date lastModifiedDate,
                             List<Attribute> attributes ) {
        super( identifier, objectType, path, lastModifiedDate, attributes );
    }
}
