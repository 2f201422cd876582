/*
 * Holds a serializable description of one job: its name, path, description and version strings,
 * the job file, the submission, the tasks, inputs, outputs and parameters, the output versioning
 * spec, the log and listing files and a type tag. Every field is reached only through plain
 * getters and setters that store and return the given reference, so callers share any list or
 * object they pass in. The copy constructor builds a second manifest over the same referenced
 * objects rather than over copies of them.
 */
package com.ralnoro.lsaf.svcs.execution.job.client;

import java.io.Serializable;
import java.util.List;

public class Manifest implements Serializable {
	/**
	 * Tags the manifest with one of three kinds; nothing in this class branches on it, so its
	 * meaning lies with callers.
	 */
	public enum ManifestType {
		WORKSPACE, PUBLISHED, TEST
	};

	private static final long serialVersionUID = 1L;
	private String jobName;
	private String jobPath;
	private String jobDescription;
	/**
	 * Defaults to "*" rather than null, so a manifest built with the no-arg constructor reports
	 * "*" until setJobVersion is called.
	 */
	private String jobVersion="*";
	private ManifestFile job;
	private JobSubmission jobSubmission;
	private List<ManifestTask> tasks;
	private List<ManifestInput> inputs;
	private List<ManifestOutput> outputs;
	private OutputFileSpec outputFileSpec;
	private List<JobParameter> parameters;
	private ManifestType manifestType;
	private ManifestFile log;
	private ManifestFile lst;
	/**
	 * Stays null until set; the copy constructor carries over whatever the source holds.
	 */
	private String releaseVersion = null;
	
	public Manifest() {
	}

	/**
	 * Copy constructor (not deep)
	 * 
	 * @param manifest
	 */
	public Manifest(Manifest manifest) {
		// Copies every one of the fifteen fields, nullable ones included, so the copy's jobVersion
		// becomes null rather than "*" when the source's was set to null. The name, path,
		// description and version values are strings and the type is an enum, so neither manifest
		// can change them under the other. The ManifestFile, JobSubmission and OutputFileSpec
		// objects are shared, so calling setWasSynced on the copy's log, for example, also shows
		// on the source's log.
		this.setJobName(manifest.getJobName());
		this.setJobDescription(manifest.getJobDescription());
		this.setJobPath(manifest.getJobPath());
		this.setJobVersion(manifest.getJobVersion());
		this.setJobSubmission(manifest.getJobSubmission());
		this.setTasks(manifest.getTasks()); // pb if the same shallow list is
											// modified
		this.setInputs(manifest.getInputs()); // pb if the same shallow list is
												// modified
		this.setOutputs(manifest.getOutputs()); // pb if the same shallow list is
												// modified
		this.setOutputFileSpec(manifest.getOutputFileSpec());
		this.setParameters(manifest.getParameters()); // pb if the same shallow
														// list is modified
		this.setManifestType(manifest.getManifestType());
		this.setLog(manifest.getLog());
		this.setLst(manifest.getLst());
		this.setJob(manifest.getJob());
		this.setReleaseVersion(manifest.getReleaseVersion());
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getJobPath() {
		return jobPath;
	}

	public void setJobPath(String jobPath) {
		this.jobPath = jobPath;
	}
	
	public void setJobVersion(String jobVersion) {
		this.jobVersion = jobVersion;
	}

	public String getJobVersion() {
		return jobVersion;
	}

	public String getJobDescription() {
		return jobDescription;
	}

	public void setJobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
	}

	public JobSubmission getJobSubmission() {
		return jobSubmission;
	}

	public void setJobSubmission(JobSubmission jobSubmission) {
		this.jobSubmission = jobSubmission;
	}

	public List<ManifestInput> getInputs() {
		return inputs;
	}

	public void setInputs(List<ManifestInput> inputs) {
		this.inputs = inputs;
	}

	public List<ManifestOutput> getOutputs() {
		return outputs;
	}

	public void setOutputs(List<ManifestOutput> outputs) {
		this.outputs = outputs;
	}

	public List<JobParameter> getParameters() {
		return parameters;
	}

	public void setParameters(List<JobParameter> parameters) {
		this.parameters = parameters;
	}

	public void setOutputFileSpec(OutputFileSpec outputFileSpec) {
		this.outputFileSpec = outputFileSpec;
	}

	public OutputFileSpec getOutputFileSpec() {
		return outputFileSpec;
	}

	public void setManifestType(ManifestType manifestType) {
		this.manifestType = manifestType;
	}

	public ManifestType getManifestType() {
		return manifestType;
	}

	public void setTasks(List<ManifestTask> tasks) {
		this.tasks = tasks;
	}

	public List<ManifestTask> getTasks() {
		return tasks;
	}

	public ManifestFile getLog() {
		return log;
	}

	public void setLog(ManifestFile log) {
		this.log = log;
	}

	public ManifestFile getLst() {
		return lst;
	}

	public void setLst(ManifestFile lst) {
		this.lst = lst;
	}

	public String getReleaseVersion() {
		return releaseVersion;
	}

	public void setReleaseVersion(String value) {
		this.releaseVersion = value;
	}

	public ManifestFile getJob() {
		return job;
	}

	public void setJob(ManifestFile job) {
		this.job = job;
	}
}
