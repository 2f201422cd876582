package com.ralnoro.hls.resource;

import java.io.Serializable;

/**
 * Names a repository resource by path and version, used for the tasks, inputs and outputs of a
 * job. A null or empty version means the latest version; for a container, includeSubFolders
 * tells whether its sub folders are part of it. Equal when path, version, type and
 * includeSubFolders are.
 */
public class ResourceSpecification implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Whether the specification names a file or a container.
     */
    public enum ResourceType {
        FILE, CONTAINER
    }

    private String path;
    private final String version;
    private ResourceType type;
    private final boolean includeSubFolders;

    /**
     * The type is left null (not known).
     */
    public ResourceSpecification(String path, String version, boolean includeSubFolders) {
        this(path, version, null, includeSubFolders);
    }

    public ResourceSpecification(String path, String version, ResourceType type, boolean includeSubFolders) {
        this.path = path;
        this.version = version;
        this.type = type;
        this.includeSubFolders = includeSubFolders;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVersion() {
        return version;
    }

    public ResourceType getType() {
        return type;
    }

    public void setType(ResourceType type) {
        this.type = type;
    }

    public boolean isIncludeSubFolders() {
        return includeSubFolders;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((path == null) ? 0 : path.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        result = prime * result + (includeSubFolders ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceSpecification)) {
            return false;
        }
        ResourceSpecification other = (ResourceSpecification) obj;
        return (path == null ? other.path == null : path.equals(other.path))
                && (version == null ? other.version == null : version.equals(other.version))
                && type == other.type
                && includeSubFolders == other.includeSubFolders;
    }

    @Override
    public String toString() {
        return "ResourceSpecification[path=" + path + ", version=" + version + ", type=" + type
                + ", includeSubFolders=" + includeSubFolders + "]";
    }
}
