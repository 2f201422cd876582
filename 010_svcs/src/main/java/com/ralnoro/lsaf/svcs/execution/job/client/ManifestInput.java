/*
 * Adds to ManifestFile the name of the SAS file that refers to this input. Each constructor sets
 * the resource and then at most one of validity or referencing name, so the other keeps its
 * default of VALID or null.
 */
package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.content.resource.client.Resource;

public class ManifestInput extends ManifestFile {
	private static final long serialVersionUID = 1L;
	private String referencingSASFile;

	public ManifestInput() {
	}

	public ManifestInput(Resource resource) {
		super(resource);
	}

	public ManifestInput(Resource resource, FileValidity fileValidity) {
		super(resource);
		super.setFileValidity(fileValidity);
	}

	public ManifestInput(Resource resource, String referencingSASFile) {
		super(resource);
		this.referencingSASFile = referencingSASFile;
	}

	public String getReferencingSASFile() {
		return this.referencingSASFile;
	}

	public void setReferencingSASFile(String referencingSASFile) {
		this.referencingSASFile = referencingSASFile;
	}
}
