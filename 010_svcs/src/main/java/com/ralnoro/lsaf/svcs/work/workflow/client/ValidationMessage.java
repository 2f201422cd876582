package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

/**
 * A process validation message used to identify issues during the validation of
 * a deployable process.  
 *
 */
public final class ValidationMessage implements Serializable  
{

	/**
	 * Unique id for object serialization.
	 */
	private static final long serialVersionUID = -359166899175880111L;

	/**
	 * A textual description of the problem that should be understandable by a
	 * workflow designer.
	 */
	private String problem;

	/**
	 * The id of the activity that has the problem.
	 */
	private String activityId;

	/**
	 * The name of the activity that has the problem.
	 */
	private String activityName;

	
	/**
	 * The column location within the XML of the activity 
	 */
	private int xmlColNumber;
	/**
	 * The line number within the XML of the activity
	 */
	private int xmlLineNumber;
	/**
	 * If this message is a warning (true) or an error (false)
	 */
	private boolean warning;

	/**
	 * Constructor for the object used for serialization and deserialization.
	 */
	public ValidationMessage()
	{

	}

	/**
	 * Construct a new instance of {@link ValidationMessage} with the specified
	 * values.
	 * @param problem A textual description of the problem found during
	 * 		validation.
	 * @param activityId The id of the activity that has the validation
	 * 		problem.
	 * @param activityName The name of the activity that has the validation
	 * 		problem.
	 * @param xmlColNumber The column location within the XML of the activity.
	 * @param xmlLineNumber The line number within the XML of the activity.
	 * @param warning flag to specify if this message is a warning (true) or an error (false)
	 */
	public ValidationMessage(String problem, String activityId,
			String activityName, boolean warning, int xmlColNumber, int xmlLineNumber) 
	{
		// Argument order is problem, activityId, activityName, warning, column, line, so the
		// column comes before the line: new ValidationMessage(p, id, name, false, 12, 40) gives
		// column 12, line 40, and an error.
		this.problem = problem;
		this.activityId = activityId;
		this.activityName = activityName;
		this.xmlColNumber = xmlColNumber;
		this.xmlLineNumber = xmlLineNumber;
		// Goes through the setter, which only assigns the flag.
		this.setWarning(warning);
	}

	/**
	 * Get the textual description of the problem.
	 * @return The textual description of the problem.
	 */
	public String getProblem()
	{
		return problem;
	}

	/**
	 * Set the textual description of the problem.
	 * @param problem The textual description of the problem.
	 */
	public void setProblem(String problem)
	{
		// Stored as given; null is accepted.
		this.problem = problem;
	}

	/**
	 * Get the id of the activity that has the problem.
	 * @return The id of the activity that has the problem.
	 */
	public String getActivityId()
	{
		return activityId;
	}

	/**
	 * Set the id of the activity that has the problem.
	 * @param activityId The id of the activity that has the problem.
	 */
	public void setActivityId(String activityId)
	{
		this.activityId = activityId;
	}

	/**
	 * Get the name of the activity with the problem.
	 * @return the name of the activity with the problem.
	 */
	public String getActivityName()
	{
		return activityName;
	}

	/**
	 * Set the name of the activity with the problem.
	 * @param activityName the name of the activity with the problem.
	 */
	public void setActivityName(String activityName)
	{
		this.activityName = activityName;
	}

	/**
	 * @return the xmlColNumber
	 */
	public int getXmlColNumber() {
		// 0 when built with the no-argument constructor and not set later.
		return xmlColNumber;
	}

	/**
	 * @param xmlColNumber the xmlColNumber to set
	 */
	public void setXmlColNumber(int xmlColNumber) {
		// No range check; any int, including a negative one, is stored.
		this.xmlColNumber = xmlColNumber;
	}

	/**
	 * @return the xmlLineNumber
	 */
	public int getXmlLineNumber() {
		// Like the column, 0 unless given or set.
		return xmlLineNumber;
	}

	/**
	 * @param xmlLineNumber the xmlLineNumber to set
	 */
	public void setXmlLineNumber(int xmlLineNumber) {
		this.xmlLineNumber = xmlLineNumber;
	}

	/**
	 * @return the warning
	 */
	public boolean isWarning() {
		// The no-argument constructor leaves this false, so an unset message reads as an error.
		return warning;
	}

	/**
	 * @param warning the warning to set
	 */
	public void setWarning(boolean warning) {
		this.warning = warning;
	}
	
	/**
	 * Same value as isWarning; false means the message is an error.
	 */
	public boolean getWarning() {
		return warning;
	}
	
}
