package com.ralnoro.hls.resource.repository;

import java.io.Serializable;
import java.util.Date;

/**
 * The file as it was at the last synchronization between repository and workspace: path,
 * version, date of the synchronization, last modified date and size.
 */
public class SynchronizationFileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;
    private final String version;
    private final Date synchronizationDate;
    private final Date lastModifiedDate;
    private final long size;

    public SynchronizationFileInfo(String path, String version, Date synchronizationDate, Date lastModifiedDate,
            long size) {
        this.path = path;
        this.version = version;
        this.synchronizationDate = synchronizationDate;
        this.lastModifiedDate = lastModifiedDate;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    public Date getSynchronizationDate() {
        return synchronizationDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public long getSize() {
        return size;
    }
}
