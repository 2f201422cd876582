/*
 * Records the outcome of running one file: the sasSYSCC code, whether it ran, whether it failed
 * and a free-text note. Each constructor fills only the values it takes and leaves the rest at 0,
 * false, false and null. For example, new ManifestTask(r, 4) reports didRun as false even though a
 * code was given. Nothing here ties failed to the code, so callers must set both consistently.
 */
package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.content.resource.client.Resource;

public class ManifestTask extends ManifestFile {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Zero when no code was passed; the constructors that take no code leave it at zero rather
	 * than marking it unknown.
	 */
	private int sasSYSCC = 0;
	private boolean failed = false;
	private boolean didRun = false;
	private String info = null;

	public ManifestTask() {
	}

	public ManifestTask(Resource resource, int sasSYSCC) {
		super(resource);
		this.sasSYSCC = sasSYSCC;
	}

	public ManifestTask(Resource resource, boolean didRun) {
		super(resource);
		this.didRun = didRun;
	}

	public ManifestTask(Resource resource, int sasSYSCC, boolean didRun,
			boolean failed, String info) {
		super(resource);
		this.sasSYSCC = sasSYSCC;
		this.didRun = didRun;
		this.failed = failed;
		this.info = info;
	}

	public ManifestTask(Resource resource, int sasSYSCC, boolean didRun,
			boolean failed, String info, FileValidity fileValidity) {
		super(resource);
		this.sasSYSCC = sasSYSCC;
		this.didRun = didRun;
		this.failed = failed;
		this.info = info;
		super.setFileValidity(fileValidity);
	}

	public int getSasSYSCC() {
		return sasSYSCC;
	}

	public void setSasSYSCC(int sasSYSCC) {
		this.sasSYSCC = sasSYSCC;
	}

	public boolean isFailed() {
		return failed;
	}

	public void setFailed(boolean failed) {
		this.failed = failed;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public boolean isDidRun() {
		return didRun;
	}

	public void setDidRun(boolean didRun) {
		this.didRun = didRun;
	}
}
