/*
 * Wraps one Resource with the result of its last sync: whether it synced, a message, a validity
 * verdict and a version string. The three constructors set only the resource and, optionally, the
 * validity. Everything else starts from the field defaults below, and the input, output and task
 * subclasses build on these constructors.
 */
package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.content.resource.client.Resource;

import java.io.Serializable;

public class ManifestFile implements Serializable {

	public enum FileValidity {
		VALID, OUTOFDATE, DOESNOTEXIST, UNKNOWN, INVALID
	}

	private static final long serialVersionUID = 1L;
	private Resource resource;
	/**
	 * Boxed, so it can be set to null; it starts true, so a freshly built file counts as synced
	 * until told otherwise.
	 */
	private Boolean wasSynced = true;
	private String syncMessage; //Any message created from the sync.
	/**
	 * Starts VALID; only the two-argument constructor or the setter changes it.
	 */
	private FileValidity fileValidity = FileValidity.VALID;
	private String syncVersion = null;
	
	public ManifestFile() {
	}
	
	public ManifestFile(Resource resource) {
		this.setResource(resource);
	}
	
	public ManifestFile(Resource resource, FileValidity fileValidity) {
		this.setResource(resource);
		this.setFileValidity(fileValidity);
	}

	public void setResource(Resource resource) {
		this.resource = resource;
	}

	public Resource getResource() {
		return resource;
	}
	
	public Boolean getWasSynced() {
		return wasSynced;
	}

	public void setWasSynced(Boolean wasSynced) {
		this.wasSynced = wasSynced;
	}

	public String getSyncMessage() {
		return syncMessage;
	}

	public void setSyncMessage(String syncMessage) {
		this.syncMessage = syncMessage;
	}
	
	public FileValidity getFileValidity() {
		return fileValidity;
	}

	public void setFileValidity(FileValidity fileStatus) {
		this.fileValidity = fileStatus;
	}
	public void setSyncVersion(String value){
		this.syncVersion = value;
	}
	public String getSyncVersion(){
		return syncVersion;
	}
	
}
