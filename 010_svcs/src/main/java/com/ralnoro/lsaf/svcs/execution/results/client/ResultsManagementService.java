package com.ralnoro.lsaf.svcs.execution.results.client;

import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationEntry;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceContainer;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.execution.job.client.Job;
import com.ralnoro.lsaf.svcs.execution.job.client.JobSubmission;
import com.ralnoro.lsaf.svcs.execution.job.client.Manifest;
import com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue;
import com.ralnoro.lsaf.svcs.execution.submission.client.SubmissionDescriptor;

import java.io.IOException;
import java.util.List;

/**
 * Job Results Data and Results Manifest Management Service
 * 
 */
public interface ResultsManagementService {

    /**
     * Used by interactive publishing subsystem to retrieve contents of a result package
     * 
     * @param submissionDescriptor the submission descriptor for this client result
     * 
     * @return the result package containing interactive results
     */
    public ResultPackage getResultPackage(SubmissionDescriptor submissionDescriptor);

    /**
     * Used by interactive publishing subsystem to set contents of a result package
     * 
     * @param resultPackage the result package
     */
    public void setResultPackage(ResultPackage resultPackage);

    /**
     * Returns a list of descriptors to the output objects created by the execution.
     * The objects are typically within a library rooted in the original submission workspace.
     * The descriptor objects may contain metadata independent of the object itself.
     * 
     * Retrieves descriptor objects that point to outputs recorded in the manifest object for the execution job
     * associated with this descriptor.
     * 
     * @param resultDescriptor
     * @return list of WorkspaceFile objects representing the SAS outputs in a result set of interest.
     * @throws IOException
     * @throws WorkspaceItemNotFoundException
     *             - if the synchronization area is missing.
     */
    public List<InteractiveResultFile> getOutputs(SubmissionDescriptor resultDescriptor)
            throws WorkspaceItemNotFoundException, IOException;

    /**
     * Retrieves descriptor objects that point to Stored Process input parameters file recorded in the manifest object
     * for the execution job associated with this descriptor.
     * 
     * @param resultDescriptor
     * @return list of WorkspaceFile objects representing the SAS inputs in a result set of interest.
     * @throws WorkspaceItemNotFoundException
     *             - if the synchronization area is missing.
     * @throws IOException
     */
    public List<InteractiveResultFile> getInputs(SubmissionDescriptor resultDescriptor)
            throws WorkspaceItemNotFoundException, IOException;

    /**
     * Gets a manifest by resource Uri.
     * 
     * @return the manifest that matches the resource Uri.
     * 
     */
    public Manifest getManifestByResourceUri(String resourceUri) throws ObjectNotFoundException, ManifestFormatException;

    /**
     * Gets a manifest by job submission.
     * 
     * @return the manifest that matches the job submission.
     * 
     */
    public Manifest getManifestForJobSubmission(JobSubmission jobSubmission) throws ObjectNotFoundException,
            ManifestFormatException;

    /**
     * Creates a manifest for the job resource given a workspace, job, and job submission values.
     * 
     * @return the manifest that matches the job, job submission, and SYNC (from a workspace) values.
     */
    public Manifest createManifest(WorkspaceContainer workspace, String resourceUri, JobSubmission jobSubmission,
            Job job, List<ParameterValue> parameterValues, List<SynchronizationEntry> syncEntries)
            throws WorkspaceItemNotFoundException, IOException;

    /**
     * Saves a manifest for the job resource given a workspace. This is a workspace specific file.
     * 
     * @return a manifest object reloaded from disk (workspace sync file)
     */
    public Manifest saveManifest(Manifest manifest, WorkspaceFile manifestWorkspaceFile)
            throws ObjectNotFoundException;

}
