package com.ralnoro.hls.resource.repository;

import java.io.Serializable;

/**
 * The synchronization state of one path between the repository and the user's workspace: where
 * the file exists, whether the two copies are in sync, and whether it is checked out. Each of the
 * three file infos is null when the file does not exist on that side.
 */
public class SynchronizationInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Where the file exists.
     */
    public enum FileStatus {
        NON_EXISTENT, WORKSPACE_ONLY, REPOSITORY_ONLY, WORKSPACE_AND_REPOSITORY
    }

    /**
     * Whether the workspace copy matches the repository version it was synchronized with.
     */
    public enum SynchronizationStatus {
        NOT_SYNCED, OUT_OF_SYNC, IN_SYNC
    }

    /**
     * Whether the file is checked out to the current user or marked for add.
     */
    public enum CheckoutStatus {
        NOT_CHECKED_OUT, CHECKED_OUT, MARKED_FOR_ADD
    }

    private final String path;
    private final RepositoryFileInfo repositoryFileInfo;
    private final SynchronizationFileInfo synchronizationFileInfo;
    private final WorkspaceFileInfo workspaceFileInfo;
    private final FileStatus fileStatus;
    private final SynchronizationStatus synchronizationStatus;
    private final CheckoutStatus checkoutStatus;

    public SynchronizationInfo(String path, RepositoryFileInfo repositoryFileInfo,
            SynchronizationFileInfo synchronizationFileInfo, WorkspaceFileInfo workspaceFileInfo,
            FileStatus fileStatus, SynchronizationStatus synchronizationStatus, CheckoutStatus checkoutStatus) {
        this.path = path;
        this.repositoryFileInfo = repositoryFileInfo;
        this.synchronizationFileInfo = synchronizationFileInfo;
        this.workspaceFileInfo = workspaceFileInfo;
        this.fileStatus = fileStatus;
        this.synchronizationStatus = synchronizationStatus;
        this.checkoutStatus = checkoutStatus;
    }

    public String getPath() {
        return path;
    }

    public RepositoryFileInfo getRepositoryFileInfo() {
        return repositoryFileInfo;
    }

    public SynchronizationFileInfo getSynchronizationFileInfo() {
        return synchronizationFileInfo;
    }

    public WorkspaceFileInfo getWorkspaceFileInfo() {
        return workspaceFileInfo;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }

    public SynchronizationStatus getSynchronizationStatus() {
        return synchronizationStatus;
    }

    public CheckoutStatus getCheckoutStatus() {
        return checkoutStatus;
    }

    @Override
    public String toString() {
        return "SynchronizationInfo[path=" + path + ", fileStatus=" + fileStatus + ", synchronizationStatus="
                + synchronizationStatus + ", checkoutStatus=" + checkoutStatus + "]";
    }
}
