package com.ralnoro.lsaf.svcs.execution.submission.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRevisionable;
import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

import java.util.UUID;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * An object identifying a job submission within virtual path and its output.
 */
public class SubmissionDescriptor
	extends AbstractRevisionable
	implements Validatable
{
	private static final long serialVersionUID = 6819638591586362275L;

	/**
	 * Passed as the object type by every constructor call, Submission included, and copied as-is
	 * by toDescriptor.
	 */
	public static final String OBJECT_TYPE = "SUBMISSION";

	/** Name of this file. */
	@NotNull
	@Size(max=255)
	private String name;

	/**
	 * Path of location in the virtual path tree.
	 */
	@NotNull
	@Size(max = 944)
	private String path;

	private String jobSubmissionId;

	private int sasSYSCC = 0;

	public SubmissionDescriptor ()
	{
		// Fields start empty rather than null so a fresh instance meets the @NotNull constraints.
		// Each instance gets a new random UUID identifier that copies must overwrite, and sasSYSCC
		// starts at 0.
		super (OBJECT_TYPE);
		this.name = "";
		this.path = "";
		jobSubmissionId = "";
		setIdentifier (UUID.randomUUID ().toString ());
	}

	/**
	 * Get the path of the object.
	 * 
	 * @return the original path
	 */
	public String getPath ()
	{
		return this.path;
	}

	public void setPath (String path)
	{
		this.path = path;
	}

	public String getName ()
	{
		return name;
	}

	public void setName (String name)
	{
		this.name = name;
	}

	public void setJobSubmissionId (String jobSubmissionId)
	{
		this.jobSubmissionId = jobSubmissionId;
	}

	/**
	 * All job IDs belonging to the same submission share this job submission ID
	 * 
	 * @return ID of the job submission related to this job ID
	 */
	public String getJobSubmissionId ()
	{
		return jobSubmissionId;
	}

	public int getSasSYSCC ()
	{
		return sasSYSCC;
	}

	public void setSasSYSCC (int sasSYSCC)
	{
		this.sasSYSCC = sasSYSCC;
	}

	@Override
	public SubmissionDescriptor clone ()
		throws CloneNotSupportedException
	{
		SubmissionDescriptor clone = (SubmissionDescriptor) super.clone ();

		clone.setPath (getName ());
		clone.setPath (getPath ());
		clone.setJobSubmissionId (getJobSubmissionId ());

		return clone;
	}

}
