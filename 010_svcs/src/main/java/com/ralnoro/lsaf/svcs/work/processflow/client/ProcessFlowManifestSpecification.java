package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.content.resource.client.ResourceCheckinSpecification;
import com.ralnoro.lsaf.svcs.content.synchronization.client.VersionSpecification;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Describes the specification used to generate and save process flow manifest information.
 */
public class ProcessFlowManifestSpecification extends VersionSpecification {

	/**
	 * The process flow
	 */
	private ProcessFlowDescriptor processFlow;

	/**
	 * If set to true, new files created will have version support.
	 * <strong> This field defaults to false
	 */
	private Boolean enableVersioningForNewFiles = false;

	/**
	 * The type of version, minor by default.
	 */
	private ResourceCheckinSpecification.VersionType versionType = ResourceCheckinSpecification.VersionType.MINOR;

	private static final long serialVersionUID = 1L;

	public ResourceCheckinSpecification.VersionType getVersionType() {
		return this.versionType;
	}

	public void setVersionType(ResourceCheckinSpecification.VersionType versionType) {
		this.versionType = versionType;
	}

	/**
	 * Both accessors return the same field, which is a Boolean and can be null once set so.
	 * Callers that unbox it need a null check.
	 */
	public Boolean isEnableVersioningForNewFiles() {
		return this.enableVersioningForNewFiles;
	}

	public Boolean getEnableVersioningForNewFiles() {
		return this.enableVersioningForNewFiles;
	}

	public void setEnableVersioningForNewFiles(Boolean enableVersioningForNewFiles) {
		this.enableVersioningForNewFiles = enableVersioningForNewFiles;
	}

	public ProcessFlowDescriptor getProcessFlow() {
		return this.processFlow;
	}

	public void setProcessFlow(ProcessFlowDescriptor processFlow) {
		this.processFlow = processFlow;
	}

	/**
	 * Default constructor.
	 */
	public ProcessFlowManifestSpecification() {
		super();
	}

	/**
	 * @param path the path of the manifest.
	 * @param version the version.
	 * @param processFlow the process flow
	 */
	public ProcessFlowManifestSpecification(String path, String version, ProcessFlowDescriptor processFlow) {
		// VersionSpecification holds the path and version; only the flow is kept here.
		super(path, version);
		this.setProcessFlow(processFlow);
	}

	/**
	 * Equality and hashCode are based on the process flow Identifier only.
	 */
	@Override
	public int hashCode() {
		// While processFlow is null, the specification counts as having a null identifier.
		// Path, version and versioning settings play no part, so
		// specifications for the same flow collide in hashed collections.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.processFlowIdentifier() == null) ? 0 : this.processFlowIdentifier().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so subclasses never compare equal to this class.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		ProcessFlowManifestSpecification other = (ProcessFlowManifestSpecification) obj;
		if (this.processFlowIdentifier() == null) {
			if (other.processFlowIdentifier() != null) {
				return false;
			}
		}
		else if (!this.processFlowIdentifier().equals(other.processFlowIdentifier())) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		// Path and version are appended again after the superclass output.
		sb.appendSuper(super.toString());
		sb.append("path", this.getPath());
		sb.append("version", this.getVersion());
		sb.append("version type", this.getVersionType());
		sb.append("process flow id", this.processFlowIdentifier());
		sb.append("process flow path", (this.processFlow == null) ? null : this.processFlow.getPath());
		return sb.toString();
	}

	private String processFlowIdentifier() {
		return (this.processFlow == null) ? null : this.processFlow.getIdentifier();
	}
}
