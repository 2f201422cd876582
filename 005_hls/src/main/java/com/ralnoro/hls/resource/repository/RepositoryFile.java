package com.ralnoro.hls.resource.repository;

import com.ralnoro.hls.common.Attribute;

import java.util.Date;
import java.util.List;

/**
 * Represents a file resource.
 * 
 *
 */
public class RepositoryFile extends RepositoryResource {

    private static final long serialVersionUID = 1L;
    
    private final long size;
    private final boolean checkedOut;
    private final boolean versioned;
    private final String version;
    private final boolean locked;

    /**
     * The three booleans are positional (checked out, versioned, locked), with the version label
     * between the last two. Swapping any of them still compiles.
     */
    public RepositoryFile( String identifier, 
                           String objectType, 
                           String path, 
                           long size, 
                           boolean isCheckedOut, 
                           boolean isVersioned,
                           String versionLabel,
                           boolean isLocked,
                           Date lastModified,
                           List<Attribute> attributes ) { 
        
        // Identifier, type, path, modification date and attributes are held by RepositoryResource;
        // only file-specific state is kept here.
        super( identifier, objectType, path, lastModified, attributes );

        this.size = size;
        this.checkedOut = isCheckedOut;
        this.versioned = isVersioned;
        // Stored as version but read through getVersionLabel.
        this.version = versionLabel;
        this.locked = isLocked;
    }

    /**
     * Gets the file size.
     *
     * @return the file size.
     */
    public long getSize() {
        return size;
    }

    /**
     * Indicates whether this file version is checked out.
     *
     * @return true, if this file version is checked out. Otherwise, false.
     */
    public boolean isCheckedOut() {
        return checkedOut;
    }

    /**
     * Indicates whether this file is versioned.
     *
     * @return true, if this file is versioned. Otherwise, false.
     */
    public boolean isVersioned() {
        return versioned;
    }

    /**
     * Indicates whether this file is locked.
     *
     * @return true, if this file version is locked. Otherwise, false.
     */
    public boolean isLocked() {
        return locked;
    }
    
    /**
     * Gets the version label.
     *
     * @return the version label.
     */
    public String getVersionLabel() {
        return version;
    }

}
