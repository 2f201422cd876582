package com.ralnoro.hls.resource.repository;

import java.io.Serializable;
import java.util.Date;

/**
 * The workspace side of a {@link SynchronizationInfo}: the workspace file's path, last modified
 * date and size.
 */
public class WorkspaceFileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;
    private final Date lastModifiedDate;
    private final long size;

    public WorkspaceFileInfo(String path, Date lastModifiedDate, long size) {
        this.path = path;
        this.lastModifiedDate = lastModifiedDate;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public long getSize() {
        return size;
    }
}
