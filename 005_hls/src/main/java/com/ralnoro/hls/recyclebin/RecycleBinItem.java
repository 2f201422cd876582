package com.ralnoro.hls.recyclebin;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * The class that represents a recycle bin item. This item is a deleted resource in a recycle bin.
 *
 */
public class RecycleBinItem implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The fields are final, but both Date fields hold the instances passed in and are returned as
     * they are. Changing a returned Date changes this item.
     */
    private final String identifier;
    private final String objectType;
    private final String path;
    private final String deletedBy;
    private final Date deletedDate;
    /**
     * Size in bytes as given by the caller; no range is checked.
     */
    private final long size;
    private final Date lastModified;
    private final String lastModifiedBy;

    /**
     * Instantiates a new recycle bin item.
     *
     * @param identifier The resource identifier.
     * @param objectType the object type of the resource.
     * @param path the resource path.
     * @param deletedBy the user that performed the delete operation.
     * @param deletedDate the date the delete operation was performed.
     * @param size the size in bytes.
     * @param lastModifiedBy the user that last modified the resource.
     * @param lastModified the date the resource was last modified.
     */
    public RecycleBinItem( String identifier, String objectType, String path, String deletedBy, Date deletedDate, long size, String lastModifiedBy, Date lastModified ) {
        this.identifier = identifier;
        this.objectType = objectType;
        this.path = path;
        this.deletedBy = deletedBy;
        this.deletedDate = deletedDate;
        this.size = size;
        this.lastModifiedBy = lastModifiedBy;
        this.lastModified = lastModified;
    }

    /**
     * Gets the identifier of the resource.
     *
     * @return the identifier of the resource.
     */
    public String getIdentifier() {
        return identifier;
    }
    
    /**
     * Gets the path of the resource.
     *
     * @return the path of the resource.
     */
    public String getPath() {
        return path;
    }

    /**
     * Gets the user that performed the delete operation.
     *
     * @return the user that performed the delete operation.
     */
    public String getDeletedBy() {
        return deletedBy;
    }

    /**
     * Gets the date the delete operation was performed.
     *
     * @return the date the delete operation was performed.
     */
    public Date getDeletedDate() {
        return deletedDate;
    }
    
    /**
     * Gets the object type.
     *
     * @return the object type
     */
    public String getObjectType() {
        return objectType;
    }
    
    /**
     * Gets the last modified date.
     *
     * @return the last modified date
     */
    public Date getLastModified() {
        return lastModified;
    }
    
    /**
     * Gets the last modified by user.
     *
     * @return the last modified by user
     */
    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    /**
     * Gets the resource size.
     *
     * @return the resource size
     */
    public long getSize() {
        return size;
    }
    
    /**
     * Starts with Object's class name and hash code, then adds only the path. All other fields are
     * left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        
        sb.append( super.toString() );
        sb.append( "\npath: " + path );

        return sb.toString();
    }
    
}
