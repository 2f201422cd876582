/*
 * Mirrors ManifestInput for job outputs, with its own referencingSASFile field declared here
 * rather than inherited. Unlike the input class, one constructor sets both the referencing name
 * and the validity, while the others leave validity at VALID.
 */
package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.content.resource.client.Resource;

public class ManifestOutput extends ManifestFile {
	private static final long serialVersionUID = 1L;
	private String referencingSASFile;

	public ManifestOutput() {
	}

	public ManifestOutput(Resource resource) {
		super(resource);
	}

	public ManifestOutput(Resource resource, String referencingSASFile) {
		super(resource);
		this.referencingSASFile = referencingSASFile;
	}

	public ManifestOutput(Resource resource, String referencingSASFile, FileValidity fileValidity) {
		super(resource);
		this.referencingSASFile = referencingSASFile;
		super.setFileValidity(fileValidity);
	}

	public String getReferencingSASFile() {
		return this.referencingSASFile;
	}

	public void setReferencingSASFile(String ref) {
		this.referencingSASFile = ref;
	}
}
