package com.ralnoro.lsaf.svcs.content.trashcan.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractAttributable;

/**
 * The Trashcan is a special attributable object that represents the root of the trashcan feature.
 *
 */
public class Trashcan extends AbstractAttributable { 
    private static final long serialVersionUID = 1L;
    
    /**
     * Object type identifier
     **/
    public static final String OBJECT_TYPE = "sas:trashcan";

    /** Constructor */
    public Trashcan() {
        // Every instance gets OBJECT_TYPE, so callers cannot choose the object type.
        super(OBJECT_TYPE);
    }
    
}
