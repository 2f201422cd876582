package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.content.synchronization.client.TypedVersionSpecification;
import com.ralnoro.lsaf.svcs.core.utils.client.DateUtils;
import com.ralnoro.lsaf.svcs.execution.job.client.ParameterValue;
import com.ralnoro.lsaf.svcs.execution.job.impl.JobUtils;
import com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.work.task.client.UserTaskAssignment;
import com.ralnoro.lsaf.svcs.work.task.client.UserTaskAssignmentForXml;
import com.ralnoro.lsaf.svcs.work.workflow.client.ActivityType;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedJobTask;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedNotificationTask;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedTask;
import com.ralnoro.lsaf.svcs.work.workflow.client.CompletedUserTaskDetails;
import com.ralnoro.lsaf.svcs.work.workflow.client.ProcessTask;
import com.ralnoro.lsaf.svcs.work.workflow.impl.ActivitiWorkflowServiceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Flat, serializable copy of a completed job, notification or user task, built for XML output.
 * Each converting constructor fills the general fields first and then those of its own task kind.
 * Fields that belong to the other kinds stay null, or 0 for totalActualHours.
 */
public class CompletedTaskDetailsForXML implements Serializable {

  private static final long serialVersionUID = 1719199601898408161L;

  private UserDescriptor completedBy;
  /**
   * This is a primitive, so it stays 0 for job and notification tasks. Only setUserTaskAttributes
   * assigns it.
   */
  private float totalActualHours;
  private Set<AttributeValue> extendedAttributes;
  private List<CompletedTaskFormAttributeValue> completionAttributes;
  private Set<UserTaskAssignmentForXml> assignments;
  private String name;
  private String identifier;
  private String description;
  private ProcessTask.WorkflowStatus status;
  private Date created;
  private Date started;
  private Date completed;
  private ActivityType activityType;
  private String taskId;
  /**
   * Set only for job and notification tasks. For user tasks it stays null.
   */
  private String completedStatus;
  private CompletedTask.TaskCompletedState completedState;
  private ProcessTask.Complexity complexity;
  private ProcessTask.Priority priority;
  private Date dueDate;
  private Date assigned;
  private UserDescriptor assignee;
  private String completionComment;
  private String jobUri;
  /**
   * Copies of the job's parameters, with version specifications and dates already turned into
   * strings.
   */
  private List<ParameterValue> parameters;
  /**
   * Filled only from notification recipients. It is null for other task kinds and when the task
   * had no recipient set.
   */
  private Set<UserDescriptor> userRecipients;
  private Set<GroupDescriptor> groupRecipients;
  private String subject;
  /**
   * Holds the string returned by name() on the task's message priority, not the priority object.
   */
  private String messagePriority;
  private String messageText;
  private UserDescriptor runAsOwner;
  private String jobDetails;
  private String jobVersion;

  public CompletedTaskDetailsForXML() {}

  public CompletedTaskDetailsForXML(CompletedJobTask t) {
    setGeneralAttributes(t);
    setJobTaskAttributes(t);
  }

  public CompletedTaskDetailsForXML(CompletedNotificationTask t) {
    setGeneralAttributes(t);
    setNotificationAttributes(t);
  }

  public CompletedTaskDetailsForXML(CompletedUserTaskDetails t) {
    setGeneralAttributes(t);
    setUserTaskAttributes(t);
  }

  /**
   * Splits recipients into user and group sets by runtime type. Principals of any other type are
   * dropped. A null recipient set leaves both sets null, while an empty one gives two empty sets.
   */
  private void setNotificationAttributes(CompletedNotificationTask t) {
    Set<Principal> recipients = t.getRecipients();
    if (recipients != null) {
      this.userRecipients = new HashSet<UserDescriptor>(0);
      this.groupRecipients = new HashSet<GroupDescriptor>(0);

      for (Principal p : recipients) {
        if (p instanceof UserDescriptor) {
          this.userRecipients.add((UserDescriptor) p);
        } else if (p instanceof GroupDescriptor) {
          this.groupRecipients.add((GroupDescriptor) p);
        }
      }
    }
    setCompletedStatus(t.getCompletedStatus());
    setCompletedState(t.getCompletedState());
    // A null message priority throws NullPointerException here, and the constructor fails partway
    // through.
    setMessagePriority(t.getMessagePriority().name());
    setMessageText(t.getMessageText());
    setSubject(t.getSubject());
  }

  /**
   * Copies the fields every completed task carries. Both extended attributes and completion
   * attributes are converted through ActivitiWorkflowServiceUtil rather than stored as given.
   */
  private void setGeneralAttributes(CompletedTask t) {
    setActivityType(t.getActivityType());
    setCompleted(t.getCompleted());
    setCompletedBy(t.getCompletedBy());
    setCompletedState(t.getCompletedState());
    setCreated(t.getCreated());
    setDescription(t.getDescription());
    setExtendedAttributes(ActivitiWorkflowServiceUtil.toAttributeValues(t.getAttributes()));
    setIdentifier(t.getIdentifier());
    setName(t.getName());
    setStarted(t.getStarted());
    setStatus(t.getStatus());
    setTaskId(t.getTaskId());
    setStatus(t.getStatus());
  }

  /**
   * Fills the user-task fields. The assignment history is converted into an insertion-ordered set.
   */
  private void setUserTaskAttributes(CompletedUserTaskDetails t) {
    setAssigned(t.getAssigned());
    setAssignee(t.getAssignee());
    setCompletionAttributes(ActivitiWorkflowServiceUtil.toCompletionAttributeValues(t.getCompletionAttributes()));
    setCompletionComment(t.getCompletionComment());
    setComplexity(t.getComplexity());
    setDueDate(t.getDueDate());
    setPriority(t.getPriority());
    setTotalActualHours(t.getTotalActualHours());
    setAssignments(toUserTaskAssignmentsForXml(t.getTaskAssignmentHistory()));
  }

  /**
   * Converts each assignment in the history's iteration order, and LinkedHashSet keeps that order.
   * Converted entries that are equal collapse to one. A null history yields an empty set, never
   * null.
   */
  private Set<UserTaskAssignmentForXml> toUserTaskAssignmentsForXml(Set<UserTaskAssignment> taskAssignmentHistory) {
    Set<UserTaskAssignmentForXml> rval = new LinkedHashSet<UserTaskAssignmentForXml>();
    if (taskAssignmentHistory != null) {
      for (UserTaskAssignment ua : taskAssignmentHistory) {
        rval.add(new UserTaskAssignmentForXml(ua));
      }
    }
    return rval;
  }

  /**
   * Fills the job-task fields. A null parameter list leaves parameters null, while an empty one
   * yields an empty list.
   */
  private void setJobTaskAttributes(CompletedJobTask t) {
    setCompletedStatus(t.getCompletedStatus());
    setJobUri(t.getJobUri());
    setJobDetails(t.getJobDetails());

    if (t.getParameters() != null) {
      List<ParameterValue> parms = new ArrayList<ParameterValue>(0);

      for (ParameterValue pv : t.getParameters()) {
        // Builds a new ParameterValue, so the reformatting below changes only this copy and not
        // the task's own parameter.
        ParameterValue parm = new ParameterValue(pv.getName(), pv.getLabel(), pv.getValue(), pv.getType());

        if (pv.getValue() != null) {
          // Version specifications and dates are replaced with strings. Any other value, and a
          // null value, keeps what the constructor above was given.
          if (pv.getValue() instanceof TypedVersionSpecification) {
            // Hard-code parameter value to formatted String
            parm.setValue(JobUtils.getTypedVersionSpecificationAsFormattedString((TypedVersionSpecification) pv.getValue()));
          } else if (pv.getValue() instanceof Date) {
            Date dateVal = (Date) pv.getValue();
            // Written as UTC ISO 8601 text, whatever the server's time zone.
            parm.setValue(DateUtils.formatUTCISO8601(dateVal));
          }
        }
        parms.add(parm);
      }
      setParameters(parms);
    }

    setJobVersion(t.getJobVersion());
    setRunAsOwner(t.getRunAsOwner());
  }


  /**
   * @return the completedBy
   */
  public UserDescriptor getCompletedBy() {
    return completedBy;
  }

  /**
   * @param completedBy the completedBy to set
   */
  public void setCompletedBy(UserDescriptor completedBy) {
    this.completedBy = completedBy;
  }

  /**
   * @return the totalActualHours
   */
  public float getTotalActualHours() {
    return totalActualHours;
  }

  /**
   * @param totalActualHours the totalActualHours to set
   */
  public void setTotalActualHours(float totalActualHours) {
    this.totalActualHours = totalActualHours;
  }

  /**
   * @return the extendedAttributes
   */
  public Set<AttributeValue> getExtendedAttributes() {
    return extendedAttributes;
  }

  /**
   * @param extendedAttributes the extendedAttributes to set
   */
  @XmlElementWrapper(name = "attributes")
  @XmlElement(name = "attribute")
  public void setExtendedAttributes(Set<AttributeValue> extendedAttributes) {
    this.extendedAttributes = extendedAttributes;
  }

  /**
   * @return the completionAttributes
   */
  public List<CompletedTaskFormAttributeValue> getCompletionAttributes() {
    return completionAttributes;
  }

  /**
   * @param completionAttributes the completionAttributes to set
   */
  @XmlElementWrapper(name = "completionAttributes")
  @XmlElement(name = "completionAttribute")
  public void setCompletionAttributes(List<CompletedTaskFormAttributeValue> completionAttributes) {
    this.completionAttributes = completionAttributes;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @param name the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return the identifier
   */
  public String getIdentifier() {
    return identifier;
  }

  /**
   * @param identifier the identifier to set
   */
  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  /**
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description the description to set
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * @return the status
   */
  public ProcessTask.WorkflowStatus getStatus() {
    return status;
  }

  /**
   * @param status the status to set
   */
  public void setStatus(ProcessTask.WorkflowStatus status) {
    this.status = status;
  }

  /**
   * @return the created
   */
  public Date getCreated() {
    return created;
  }

  /**
   * @param created the created to set
   */
  public void setCreated(Date created) {
    this.created = created;
  }

  /**
   * @return the started
   */
  public Date getStarted() {
    return started;
  }

  /**
   * @param started the started to set
   */
  public void setStarted(Date started) {
    this.started = started;
  }

  /**
   * @return the completed
   */
  public Date getCompleted() {
    return completed;
  }

  /**
   * @param completed the completed to set
   */
  public void setCompleted(Date completed) {
    this.completed = completed;
  }

  /**
   * @return the activityType
   */
  public ActivityType getActivityType() {
    return activityType;
  }

  /**
   * @param activityType the activityType to set
   */
  public void setActivityType(ActivityType activityType) {
    this.activityType = activityType;
  }

  /**
   * @return the taskId
   */
  public String getTaskId() {
    return taskId;
  }

  /**
   * @param taskId the taskId to set
   */
  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }

  /**
   * @return the completedStatus
   */
  public String getCompletedStatus() {
    return completedStatus;
  }

  /**
   * @param completedStatus the completedStatus to set
   */
  public void setCompletedStatus(String completedStatus) {
    this.completedStatus = completedStatus;
  }

  /**
   * @return the completedState
   */
  public CompletedTask.TaskCompletedState getCompletedState() {
    return completedState;
  }

  /**
   * @param completedState the completedState to set
   */
  public void setCompletedState(CompletedTask.TaskCompletedState completedState) {
    this.completedState = completedState;
  }

  /**
   * @return the complexity
   */
  public ProcessTask.Complexity getComplexity() {
    return complexity;
  }

  /**
   * @param complexity the complexity to set
   */
  public void setComplexity(ProcessTask.Complexity complexity) {
    this.complexity = complexity;
  }

  /**
   * @return the priority
   */
  public ProcessTask.Priority getPriority() {
    return priority;
  }

  /**
   * @param priority the priority to set
   */
  public void setPriority(ProcessTask.Priority priority) {
    this.priority = priority;
  }

  /**
   * @return the dueDate
   */
  public Date getDueDate() {
    return dueDate;
  }

  /**
   * @param dueDate the dueDate to set
   */
  public void setDueDate(Date dueDate) {
    this.dueDate = dueDate;
  }

  /**
   * @return the assigned
   */
  public Date getAssigned() {
    return assigned;
  }

  /**
   * @param assigned the assigned to set
   */
  public void setAssigned(Date assigned) {
    this.assigned = assigned;
  }

  /**
   * @return the assignee
   */
  public UserDescriptor getAssignee() {
    return assignee;
  }

  /**
   * @param assignee the assignee to set
   */
  public void setAssignee(UserDescriptor assignee) {
    this.assignee = assignee;
  }

  /**
   * @return the completionComment
   */
  public String getCompletionComment() {
    return completionComment;
  }

  /**
   * @param completionComment the completionComment to set
   */
  public void setCompletionComment(String completionComment) {
    this.completionComment = completionComment;
  }

  /**
   * @return the jobUri
   */
  public String getJobUri() {
    return jobUri;
  }

  /**
   * @param jobUri the jobUri to set
   */
  public void setJobUri(String jobUri) {
    this.jobUri = jobUri;
  }

  /**
   * @return the parameters
   */
  public List<ParameterValue> getParameters() {
    return parameters;
  }

  /**
   * @param parameters the parameters to set
   */
  @XmlElementWrapper(name = "parameters")
  @XmlElement(name = "parameter")
  public void setParameters(List<ParameterValue> parameters) {
    this.parameters = parameters;
  }

  /**
   * @return the subject
   */
  public String getSubject() {
    return subject;
  }

  /**
   * @param subject the subject to set
   */
  public void setSubject(String subject) {
    this.subject = subject;
  }

  /**
   * @return the messagePriority
   */
  public String getMessagePriority() {
    return messagePriority;
  }

  /**
   * @param messagePriority the messagePriority to set
   */
  public void setMessagePriority(String messagePriority) {
    this.messagePriority = messagePriority;
  }

  /**
   * @return the messageText
   */
  public String getMessageText() {
    return messageText;
  }

  /**
   * @param messageText the messageText to set
   */
  public void setMessageText(String messageText) {
    this.messageText = messageText;
  }

  /**
   * @return the runAsOwner
   */
  public UserDescriptor getRunAsOwner() {
    return runAsOwner;
  }

  /**
   * @param runAsOwner the runAsOwner to set
   */
  public void setRunAsOwner(UserDescriptor runAsOwner) {
    this.runAsOwner = runAsOwner;
  }

  /**
   * @return the jobDetails
   */
  public String getJobDetails() {
    return jobDetails;
  }

  /**
   * @param jobDetails the jobDetails to set
   */
  public void setJobDetails(String jobDetails) {
    this.jobDetails = jobDetails;
  }

  /**
   * @return the jobVersion
   */
  public String getJobVersion() {
    return jobVersion;
  }

  /**
   * @param jobVersion the jobVersion to set
   */
  public void setJobVersion(String jobVersion) {
    this.jobVersion = jobVersion;
  }

  /**
   * @return the assignments
   */
  public Set<UserTaskAssignmentForXml> getAssignments() {
    return assignments;
  }

  /**
   * @param assignments the assignments to set
   */
  @XmlElementWrapper(name = "assignments")
  @XmlElement(name = "assignment")
  public void setAssignments(Set<UserTaskAssignmentForXml> assignments) {
    this.assignments = assignments;
  }

  /**
   * @return the userRecipients
   */
  public Set<UserDescriptor> getUserRecipients() {
    return userRecipients;
  }

  /**
   * @param userRecipients the userRecipients to set
   */
  @XmlElementWrapper(name = "userRecipients")
  @XmlElement(name = "userRecipient")
  public void setUserRecipients(Set<UserDescriptor> userRecipients) {
    this.userRecipients = userRecipients;
  }

  /**
   * @return the groupRecipients
   */
  public Set<GroupDescriptor> getGroupRecipients() {
    return groupRecipients;
  }

  /**
   * @param groupRecipients the groupRecipients to set
   */
  @XmlElementWrapper(name = "groupRecipients")
  @XmlElement(name = "groupRecipient")
  public void setGroupRecipients(Set<GroupDescriptor> groupRecipients) {
    this.groupRecipients = groupRecipients;
  }


}
