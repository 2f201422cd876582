package com.ralnoro.hls.resource.repository;

import com.ralnoro.hls.client.ActionStatus;

import java.util.List;
import java.util.Set;

/**
 * Operations on many repository files at once: checkout and checkin of a list of paths, and
 * transfer of ZIP archives in both directions. Each call reports its outcome per path through an
 * ActionStatus.
 */
public interface BatchRepositoryResourceService {

    /**
     * Checks out the given repository files to the current user's workspace.
     *
     * @param paths Repository paths of the files.
     * @return ActionStatus with information about the status of the operation
     */
    ActionStatus checkout(List<String> paths);

    /**
     * Checks in the given files from the current user's workspace.
     *
     * @param paths Repository paths of the files.
     * @param checkinSpec How the new versions are labeled, and the checkin comment.
     * @return ActionStatus with information about the status of the operation
     */
    ActionStatus checkin(List<String> paths, ResourceCheckinSpecification checkinSpec);

    /**
     * Uploads a local ZIP file and unpacks its contents into the given repository folder.
     *
     * @param parentPath Repository path of the folder the contents are unpacked into.
     * @param localZipFilePath Path to the ZIP file on the local machine.
     * @param enableVersioningOnAllNewFiles <b>true</b> if the new files are created versioned.
     * @param checkinSpec How new versions of existing versioned files are labeled.
     * @param createParentFolders <b>true</b> if missing parent folders are created.
     * @return ActionStatus with information about the status of the operation
     */
    ActionStatus uploadAndExpand(String parentPath, String localZipFilePath, boolean enableVersioningOnAllNewFiles,
                                 ResourceCheckinSpecification checkinSpec, boolean createParentFolders);

    /**
     * Downloads the contents of the given repository paths as one local ZIP file.
     *
     * @param paths Repository paths to download.
     * @param localFilePath The path of the ZIP file, including the file name.
     * @param overwrite <b>true</b> if an existing local file should be overwritten.
     * @return ActionStatus with information about the status of the operation
     */
    ActionStatus downloadAsZip(Set<String> paths, String localFilePath, boolean overwrite);
}
