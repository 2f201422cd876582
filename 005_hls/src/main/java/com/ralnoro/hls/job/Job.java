package com.ralnoro.hls.job;

import com.ralnoro.hls.resource.ResourceSpecification;
import com.ralnoro.hls.resource.repository.NewFileCheckinSpecification;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Job data layered on the path and version held by JobDescriptor. The fields repeat those of
 * CreateJobInfo and add a release version.
 */
public class Job extends JobDescriptor {

    /**
     * Same number as CreateJobInfo. Serial ids are per class, so the match has no effect on
     * either.
     */
    private static final long serialVersionUID = 8378836682359675565L;

    private String description = null;
    private List<ResourceSpecification> tasks = new ArrayList<ResourceSpecification>( 0 );    
    private Set<ResourceSpecification> inputs = new HashSet<ResourceSpecification>( 0 );
    private Set<ResourceSpecification> outputs = new HashSet<ResourceSpecification>( 0 );
    private NewFileCheckinSpecification outputFileCheckinSpec = null;
    /**
     * Every new Job starts at "1.0". The only setter is private, so only the copy constructor can
     * overwrite it.
     */
    private String releaseVersion = "1.0";
    private String logPath = null;
    private String lstPath = null;
    private String manifestPath = null;
    /**
     * Starts null, unlike tasks, inputs and outputs, which start empty.
     */
    private Set<JobParameter> parameters;

    /**
     * Instantiates a new job.
     *
     * @param path the resource path
     * @param version the job version
     */
    public Job( String path, String version ) {
        super( path, version );
    }
    
    public Job( Job job ) {
        // Only path and version go to the superclass; the remaining fields are copied below.
        super( job.getPath(), job.getVersion() );
        
        // Shallow copy: the collections and the checkin spec are shared with job, not duplicated.
        // Setter order does not matter because each sets a separate field.
        setDescription( job.getDescription() );
        setInputs( job.getInputs() );
        setLogPath( job.getLogPath() );
        setLstPath( job.getLstPath() );
        setManifestPath( job.getManifestPath() );
        setOutputFileCheckinSpec( job.getOutputFileCheckinSpec() );
        setOutputs( job.getOutputs() );
        setParameters( job.getParameters() );
        setReleaseVersion( job.getReleaseVersion() );
        setTasks( job.getTasks() );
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
     * Gets the job SAS programs.
     *
     * @return the job SAS programs
     */    
    public List<ResourceSpecification> getTasks() {
        return tasks;
    }
    
    /**
     * Sets the job SAS programs.
     *
     * @param sasPrograms the new job SAS programs
     */
    public void setTasks( List<ResourceSpecification> sasPrograms ) {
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
     * Gets the release version.
     *
     * @return the release version. 
     */
    public String getReleaseVersion() {
        return releaseVersion;
    }

    /**
     * Sets the release version.
     *
     * @param releaseVersion the new release version.
     */
    private void setReleaseVersion( String releaseVersion ) {
        this.releaseVersion = releaseVersion;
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
