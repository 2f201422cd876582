package com.ralnoro.lsaf.svcs.work.processflow.server;

import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.work.processflow.client.AttributeValue;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessFlowDetails;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessFlowDetailsForXML;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's ProcessFlowManifestHelper: turns the XML form of a manifest's process
 * flow details into ProcessFlowDetails.
 */
public final class ProcessFlowManifestHelper
{
	private ProcessFlowManifestHelper()
	{
	}

	/**
	 * Copies identifier, name and path, and makes an Attribute of each attribute value (values are
	 * taken as they are, so DATE values must already be parsed). Null gives null.
	 */
	public static ProcessFlowDetails getProcessFlowDetails(ProcessFlowDetailsForXML pfDetails)
	{
		if (pfDetails == null)
		{
			return null;
		}
		ProcessFlowDetails details = new ProcessFlowDetails();
		details.setIdentifier(pfDetails.getIdentifier());
		details.setName(pfDetails.getName());
		details.setPath(pfDetails.getPath());
		List<Attribute> attributes = new ArrayList<Attribute>();
		if (pfDetails.getAttributes() != null)
		{
			for (AttributeValue av : pfDetails.getAttributes())
			{
				Object value = av.getValue();
				attributes.add(new Attribute(av.getName(), value instanceof Serializable ? (Serializable) value : null));
			}
		}
		details.setAttributes(attributes);
		return details;
	}
}
