package com.ralnoro.lsaf.svcs.content.depot.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains a {@link DepotNode} and a list of child paths.  When moving depot nodes in
 * {@link DepotService} methods, this class provides information about the newly generated depot node
 * and any child paths that were generated as a result.
 * 
 */
public class DepotMoveResults implements Serializable {
	
    private static final long serialVersionUID = 1L;

    private DepotNode depotNode;
    /**
     * Starts empty, so a move with no affected objects reports an empty list rather than null.
     * setChildPaths can still store null.
     */
    private List<String> childPaths = new ArrayList<String>();
    
    /**
     * Default constructor.
     */
    public DepotMoveResults() {
    }

    /**
     * Constructs a DepotMoveResults based on a DepotNode. 
     * 
     * @param depotNode the moved depot node.
     */
    public DepotMoveResults(DepotNode depotNode) {
        this.depotNode = depotNode;
    }

    public DepotNode getDepotNode() {
        return depotNode;
    }

    public void setDepotNode(DepotNode depotNode) {
        this.depotNode = depotNode;
    }

    /**
     * Gets a list of absolute depot paths that were triggered by a move.
     * 
     * @return list of absolute depot paths.
     */
    public List<String> getChildPaths() {
        // Returns the stored list itself, so changes made through it update this result.
        return childPaths;
    }

    /**
     * Sets a list of absolute depot paths that were triggered by a move.
     * 
     * @param childPaths list of absolute depot paths.
     */
    public void setChildPaths(List<String> childPaths) {
        this.childPaths = childPaths;
    }
}
