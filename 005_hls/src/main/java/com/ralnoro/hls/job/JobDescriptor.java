package com.ralnoro.hls.job;

import java.io.Serializable;

/**
 * Identifies a job file: its path, its version and whether it is in the workspace or the repository.
 */
public class JobDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The tree that holds the job file.
     */
    public enum Tree {
        WORKSPACE, REPOSITORY
    }

    private final String path;
    /**
     * Null for a workspace job, or for the latest version of a repository job.
     */
    private final String version;
    private Tree tree;

    /**
     * The tree stays null until setTree is called.
     */
    public JobDescriptor(String path, String version) {
        this.path = path;
        this.version = version;
    }

    public JobDescriptor(String path, String version, Tree tree) {
        this(path, version);
        this.tree = tree;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    public Tree getTree() {
        return tree;
    }

    public void setTree(Tree tree) {
        this.tree = tree;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path=" + path + ", version=" + version + ", tree=" + tree + "]";
    }
}
