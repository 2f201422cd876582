package com.ralnoro.hls.job;

import com.ralnoro.hls.resource.ResourceSpecification;
import com.ralnoro.hls.resource.repository.NewFileCheckinSpecification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Mutable holder of the settings for a new job. Lists, sets and the checkin spec are stored by
 * reference, so a caller that keeps one it passed in still shares it with this object.
 */
public class CreateJobInfo implements Serializable {

    /**
     * Same number as in Job. Changing it makes previously serialized instances of this class
     * unreadable.
     */
    private static final long serialVersionUID = 8378836682359675565L;
    
    private String description = null;
    private String parentPath;
    private String jobName;
    private boolean createParents;
    /**
     * Tasks keep their order and duplicates. Inputs and outputs merge entries that are equal by
     * ResourceSpecification's equals and hashCode. All three start empty, but a setter can replace
     * them with null.
     */
    private List<ResourceSpecification> tasks = new ArrayList<ResourceSpecification>( 0 );
    private Set<ResourceSpecification> inputs = new HashSet<ResourceSpecification>( 0 );
    private Set<ResourceSpecification> outputs = new HashSet<ResourceSpecification>( 0 );
    private NewFileCheckinSpecification outputFileCheckinSpec = null;
    private String logPath = null;
    private String lstPath = null;
    private String manifestPath = null;
    /**
     * Unlike the other collections this starts null, so check it before iterating.
     */
    private Set<JobParameter> parameters;

    /**
     * Instantiates a new create job information.
     */
    public CreateJobInfo() {
        
    }

    /**
     * Instantiates a new create job information based on the specified job information.
     *
     * @param job the job
     */
    public CreateJobInfo( CreateJobInfo job ) {
        // Shallow copy: the tasks list, the input, output and parameter sets and the checkin spec
        // are shared with job, so a change made through either object shows in both. A null job
        // throws NullPointerException here.
        setDescription( job.getDescription() );
        setParentPath( job.getParentPath() );
        setJobName( job.getJobName() );
        setTasks( job.getTasks() );
        setInputs( job.getInputs() );
        setOutputs( job.getOutputs() );
        setOutputFileCheckinSpec( job.getOutputFileCheckinSpec() );
        setLogPath( job.getLogPath() );
        setLstPath( job.getLstPath() );
        setManifestPath( job.getManifestPath() );
        setParameters( job.getParameters() );
        setCreateParents( job.isCreateParents() );
    }
    
    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * Sets the description.
     *
     * @param description the new description
     */
    public void setDescription( String description ) {
        this.description = description;
    }
    
    /**
     * Gets the parent path.
     *
     * @return the parent path
     */
    public String getParentPath() {
        return parentPath;
    }

    /**
     * Sets the parent path.
     *
     * @param parentPath the new parent path
     */
    public void setParentPath( String parentPath ) {
        this.parentPath = parentPath;
    }

    /**
     * Gets the job name.
     *
     * @return the job name
     */
    public String getJobName() {
        return jobName;
    }

    /**
     * Sets the job name.
     *
     * @param jobName the new job name
     */
    public void setJobName( String jobName ) {
        this.jobName = jobName;
    }

    /**
     * Indicates whether to create any missing parents.
     *
     * @return true, if the missing parents in the path for the job are to be created. false otherwise.
     */
    public boolean isCreateParents() {
        // False unless set.
        return createParents;
    }
    
    /**
     * Sets whether to create any missing parents.
     *
     * @param createParents true to create any missing parents. false otherwise
     */
    public void setCreateParents( boolean createParents ) {
        this.createParents = createParents;
    }
    
    /**
     * Gets the job SAS programs.
     *
     * @return the job SAS programs
     */    
    public List<ResourceSpecification> getTasks() {
        // Returns the live list; editing it changes this object's tasks.
        return tasks;
    }
    
    /**
     * Sets the job SAS programs.
     *
     * @param sasPrograms the new job SAS programs
     */
    public void setTasks( List<ResourceSpecification> sasPrograms ) {
        // Keeps the given list itself without copying it; null is accepted.
        this.tasks = sasPrograms;
    }
    
    /**
     * Gets the job inputs.
     *
     * @return the job inputs
     */
    public Set<ResourceSpecification> getInputs() {
        return inputs;
    }

    /**
     * Sets the job inputs.
     *
     * @param inputs the new job inputs
     */
    public void setInputs( Set<ResourceSpecification> inputs ) {
        this.inputs = inputs;
    }

    /**
     * Gets the job outputs.
     *
     * @return the job outputs
     */
    public Set<ResourceSpecification> getOutputs() {
        return outputs;
    }

    /**
     * Sets the job outputs.
     *
     * @param outputs the new job outputs
     */
    public void setOutputs( Set<ResourceSpecification> outputs ) {
        this.outputs = outputs;
    }

    /**
     * Gets the output file checkin specification. 
     *
     * @return the output file checkin specification. 
     */
    public NewFileCheckinSpecification getOutputFileCheckinSpec() {
        return outputFileCheckinSpec;
    }

    /**
     * Sets the output file checkin specification.
     *
     * @param outputFileCheckinSpec the new output file checkin specification.
     */
    public void setOutputFileCheckinSpec( NewFileCheckinSpecification outputFileCheckinSpec ) {
        this.outputFileCheckinSpec = outputFileCheckinSpec;
    }
    
    /**
     * Gets the log path.
     *
     * @return the log path
     */
    public String getLogPath() {
        return logPath;
    }

    /**
     * Sets the log path.
     *
     * @param logPath the new log path
     */
    public void setLogPath( String logPath ) {
        this.logPath = logPath;
    }

    /**
     * Gets the lst path.
     *
     * @return the lst path
     */
    public String getLstPath() {
        return lstPath;
    }

    /**
     * Sets the lst path.
     *
     * @param lstPath the new lst path
     */
    public void setLstPath( String lstPath ) {
        this.lstPath = lstPath;
    }
    
    /**
     * Gets the manifest file path.
     *
     * @return the manifest file path
     */
    public String getManifestPath() {
        return manifestPath;
    }
    
    /**
     * Sets the manifest file path.
     *
     * @param manifestPath the new manifest file path
     */
    public void setManifestPath( String manifestPath ) {
        this.manifestPath = manifestPath;
    }
    
    /**
     * Gets the job parameters.
     *
     * @return the job parameters
     */
    public Set<JobParameter> getParameters() {
        return parameters;
    }
    
    /**
     * Sets the job parameters.
     *
     * @param parameters the new job parameters
     */
    public void setParameters( Set<JobParameter> parameters ) {
        this.parameters = parameters;
    }
    
}
