package com.ralnoro.lsaf.svcs.content.depot.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains a {@link DepotNode} and lists of new file and container paths.  When copying depot nodes in
 * {@link DepotService} methods, this class provides information about the newly generated depot nodes.
 * 
 */
public class DepotCopyResults implements Serializable {
	
    private static final long serialVersionUID = 1L;
    
    private DepotNode depotNode;
    /**
     * Both path lists start empty, so a copy that created nothing reports empty lists rather than
     * null. The setters can still store null.
     */
    private List<String> newDepotContainerPaths = new ArrayList<String>();
    private List<String> newDepotFilePaths = new ArrayList<String>();
    
    /**
     * Default constructor.
     */
    public DepotCopyResults() {
    }

    /**
     * Constructs a DepotCopyResults based on a DepotNode.
     * 
     * @param depotNode the copied depot node.
     */
    public DepotCopyResults(DepotNode depotNode) {
        // The path lists stay empty here and are filled later through the getters or setters.
        this.depotNode = depotNode;
    }

    public DepotNode getDepotNode() {
        return depotNode;
    }

    public void setDepotNode(DepotNode depotNode) {
        this.depotNode = depotNode;
    }

    /**
     * Gets a list of absolute depot container paths that were created.
     * 
     * @return list of depot container paths.
     */
    public List<String> getNewDepotContainerPaths() {
        // Returns the stored list itself, so adding to it changes this result.
        return newDepotContainerPaths;
    }

    /**
     * Sets a list of absolute depot container paths that were created.
     * 
     * @param newDepotContainerPaths list of depot container paths.
     */
    public void setNewDepotContainerPaths(List<String> newDepotContainerPaths) {
        // Keeps the caller's list rather than a copy, so later changes to that list show through
        // this object.
        this.newDepotContainerPaths = newDepotContainerPaths;
    }

    /**
     * Gets a list of absolute depot file paths that were created.
     * 
     * @return list of deport file paths.
     */
    public List<String> getNewDepotFilePaths() {
        return newDepotFilePaths;
    }

    /**
     * Sets a list of absolute depot file paths that were created.
     * 
     * @param newDepotFilePaths list of deport file paths.
     */
    public void setNewDepotFilePaths(List<String> newDepotFilePaths) {
        this.newDepotFilePaths = newDepotFilePaths;
    }
}
