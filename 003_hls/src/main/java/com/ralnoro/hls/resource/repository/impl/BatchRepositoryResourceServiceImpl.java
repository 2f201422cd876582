/*
 * Validates the arguments of batch repository operations and then forwards each call unchanged to
 * one of two injected collaborators. Checkout and checkin go to the server batch repository
 * service. Upload-and-expand and zip download go to the file resource service. The delegate's
 * ActionStatus is returned as is. Both collaborators must be set through the required setters
 * before any operation is called.
 */
package com.ralnoro.hls.resource.repository.impl;

import com.ralnoro.hls.client.ActionStatus;
import com.ralnoro.hls.commons.resource.repository.ServerBatchRepositoryResourceService;
import com.ralnoro.hls.resource.impl.FileResourceService;
import com.ralnoro.hls.resource.repository.BatchRepositoryResourceService;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

/**
 * Streamlined implementation of batch resource service that delegates methods
 * directly to the batch and file resource services without extra type
 * conversion business logic, except that the arguments are validated.
 */
public class BatchRepositoryResourceServiceImpl
        implements BatchRepositoryResourceService {

    /**
     * Stays null until the setter runs, so checkout or checkin called before injection ends in a
     * NullPointerException.
     */
    ServerBatchRepositoryResourceService batchResourceService = null;

    FileResourceService fileResourceService = null;

    @Required
    public void setServerBatchRepositoryResourceService(
            ServerBatchRepositoryResourceService serverBatchRepositoryResourceService) {
        this.batchResourceService = serverBatchRepositoryResourceService;
    }

    @Required
    public void setFileResourceService(FileResourceService frs) {
        this.fileResourceService = frs;
    }

    @Override
    public ActionStatus checkout(List<String> paths) {
        // Assert.notEmpty throws IllegalArgumentException for a null or empty list, so the batch
        // service never receives an empty batch.
        Assert.notEmpty(paths, "Paths are required.");

        return this.batchResourceService.checkout(paths);
    }

    @Override
    public ActionStatus checkin(List<String> paths,
            ResourceCheckinSpecification checkinSpec) {
        Assert.notEmpty(paths, "Paths are required.");

        return this.batchResourceService.checkin(paths, checkinSpec);
    }

    @Override
    public ActionStatus uploadAndExpand(String parentPath, String localFilePath,
            boolean enableVersioningOnAllNewFiles,
            ResourceCheckinSpecification checkinSpec, boolean createParentFolders) {
        // hasText rejects null, empty and whitespace-only strings; for example, a parent path of "
        // " fails before any upload is attempted.
        Assert.hasText(parentPath, "Parent path is required.");
        Assert.hasText(localFilePath, "Local file path is required.");

        return this.fileResourceService.uploadAndExpandInRepository(parentPath,
                localFilePath, enableVersioningOnAllNewFiles, checkinSpec,
                createParentFolders);
    }

    @Override
    public ActionStatus downloadAsZip(Set<String> paths, String localFilePath,
            boolean overwrite) {
        // The paths arrive as a Set, so any duplicate paths have already collapsed to a single
        // entry before the zip is built.
        Assert.notEmpty(paths, "Paths are required.");
        Assert.hasText(localFilePath, "Local file path is required.");

        return this.fileResourceService.downloadAsZipFromRepository(paths,
                localFilePath, overwrite);
    }

}
