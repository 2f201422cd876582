/*
 * Validates arguments for job operations in the workspace and repository, then hands each call to
 * the ServerJobService set through setServerJobService; that delegate must be injected before any
 * job method is used. Each job method checks its required inputs first and then makes one call to
 * the server service, passing back its result. Creating a job in both workspace and repository
 * also normalises both file checkin specifications through validateAndSetDefaults. The
 * run-as-owner accessors accept only jobs whose tree is REPOSITORY.
 */
package com.ralnoro.hls.job.impl;

import com.ralnoro.hls.commons.job.ServerJobService;
import com.ralnoro.hls.commons.utils.AssertionUtils;
import com.ralnoro.hls.job.CreateJobInfo;
import com.ralnoro.hls.job.Job;
import com.ralnoro.hls.job.JobDescriptor;
import com.ralnoro.hls.job.JobParameter;
import com.ralnoro.hls.job.JobService;
import com.ralnoro.hls.job.exception.JobExistsException;
import com.ralnoro.hls.job.exception.JobFormatException;
import com.ralnoro.hls.job.exception.JobNotFoundException;
import com.ralnoro.hls.job.exception.RepositoryJobCreateException;
import com.ralnoro.hls.resource.ResourceSpecification;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.repository.NewFileCheckinSpecification;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.VersionType;
import com.ralnoro.hls.resource.repository.exception.AlreadyCheckedoutException;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of job service
 */
public class JobServiceImpl implements JobService{

   /**
    * Delegate that does all the job storage work. It stays null until setServerJobService runs,
    * and every job method dereferences it, so a call made before injection fails.
    */
   private ServerJobService serverJobService;
   
   /**
    * server job service
    */
   @Required
   public void setServerJobService(ServerJobService serverJobService) {
      this.serverJobService = serverJobService;
   }

   
   /**
    * @see com.ralnoro.hls.job.JobService#getJobInWorkspace(java.lang.String)
    */
   public Job getJobInWorkspace(String path) throws JobNotFoundException,JobFormatException{
      AssertionUtils.assertHasText(path, "Job path is required to get job in workspace");
      return serverJobService.getJobInWorkspace(path);
   }
   
   /**
    * @see com.ralnoro.hls.job.JobService#getJobInRepository(java.lang.String, java.lang.String)
    */
   public Job getJobInRepository(String path, String version) throws JobNotFoundException,JobFormatException {
      AssertionUtils.assertHasText(path, "Job path is required to get job in repository");
      // The version is passed through without a check, so a null or empty value reaches the server
      // service as given.
      return serverJobService.getJobInRepository(path, version);
   }
   
   /**
    * @see com.ralnoro.hls.job.JobService#createJobInWorkspace(java.lang.String, java.lang.String, java.util.List, java.util.Set, boolean)
    */
   public Job createJobInWorkspace(String parentPath, String jobName, List<ResourceSpecification> tasks, Set<JobParameter> parameters, boolean createParents) throws JobExistsException, ResourceNotFoundException{
      // Only the name and parent location must have text. The tasks, parameters and createParents
      // values are not validated here.
      AssertionUtils.assertHasText(jobName, "Job name  is required to create job in workspace, null or empty value specified");
      AssertionUtils.assertHasText(parentPath, "Parent location  is required to create job in workspace, null or empty value specified");
      return serverJobService.createJobInWorkspace(parentPath, jobName, tasks, parameters, createParents);
   }
   
   /**
    * @see com.ralnoro.hls.job.JobService#createJobInWorkspace(com.ralnoro.hls.job.CreateJobInfo)
    */
   public Job createJobInWorkspace(CreateJobInfo jobInfo) throws JobExistsException,ResourceNotFoundException{
      // Shared with createJobInWorkspaceAndRepository, so both creation paths apply the same name,
      // parent and output checks.
      assertValidJobInfo(jobInfo);
      return serverJobService.createJobInWorkspace(jobInfo);
   }
   
 /**
   * @see com.ralnoro.hls.job.JobService#createJobInWorkspaceAndRepository(com.ralnoro.hls.job.CreateJobInfo, com.ralnoro.hls.resource.repository.NewFileCheckinSpecification)
   */
   public Job createJobInWorkspaceAndRepository(CreateJobInfo jobInfo, NewFileCheckinSpecification jobCheckinSpec) throws JobExistsException,ResourceNotFoundException, RepositoryJobCreateException {
      // Must run before the next two lines, because it rejects a null jobInfo before
      // getOutputFileCheckinSpec is called on it.
      assertValidJobInfo(jobInfo);
      // The caller's spec is replaced by a normalised copy, so a null argument becomes a default
      // spec and the caller's own object is only read, never changed.
      jobCheckinSpec = validateAndSetDefaults(jobCheckinSpec);
      // The output file checkin spec is normalised the same way and written back through the
      // setter, so the caller's jobInfo object is modified.
      jobInfo.setOutputFileCheckinSpec(validateAndSetDefaults(jobInfo.getOutputFileCheckinSpec()));
      return serverJobService.createJobInWorkspaceAndRepository(jobInfo, jobCheckinSpec);
   }
   
   /**
    * @see com.ralnoro.hls.job.JobService#updateJobInRepository(com.ralnoro.hls.job.Job, com.ralnoro.hls.resource.repository.ResourceCheckinSpecification)
    */
   public Job updateJobInRepository(Job job, ResourceCheckinSpecification checkinSpec) throws JobNotFoundException, AlreadyCheckedoutException {
      AssertionUtils.assertNotNull(job, "Job is required to update job in the repository, null object specified");
      AssertionUtils.assertHasText(job.getPath(), "Job path is required in an update job request, null or empty value specified");
      // A missing checkin spec is replaced by a freshly constructed one, so the server service
      // never receives null here.
      if(checkinSpec == null){
         checkinSpec = new ResourceCheckinSpecification("");
      }
      return serverJobService.saveJobInRepository(job, checkinSpec);
   }
    
   /**
    * @see com.ralnoro.hls.job.JobService#updateJobInWorkspace(com.ralnoro.hls.job.Job)
    */
   public Job updateJobInWorkspace(Job job) throws JobNotFoundException {
      AssertionUtils.assertNotNull(job, "Job  is required to update job in workspace, null object specified");
      AssertionUtils.assertHasText(job.getPath(), "Job path is required in an update job request, null or empty value specified");
      return serverJobService.saveJobInWorkspace(job);
   }


   /**
    * @see com.ralnoro.hls.job.JobService#jobExistsInWorkspace(java.lang.String)
    */
   public boolean jobExistsInWorkspace(String path){
      AssertionUtils.assertHasText(path, "Job path is required to check if it exists in the user's workspace, null or empty value specified");
      return serverJobService.jobExistsInWorkspace(path);
   }
   
   /**
    * @see com.ralnoro.hls.job.JobService#jobExistsInRepository(java.lang.String)
    */
   public boolean jobExistsInRepository(String path){
      AssertionUtils.assertHasText(path, "Job path is required to check if it exists in the repository, null or empty value specified");
      return serverJobService.jobExistsInRepository(path);
   }
   
   /**
    * @see com.ralnoro.hls.job.JobService#setRunAsOwner(com.ralnoro.hls.job.Job, boolean)
    */
   public void setRunAsOwner(Job job,  boolean value) throws JobNotFoundException{
      AssertionUtils.assertNotNull(job, "Null job parameter not allowed");
      // Run-as-owner applies only to repository jobs. A workspace job, or one whose tree is null,
      // is rejected with IllegalArgumentException before the server is called.
      if(job.getTree() != JobDescriptor.Tree.REPOSITORY){
         throw new IllegalArgumentException("RunAsOwner value can only be set on repository job.");
      }
      serverJobService.setRunAsOwner(job, value);
   }
   
   /**
    * @see com.ralnoro.hls.job.JobService#getRunAsOwner(com.ralnoro.hls.job.Job)
    */
   public boolean getRunAsOwner(Job job) throws JobNotFoundException{
      AssertionUtils.assertNotNull(job, "Null job parameter not allowed");
      // Reading the value is restricted to repository jobs in the same way as setRunAsOwner.
      if(job.getTree() != JobDescriptor.Tree.REPOSITORY){
         throw new IllegalArgumentException("RunAsOwner value can only be set on repository job.");
      }
      return serverJobService.getRunAsOwner(job);
   }
   
   /**
    * A CreateJobInfo must be non-null and have a job name and parent path with text. Every listed
    * output must not be of FILE type, because outputs must be containers. A null outputs list is
    * accepted, and so is an empty one.
    */
   private void assertValidJobInfo(CreateJobInfo jobInfo){
      AssertionUtils.assertNotNull(jobInfo, "Job creation information is required to create job, null or empty value specified");
      AssertionUtils.assertHasText(jobInfo.getJobName(), "Job name is required to create job, null or empty value specified");
      AssertionUtils.assertHasText(jobInfo.getParentPath(), "Job parent path is required to create job, null or empty value specified");
      if(jobInfo.getOutputs() != null){
         for(ResourceSpecification o : jobInfo.getOutputs()){
            if(o.getType() == ResourceSpecification.ResourceType.FILE){
               throw new IllegalArgumentException("Invalid job output specification, container type must be provided for a job output resource.");
            }
         }
      }
   }
   
   /**
    * Builds a new NewFileCheckinSpecification and never returns null. With null input it returns a
    * default-constructed spec; otherwise it copies the versioning flag, custom label and version
    * type, then fills in defaults. For example, versioning enabled with no type yields MAJOR, and
    * enabled with CUSTOM requires a label with text. With versioning off, the type is copied
    * without any check.
    */
   private NewFileCheckinSpecification validateAndSetDefaults(NewFileCheckinSpecification fileCheckinSpec){
      NewFileCheckinSpecification result = new NewFileCheckinSpecification();
      if(fileCheckinSpec != null){
         result.setEnableVersioning(fileCheckinSpec.isEnableVersioning());
         result.setCustomVersionValue(fileCheckinSpec.getCustomVersionValue());
         result.setVersionType(fileCheckinSpec.getVersionType());
         if(fileCheckinSpec.isEnableVersioning()){
            if(fileCheckinSpec.getVersionType() == null){
               result.setVersionType(VersionType.MAJOR);
            }
            else if(fileCheckinSpec.getVersionType() == VersionType.CUSTOM){
               AssertionUtils.assertHasText(fileCheckinSpec.getCustomVersionValue(), "Invalid file checkin specification, custom version label cannot be a null when version type is CUSTOM");
            }
         }
      }
      return result;
   }
   

}
