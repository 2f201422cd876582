/*
 * Validates batch requests and hands them on: checkout and checkin go to an injected
 * BatchRepositoryResourceService, while upload-and-expand and zip download go to the repository
 * methods of the injected FileResourceService. Each method checks only its path arguments before
 * delegating, so a null or empty path collection, or a blank parent, local or target path, fails
 * with IllegalArgumentException from Spring's Assert before any delegate is called. The delegate's
 * ActionStatus is returned unchanged. Both delegates are null until their @Required setters run,
 * so the object must be wired before any interface method is called.
 */
package com.ralnoro.hls.resource.repository.impl;

import com.ralnoro.hls.client.ActionStatus;
import com.ralnoro.hls.resource.impl.FileResourceService;
import com.ralnoro.hls.resource.repository.BatchRepositoryResourceService;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

public class ClientBatchRepositoryResourceServiceImpl implements BatchRepositoryResourceService
{
    // dependencies
    private BatchRepositoryResourceService batchRepositoryResourceService = null;
    /**
     * Handles the upload and download methods; the batch service above handles only checkout and
     * checkin.
     */
    private FileResourceService fileResourceService = null;

    // CSOFF: ----------------------------------------------------------------
    // DESIGN: dependency injection methods
    // ------------------------------------------------------------------------

    /**
     * Required: sets batchRepositoryResourceService.
     * @param batchRepositoryResourceService The value to set.
     */
    @Required
    public void setBatchRepositoryResourceService(BatchRepositoryResourceService batchRepositoryResourceService)
    {
        this.batchRepositoryResourceService = batchRepositoryResourceService;
    }

    /**
     * Required: fileResourceService.
     * @param fileResourceService The value to set.
     */
    @Required
    public void setFileResourceService(FileResourceService fileResourceService)
    {
        this.fileResourceService = fileResourceService;
    }

    // CSON: ----------------------------------------------------------------


    // ------------------------------------------------------------------------
    // IMPLEMENT INTERFACE METHODS
    // ------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionStatus checkout(List<String> paths)
    {
        // Spring's Assert.notEmpty rejects both a null list and an empty one.
        Assert.notEmpty(paths, "Paths are required.");

        return batchRepositoryResourceService.checkout(paths);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionStatus checkin(List<String> paths, ResourceCheckinSpecification checkinSpec)
    {
        // Only the paths are checked; checkinSpec is forwarded as given, null included.
        Assert.notEmpty(paths, "Paths are required.");

        return batchRepositoryResourceService.checkin(paths, checkinSpec);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionStatus uploadAndExpand(String parentPath, String localFilePath, boolean enableVersioningOnAllNewFiles,
                                        ResourceCheckinSpecification checkinSpec, boolean createParentFolders)
    {
        // hasText also rejects whitespace-only strings such as "   ", not just null and "".
        Assert.hasText(parentPath, "Parent path is required.");
        Assert.hasText(localFilePath, "Local file path is required.");

        return fileResourceService.uploadAndExpandInRepository(
            parentPath, localFilePath, enableVersioningOnAllNewFiles, checkinSpec, createParentFolders);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionStatus downloadAsZip(Set<String> paths, String localFilePath, boolean overwrite)
    {
        Assert.notEmpty(paths, "Paths are required.");
        Assert.hasText(localFilePath, "Local file path is required.");

        // Paths arrive as a Set, so no path can be listed twice in one zip request.
        return fileResourceService.downloadAsZipFromRepository(paths, localFilePath, overwrite);
    }
}
