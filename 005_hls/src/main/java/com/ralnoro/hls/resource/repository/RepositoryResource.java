package com.ralnoro.hls.resource.repository;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.security.acl.AclSecurable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Base class of the resources of the repository: files, folders and the other containers
 * (organizations, projects, analyses). A DTO that reflects the resource when it was read.
 * 
 */
public abstract class RepositoryResource implements AclSecurable, Serializable {

    private static final long serialVersionUID = 1L;

    private final String identifier;
    private final String objectType;
    private final String path;
    private final Date lastModifiedDate;
    private final List<Attribute> attributes;

    /**
     * The object type is the resource's type name, for example "sas:folder" or "sas:file".
     */
    public RepositoryResource( String identifier,
                               String objectType,
                               String path,
                               Date lastModifiedDate,
                               List<Attribute> attributes ) {
        this.identifier = identifier;
        this.objectType = objectType;
        this.path = path;
        this.lastModifiedDate = lastModifiedDate;
        this.attributes = attributes;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getObjectType() {
        return objectType;
    }

    /**
     * Gets the repository path of the resource.
     *
     * @return the path.
     */
    public String getPath() {
        return path;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Returns the list given to the constructor, not a copy; changes made to it are sent back by
     * RepositoryResourceService.updateResource.
     */
    public List<Attribute> getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path=" + path + ", objectType=" + objectType + ", identifier=" + identifier + "]";
    }
}
