/*
 * Holds a process flow manifest as a JAXB root element: manifest details, flow details, process
 * variables, attachments, completed tasks, completed flow elements and process definition info.
 * The XML mapping is set by annotations on the setters, and each collection is written as a plural
 * wrapper element holding one singular child element per entry. Equality and hashing look only at
 * the manifest details, so two manifests with equal details count as equal whatever else they
 * hold.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import java.io.Serializable;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Describes the process flow manifest information. This can be converted to XML.
 */
@XmlRootElement
public class ProcessFlowManifestForXML implements Serializable {

	/**
	 * Serialization UID
	 */
	private static final long serialVersionUID = 1L;

	private ManifestDetails manifestDetails;

	private ProcessFlowDetailsForXML processFlowDetails;

	private List<ProcessVariableForXML> processData;

	private Set<AttachmentInfo> attachments;

	private Set<CompletedTaskDetailsForXML> completedTasks;

	private Set<CompletedFlowElementDetailsForXML> completedFlowElements;

	private ProcessDefinitionInfoForXML processDefinitionInfo;

	public List<ProcessVariableForXML> getProcessData() {
		return this.processData;
	}

	/**
	 * Each list entry is written as a processVariable element inside a single processData wrapper,
	 * and list order is kept in the XML.
	 */
	@XmlElementWrapper(name="processData")
	@XmlElement(name="processVariable")
	public void setProcessData(List<ProcessVariableForXML> processData) {
		this.processData = processData;
	}

	/**
	 * Default constructor
	 */
	public ProcessFlowManifestForXML() {
	}

	/**
	 * @param createManifestDetails if set to true the manifest details will be generated, set to false otherwise
	 */
	public ProcessFlowManifestForXML(boolean createManifestDetails) {
		if (createManifestDetails) {
			// Each call makes a new random UUID string, so every manifest built this way gets its
			// own value in its details.
			this.setManifestDetails(new ManifestDetails(null, "1.0", UUID.randomUUID().toString()));
		}
	}

	public Set<AttachmentInfo> getAttachments() {
		return this.attachments;
	}

	@XmlElementWrapper(name="attachments")
    @XmlElement(name="attachment")
	public void setAttachments(Set<AttachmentInfo> attachments) {
		this.attachments = attachments;
	}


	/**
	 * Only manifestDetails feeds the hash, matching equals. With null details the result is 31 * 1
	 * + 0 = 31; otherwise it is 31 plus the details' hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.manifestDetails == null) ? 0 : this.manifestDetails.hashCode());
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
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		ProcessFlowManifestForXML other = (ProcessFlowManifestForXML) obj;
		// A manifest with null details equals only another manifest whose details are also null.
		if (this.manifestDetails == null) {
			if (other.manifestDetails != null) {
				return false;
			}
		}
		else if (!this.manifestDetails.equals(other.manifestDetails)) {
			return false;
		}
		return true;
	}

	public ProcessDefinitionInfoForXML getProcessDefinitionInfo() {
		return this.processDefinitionInfo;
	}

	@XmlElement
	public void setProcessDefinitionInfo(ProcessDefinitionInfoForXML processDefinitionInfo) {
		this.processDefinitionInfo = processDefinitionInfo;
	}

	public Set<CompletedTaskDetailsForXML> getCompletedTasks() {
		return this.completedTasks;
	}

	@XmlElementWrapper(name="completedTasks")
	@XmlElement(name="completedTask")
	public void setCompletedTasks(Set<CompletedTaskDetailsForXML> completedTasks) {
		this.completedTasks = completedTasks;
	}

	public ProcessFlowDetailsForXML getProcessFlowDetails() {
		return this.processFlowDetails;
	}

	@XmlElement
	public void setProcessFlowDetails(ProcessFlowDetailsForXML pffx) {
		this.processFlowDetails = pffx;
	}

	public ManifestDetails getManifestDetails() {
		return this.manifestDetails;
	}

	/**
	 * The boolean constructor also calls this setter, so any side effect added here runs at
	 * construction too.
	 */
	@XmlElement
	public void setManifestDetails(ManifestDetails manifestDetails) {
		this.manifestDetails = manifestDetails;
	}

	public Set<CompletedFlowElementDetailsForXML> getCompletedFlowElements() {
		return this.completedFlowElements;
	}

	@XmlElementWrapper(name="completedFlowElements")
	@XmlElement(name="completedFlowElement")
	public void setCompletedFlowElements(Set<CompletedFlowElementDetailsForXML> completedFlowElements) {
		this.completedFlowElements = completedFlowElements;
	}

}
