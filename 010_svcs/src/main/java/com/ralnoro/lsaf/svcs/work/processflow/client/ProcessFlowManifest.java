/*
 * Gathers what a process-flow manifest carries: manifest details, process-flow details, process
 * data, completed flow elements, attachments and process definition info. The second constructor
 * builds one from a ProcessFlowManifestForXML, converting each part through
 * ActivitiWorkflowServiceUtil or ProcessFlowManifestHelper, first turning string values of DATE
 * attributes into parsed dates and wrapping diagram components in a BasicMap. Equality combines
 * the manifest details, which compare by URI, with the identifier of the process-flow details.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.core.type.client.AttributeDefinition;
import com.ralnoro.lsaf.svcs.core.utils.client.DateUtils;
import com.ralnoro.lsaf.svcs.work.processflow.server.ProcessFlowManifestHelper;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedFlowElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessVariable;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNBaseElement;
import com.ralnoro.lsaf.svcs.work.workflow.impl.ActivitiWorkflowServiceUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

import org.granite.collections.BasicMap;

public class ProcessFlowManifest implements Serializable {

	/**
	 * The same extension is kept with and without the leading dot.
	 */
	public static final String PROCESS_FLOW_MANIFEST_FILE_EXTENSION = ".pmnf";
	public static final String PROCESS_FLOW_MANIFEST_FILE_EXTENSION_NAME="pmnf";

	private static final long serialVersionUID = 1L;
	public static final String MANIFEST_VERSION = "1.0";
	private ManifestDetails manifestDetails;
	private ProcessFlowDetails processFlowDetails;
	private Set<ProcessVariable> processData;
	private Set<CompletedFlowElement> completedFlowElements;
	
    private Set<AttachmentInfo> attachments;

	/**
	 * @return the processData
	 */
	public Set<ProcessVariable> getProcessData() {
		return processData;
	}

	/**
	 * @param processData
	 *            the processData to set
	 */
	public void setProcessData(Set<ProcessVariable> processData) {
		this.processData = processData;
	}

	/**
	 * Set through setProcessDefinitionInfo, which the XML constructor calls with the converted
	 * info.
	 */
	private ProcessDefinitionInfo processDefinitionInfo;

	/**
	 * @return the attachments
	 */
	public Set<AttachmentInfo> getAttachments() {
		return attachments;
	}

	/**
	 * @param attachments
	 *            the attachments info
	 */
	@XmlElementWrapper(name = "attachments")
	@XmlElement(name = "attachment")
	public void setAttachments(Set<AttachmentInfo> attachments) {
		this.attachments = attachments;
	}

	/**
	 * @return the processDefinitionInfo
	 */
	public ProcessDefinitionInfo getProcessDefinitionInfo() {
		return processDefinitionInfo;
	}

	/**
	 * @param processDefinitionInfo
	 *            the processDefinitionInfo to set
	 */
	public void setProcessDefinitionInfo(ProcessDefinitionInfo processDefinitionInfo) {
		this.processDefinitionInfo = processDefinitionInfo;
	}

	public ProcessFlowManifest() {
		super();
	}

	public ProcessFlowManifest(ProcessFlowManifestForXML manifest) {
		this();

		this.setManifestDetails(manifest.getManifestDetails());
		// The converted info may be null, which the next check allows for; it is stored either
		// way.
		ProcessDefinitionInfo info = ActivitiWorkflowServiceUtil.toProcessDefinitionInfo(manifest
				.getProcessDefinitionInfo());
        if(info!=null&&info.getProcessDefinitionDiagram()!=null)
        {
            Map<String,? extends BPMNBaseElement> components= info.getProcessDefinitionDiagram().getComponents();
            if(components !=null)
            {
            	// The diagram's components are copied into a new BasicMap; a null map is left
            	// unchanged.
            	info.getProcessDefinitionDiagram().setComponents(new BasicMap(components));
            }
        }
		this.setProcessDefinitionInfo(info);
		ProcessFlowDetailsForXML pfDetails = manifest.getProcessFlowDetails();
		// The manifest's process-flow details must be non-null, since their attributes are read
		// directly.
		Set<AttributeValue> attrs=pfDetails.getAttributes();

		if(attrs!=null)
		{
			for (AttributeValue attributeValue : attrs) {
				// A null value fails this instanceof test, so null attributes are left untouched.
				if(attributeValue.getValue() instanceof Serializable)
				{
					// Only DATE attributes still holding a String are converted; one that already
					// holds a non-String value is kept as is.
					if(attributeValue.getValue()!= null&&attributeValue.getAttributeType()==AttributeDefinition.AttributeType.DATE&&attributeValue.getValue() instanceof String)
					{
						try {
							// The parsed value replaces the string inside the XML details object
							// itself, before that object is handed to ProcessFlowManifestHelper
							// below, so the helper receives the converted values.
							attributeValue.setValue(DateUtils.parseUTCISO8601Date((String)attributeValue.getValue()));
						} catch (ParseException e) {
							// an unparseable date is left as a string
						}
					}
				}

			}
		}


		this.setProcessFlowDetails(com.ralnoro.lsaf.svcs.work.processflow.server.ProcessFlowManifestHelper
				.getProcessFlowDetails(pfDetails));
		// Completed flow elements are derived from the whole manifest rather than from one of its
		// parts.
		this.setCompletedFlowElements(ActivitiWorkflowServiceUtil.toCompletedFlowElements(manifest));
		this.setAttachments(manifest.getAttachments());
		this.setProcessData(ActivitiWorkflowServiceUtil.toCompletedProcessData(manifest.getProcessData()));

	}

	/**
	 * @return the processFlowDetails
	 */
	public ProcessFlowDetails getProcessFlowDetails() {
		return processFlowDetails;
	}

	/**
	 * @param processFlowDetails
	 *            the processFlowDetails to set
	 */
	public void setProcessFlowDetails(ProcessFlowDetails processFlowDetails) {
		this.processFlowDetails = processFlowDetails;
	}

	/**
	 * @return the manifestDetails
	 */
	public ManifestDetails getManifestDetails() {
		return manifestDetails;
	}

	/**
	 * @param manifestDetails
	 *            the manifestDetails to set
	 */
	public void setManifestDetails(ManifestDetails manifestDetails) {
		this.manifestDetails = manifestDetails;
	}

	/**
	 * Hashes only the manifest details, which themselves hash only their URI, so equal manifests
	 * always share a hash even though equals also compares the flow identifier.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getManifestDetails() == null) ? 0 : getManifestDetails().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProcessFlowManifest other = (ProcessFlowManifest) obj;
		if (getManifestDetails() == null) {
			if (other.getManifestDetails() != null)
				return false;
		} else if (!getManifestDetails().equals(other.getManifestDetails()))
			return false;
		// Both manifests must have non-null process-flow details here, since the identifier is
		// read without a null check; two null identifiers count as equal.
		if (getProcessFlowDetails().getIdentifier() == null) {
			if (other.getProcessFlowDetails().getIdentifier() != null)
				return false;
		} else if (!getProcessFlowDetails().getIdentifier().equals(other.getProcessFlowDetails().getIdentifier()))
			return false;
		return true;
	}

	/**
	 * @return the completedFlowElements
	 */
	public Set<CompletedFlowElement> getCompletedFlowElements() {
		return completedFlowElements;
	}

	/**
	 * @param completedFlowElements
	 *            the completedFlowElements to set
	 */
	public void setCompletedFlowElements(Set<CompletedFlowElement> completedFlowElements) {
		this.completedFlowElements = completedFlowElements;
	}

}
