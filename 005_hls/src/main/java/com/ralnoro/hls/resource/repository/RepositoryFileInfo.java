package com.ralnoro.hls.resource.repository;

import java.io.Serializable;
import java.util.Date;

/**
 * The repository side of a {@link SynchronizationInfo}: the repository file's identifier, path,
 * version, last modified date, size and checkout state.
 */
public class RepositoryFileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String identifier;
    private final String path;
    private final String version;
    private final Date lastModifiedDate;
    private final long size;
    private final boolean checkedOut;
    private final String checkedOutBy;

    public RepositoryFileInfo(String identifier, String path, String version, Date lastModifiedDate, long size,
            boolean checkedOut, String checkedOutBy) {
        this.identifier = identifier;
        this.path = path;
        this.version = version;
        this.lastModifiedDate = lastModifiedDate;
        this.size = size;
        this.checkedOut = checkedOut;
        this.checkedOutBy = checkedOutBy;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public long getSize() {
        return size;
    }

    public boolean isCheckedOut() {
        return checkedOut;
    }

    /**
     * The user id of the user who has the file checked out, or null.
     */
    public String getCheckedOutBy() {
        return checkedOutBy;
    }
}
