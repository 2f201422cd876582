/*
 * Stateless static conversions between client objects and their XML forms, with no shared state
 * and no required call order. toAttributeValues and toCompletionAttributeValues write the XML
 * forms, turning dates into text through toText. The other public methods rebuild client objects:
 * toCompletedFlowElements hands each completed task to toCompletedTask and each completed element
 * to toCompletedEvent, which recurses into an event gateway's triggered event. Values stored as
 * text come back typed through parse.
 */
package com.ralnoro.lsaf.svcs.work.workflow.impl;

import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.core.common.client.TypedAttribute;
import com.ralnoro.lsaf.svcs.core.type.client.AttributeDefinition;
import com.ralnoro.lsaf.svcs.core.utils.client.DateUtils;
import com.ralnoro.lsaf.svcs.messaging.system.client.InternalMessage;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.work.processflow.client.AttributeValue;
import com.ralnoro.lsaf.svcs.work.processflow.client.CompletedFlowElementDetailsForXML;
import com.ralnoro.lsaf.svcs.work.processflow.client.CompletedTaskDetailsForXML;
import com.ralnoro.lsaf.svcs.work.processflow.client.CompletedTaskFormAttributeValue;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessDefinitionDiagramInfo;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessDefinitionInfo;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessDefinitionInfoForXML;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessFlowManifestForXML;
import com.ralnoro.lsaf.svcs.work.processflow.client.ProcessVariableForXML;
import com.ralnoro.lsaf.svcs.work.task.client.UserTaskAssignment;
import com.ralnoro.lsaf.svcs.work.task.client.UserTaskAssignmentForXml;
import com.ralnoro.lsaf.svcs.work.workflow.client.ActivityType;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedEvent;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedEventGateway;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedFlowElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedJobTask;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedNotificationTask;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedSignalEvent;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedTask;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedTaskFormAttribute;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedUserTaskDetails;
import com.ralnoro.lsaf.svcs.work.workflow.client.DataObjectDefinition;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessTask;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessVariable;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNBaseElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNEventElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNSignalEventElementForXML;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNTimerEventElementForXML;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.ProcessDefinitionDiagram;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the platform's ActivitiWorkflowServiceUtil: only the conversions between the
 * workflow client objects and their XML (manifest) forms. Dates are written as UTC ISO 8601 text
 * and parsed back by their declared type; text that does not parse is kept as text.
 */
public final class ActivitiWorkflowServiceUtil
{
	private ActivitiWorkflowServiceUtil()
	{
	}

	/**
	 * Attributes to their XML form. The type is a TypedAttribute's own type, else taken from the
	 * value's class. Null gives null.
	 */
	public static Set<AttributeValue> toAttributeValues(List<Attribute> attributes)
	{
		if (attributes == null)
		{
			return null;
		}
		Set<AttributeValue> values = new LinkedHashSet<AttributeValue>();
		for (Attribute a : attributes)
		{
			AttributeDefinition.AttributeType type = (a instanceof TypedAttribute && ((TypedAttribute) a).getType() != null)
					? ((TypedAttribute) a).getType() : typeOf(a.getValue());
			values.add(new AttributeValue(a.getName(), type, toText(a.getValue(), false)));
		}
		return values;
	}

	/**
	 * Completion attributes to their XML form, values as text. Null gives null.
	 */
	public static List<CompletedTaskFormAttributeValue> toCompletionAttributeValues(Set<CompletedTaskFormAttribute> attributes)
	{
		if (attributes == null)
		{
			return null;
		}
		List<CompletedTaskFormAttributeValue> values = new ArrayList<CompletedTaskFormAttributeValue>(attributes.size());
		for (CompletedTaskFormAttribute a : attributes)
		{
			values.add(new CompletedTaskFormAttributeValue(a.getIdentifier(), a.getName(), a.getType(), (String) toText(a.getValue(), true)));
		}
		return values;
	}

	/**
	 * The XML form of a manifest's process definition back to ProcessDefinitionInfo; the diagram's
	 * typed sets are joined into one map keyed by element id, signal and timer events becoming
	 * event elements with their definitions. Null gives null.
	 */
	public static ProcessDefinitionInfo toProcessDefinitionInfo(ProcessDefinitionInfoForXML xml)
	{
		if (xml == null)
		{
			return null;
		}
		ProcessDefinitionInfo info = new ProcessDefinitionInfo();
		info.setIdentifier(xml.getIdentifier());
		info.setKey(xml.getKey());
		info.setName(xml.getName());
		info.setVersion(xml.getVersion());
		ProcessDefinitionDiagramInfo diagramInfo = xml.getProcessDefinitionDiagram();
		if (diagramInfo != null)
		{
			ProcessDefinitionDiagram diagram = new ProcessDefinitionDiagram();
			diagram.setIdentifier(diagramInfo.getIdentifier());
			diagram.setName(diagramInfo.getName());
			Map<String, BPMNBaseElement> components = new HashMap<String, BPMNBaseElement>();
			putAll(components, diagramInfo.getComponents());
			putAll(components, diagramInfo.getSequenceFlows());
			putAll(components, diagramInfo.getGateways());
			if (diagramInfo.getSignalEvents() != null)
			{
				for (BPMNSignalEventElementForXML se : diagramInfo.getSignalEvents())
				{
					BPMNEventElement event = new BPMNEventElement(se);
					event.setEventDefinition(se.getSignalDefinition());
					components.put(event.getElementId(), event);
				}
			}
			if (diagramInfo.getTimerEvents() != null)
			{
				for (BPMNTimerEventElementForXML te : diagramInfo.getTimerEvents())
				{
					BPMNEventElement event = new BPMNEventElement(te);
					event.setEventDefinition(te.getTimerDefinition());
					components.put(event.getElementId(), event);
				}
			}
			diagram.setComponents(components);
			info.setProcessDefinitionDiagram(diagram);
		}
		return info;
	}

	/**
	 * The completed tasks and completed events of a manifest's XML form, as client objects: job,
	 * notification or user task by activity type; signal event, event gateway or plain event.
	 */
	public static Set<CompletedFlowElement> toCompletedFlowElements(ProcessFlowManifestForXML manifest)
	{
		Set<CompletedFlowElement> elements = new LinkedHashSet<CompletedFlowElement>();
		if (manifest.getCompletedTasks() != null)
		{
			for (CompletedTaskDetailsForXML t : manifest.getCompletedTasks())
			{
				elements.add(toCompletedTask(t));
			}
		}
		if (manifest.getCompletedFlowElements() != null)
		{
			for (CompletedFlowElementDetailsForXML e : manifest.getCompletedFlowElements())
			{
				elements.add(toCompletedEvent(e));
			}
		}
		return elements;
	}

	/**
	 * The XML form of process data back to process variables, each value parsed by its object type.
	 * Null gives null.
	 */
	public static Set<ProcessVariable> toCompletedProcessData(List<ProcessVariableForXML> data)
	{
		if (data == null)
		{
			return null;
		}
		Set<ProcessVariable> variables = new LinkedHashSet<ProcessVariable>();
		for (ProcessVariableForXML v : data)
		{
			variables.add(new ProcessVariable(v.getKey(), parse(v.getValue(), v.getObjectType()), v.getObjectType()));
		}
		return variables;
	}

	private static CompletedTask toCompletedTask(CompletedTaskDetailsForXML t)
	{
		ActivityType type = t.getActivityType();
		ProcessTask task;
		if (type == ActivityType.SYSTEM_JOB_EXEC || type == ActivityType.SYSTEM_JOB_EXEC_NO_WAIT)
		{
			CompletedJobTask job = new CompletedJobTask();
			job.setCompletedBy(t.getCompletedBy());
			job.setCompletedStatus(t.getCompletedStatus());
			job.setCompletedState(t.getCompletedState());
			job.setJobUri(t.getJobUri());
			job.setJobDetails(t.getJobDetails());
			job.setJobVersion(t.getJobVersion());
			job.setParameters(t.getParameters());
			job.setRunAsOwner(t.getRunAsOwner());
			task = job;
		}
		else if (type == ActivityType.SYSTEM_NOTIFICATION)
		{
			CompletedNotificationTask notification = new CompletedNotificationTask();
			notification.setCompletedBy(t.getCompletedBy());
			notification.setCompletedStatus(t.getCompletedStatus());
			notification.setCompletedState(t.getCompletedState());
			if (t.getUserRecipients() != null || t.getGroupRecipients() != null)
			{
				Set<Principal> recipients = new LinkedHashSet<Principal>();
				if (t.getUserRecipients() != null)
				{
					recipients.addAll(t.getUserRecipients());
				}
				if (t.getGroupRecipients() != null)
				{
					recipients.addAll(t.getGroupRecipients());
				}
				notification.setRecipients(recipients);
			}
			if (t.getMessagePriority() != null)
			{
				notification.setMessagePriority(InternalMessage.Priority.valueOf(t.getMessagePriority()));
			}
			notification.setMessageText(t.getMessageText());
			notification.setSubject(t.getSubject());
			task = notification;
		}
		else
		{
			CompletedUserTaskDetails user = new CompletedUserTaskDetails();
			user.setCompletedBy(t.getCompletedBy());
			user.setAssigned(t.getAssigned());
			user.setAssignee(t.getAssignee());
			user.setCompletionComment(t.getCompletionComment());
			user.setComplexity(t.getComplexity());
			user.setDueDate(t.getDueDate());
			user.setPriority(t.getPriority());
			user.setTotalActualHours(t.getTotalActualHours());
			if (t.getCompletionAttributes() != null)
			{
				Set<CompletedTaskFormAttribute> attributes = new LinkedHashSet<CompletedTaskFormAttribute>();
				for (CompletedTaskFormAttributeValue v : t.getCompletionAttributes())
				{
					attributes.add(new CompletedTaskFormAttribute(v.getIdentifier(), v.getName(), v.getType(), parse(v.getValue(), v.getType())));
				}
				user.setCompletionAttributes(attributes);
			}
			if (t.getAssignments() != null)
			{
				Set<UserTaskAssignment> history = new LinkedHashSet<UserTaskAssignment>();
				for (UserTaskAssignmentForXml a : t.getAssignments())
				{
					history.add(toUserTaskAssignment(a));
				}
				user.setTaskAssignmentHistory(history);
			}
			task = user;
		}
		task.setActivityType(type);
		task.setIdentifier(t.getIdentifier());
		task.setName(t.getName());
		task.setDescription(t.getDescription());
		task.setStatus(t.getStatus());
		task.setCreated(t.getCreated());
		task.setStarted(t.getStarted());
		task.setCompleted(t.getCompleted());
		task.setTaskId(t.getTaskId());
		task.setElementId(t.getTaskId());
		List<Attribute> attributes = new ArrayList<Attribute>();
		if (t.getExtendedAttributes() != null)
		{
			for (AttributeValue av : t.getExtendedAttributes())
			{
				attributes.add(toAttribute(av));
			}
		}
		task.setAttributes(attributes);
		return (CompletedTask) task;
	}

	private static CompletedEvent toCompletedEvent(CompletedFlowElementDetailsForXML e)
	{
		CompletedEvent event;
		if (e.getActivityType() == ActivityType.INTERMEDIATE_CATCH_SIGNAL_EVENT || e.getSignalName() != null)
		{
			CompletedSignalEvent signal = new CompletedSignalEvent();
			signal.setSignalName(e.getSignalName());
			signal.setSignaledBy(e.getSignaledBy());
			event = signal;
		}
		else if (e.getActivityType() == ActivityType.EVENT_GATEWAY)
		{
			CompletedEventGateway gateway = new CompletedEventGateway();
			if (e.getTriggeredEvent() != null)
			{
				gateway.setTriggeredEvent(toCompletedEvent(e.getTriggeredEvent()));
			}
			event = gateway;
		}
		else
		{
			event = new CompletedEvent();
		}
		if (e.getActivityType() != null)
		{
			event.setActivityType(e.getActivityType());
		}
		event.setCompletedBy(e.getCompletedBy());
		event.setIdentifier(e.getIdentifier());
		event.setName(e.getName());
		event.setDescription(e.getDescription());
		event.setStatus(e.getStatus());
		event.setCreated(e.getCreated());
		event.setCompleted(e.getCompleted());
		event.setElementId(e.getElementId());
		return event;
	}

	private static UserTaskAssignment toUserTaskAssignment(UserTaskAssignmentForXml a)
	{
		UserTaskAssignment assignment = new UserTaskAssignment();
		assignment.setIdentifier(a.getIdentifier());
		assignment.setActualHours(a.getActualHours());
		assignment.setCompleted(a.getCompleted());
		assignment.setDateAssigned(a.getDateAssigned());
		assignment.setDateStarted(a.getDateStarted());
		assignment.setProcessFlowId(a.getProcessFlowId());
		assignment.setTaskIdentifier(a.getTaskIdentifier());
		assignment.setTaskId(a.getTaskId());
		if (a.getAssignee() != null)
		{
			assignment.setAssignee(a.getAssignee());
		}
		else
		{
			assignment.setAssignee(a.getGroupAssignee());
		}
		return assignment;
	}

	private static Attribute toAttribute(AttributeValue av)
	{
		Object value = av.getValue();
		if (av.getAttributeType() == AttributeDefinition.AttributeType.DATE && value instanceof String)
		{
			value = parse((String) value, DataObjectDefinition.DataObjectType.DATE);
		}
		return new Attribute(av.getName(), value instanceof Serializable ? (Serializable) value : null);
	}

	private static void putAll(Map<String, BPMNBaseElement> map, Set<? extends BPMNBaseElement> elements)
	{
		if (elements != null)
		{
			for (BPMNBaseElement e : elements)
			{
				map.put(e.getElementId(), e);
			}
		}
	}

	private static AttributeDefinition.AttributeType typeOf(Object value)
	{
		if (value instanceof Date)
		{
			return AttributeDefinition.AttributeType.DATE;
		}
		if (value instanceof Boolean)
		{
			return AttributeDefinition.AttributeType.BOOLEAN;
		}
		if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte)
		{
			return AttributeDefinition.AttributeType.LONG;
		}
		return AttributeDefinition.AttributeType.STRING;
	}

	/**
	 * A date becomes UTC ISO 8601 text; other values stay as they are, or become their string form
	 * when allText is set.
	 */
	private static Object toText(Object value, boolean allText)
	{
		if (value == null)
		{
			return null;
		}
		if (value instanceof Date)
		{
			return DateUtils.formatUTCISO8601((Date) value);
		}
		return allText ? String.valueOf(value) : value;
	}

	private static Serializable parse(String text, DataObjectDefinition.DataObjectType type)
	{
		if (text == null || type == null)
		{
			return text;
		}
		try
		{
			switch (type)
			{
				case LONG:
					return Long.valueOf(text);
				case INTEGER:
					return Integer.valueOf(text);
				case BOOLEAN:
					return Boolean.valueOf(text);
				case DATE:
					return DateUtils.parseUTCISO8601Date(text);
				default:
					return text;
			}
		}
		catch (NumberFormatException e)
		{
			return text;
		}
		catch (ParseException e)
		{
			return text;
		}
	}
}
