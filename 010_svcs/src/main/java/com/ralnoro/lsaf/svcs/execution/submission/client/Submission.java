package com.ralnoro.lsaf.svcs.execution.submission.client;

import com.ralnoro.lsaf.svcs.core.utils.client.DateUtils;
import com.ralnoro.lsaf.svcs.execution.session.client.Session;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * You need to call getSession().getIdentifier() to get the session id. You need to call getSession().getUserId() to get the user
 * id.
 */

/**
 * Object used for tracking job execution.
 */
public class Submission
	extends SubmissionDescriptor
{
	private static final String START_SEPARATOR_ASTERISK_LINE = "\n/**********************************************************************************************************************";

	private static final String END_SEPARATOR_ASTERISK_LINE = "\n *********************************************************************************************************************/";

	private static final String SEPARATOR_START_PREFIX = "Submission Start: ";

	private static final String SEPARATOR_ASTERISK_START_LINE = "\n * ";

	/**
	 * Appended only after the closing line, so the banner ends on its own line; the inner lines
	 * use a fixed \n instead.
	 */
	private static final String LINE_SEPARATOR = System.getProperty ("line.separator");

	private static final String SEPARATOR_END_PREFIX = "Submission End: ";

	private static final long serialVersionUID = 2353115285528837501L;

	/**
	 * This class stores and copies the state without checking the order in which states are set.
	 */
	public enum SubmissionState 
	{
		SUBMITTED,
		QUEUED,
		RUNNING,
		CANCELING,
		/** Is used in case of successful completion of submission. */
		COMPLETED_SUCCESSFUL,
		/** Is used in case of failure of submission. */
		COMPLETED_FAILED,
		/** Is used in case of canceled submission. */
		COMPLETED_CANCELED,
		ENDED,
		COMPLETED_SASERRORS,
		COMPLETED_SASWARNINGS
	}

	private SubmissionState state;

	private Date submitted;

	private Date queued;

	private Date completed;

	private String canceledBy;

	private String info;

	/**
	 * Kept apart from session so an identifier remains when no session object is held; setSession
	 * refreshes it and setSessionIdentifier sets it directly.
	 */
	private String sessionIdentifier;

	@Override
	public Submission clone ()
		throws CloneNotSupportedException
	{
		// super.clone runs SubmissionDescriptor.clone for the base fields; the calls below then
		// copy this class's fields.
		Submission clone = (Submission) super.clone ();

		// The session is cloned, not shared. setSession also takes the clone's identifier, which
		// the later setSessionIdentifier call replaces with this object's own value. Dates are
		// assigned by reference, so the copy and the original share the same Date instances.
		clone.setSession (getSession () != null ? getSession ().clone () : null);
		clone.setCanceledBy (getCanceledBy ());
		clone.setQueued (getQueued ());
		clone.setState (getState ());
		clone.setSubmitted (getSubmitted ());
		clone.setCompleted (getCompleted ());
		clone.setInfo (getInfo ());
		clone.setSasSYSCC (getSasSYSCC ());
		clone.setSessionIdentifier (getSessionIdentifier ());

		return clone;
	}

	/**
	 * Builds a new list in input order; a null list or a null element throws NullPointerException.
	 */
	public static List<SubmissionDescriptor> toDescriptors (List<Submission> jobs)
	{
		List<SubmissionDescriptor> ret = new ArrayList<SubmissionDescriptor> ();
		for (Submission job: jobs)
		{
			ret.add (job.toDescriptor ());
		}
		return ret;
	}

	public String getStartSeparator ()
	{
		String submitDate = "";
		if (submitted != null)
		{
			submitDate = DateUtils.formatUTC (submitted, "MMM dd, yyyy HH:mm:ss zzz");
		}
		StringBuffer buf = new StringBuffer ();
		buf.append (START_SEPARATOR_ASTERISK_LINE);
		buf.append (SEPARATOR_ASTERISK_START_LINE).append (SEPARATOR_START_PREFIX).append (getName ());
		// getSession() must be non-null here, or this throws NullPointerException.
		buf.append (SEPARATOR_ASTERISK_START_LINE).append (submitDate).append (" by ").append (getSession ().getUserId ());
		buf.append (END_SEPARATOR_ASTERISK_LINE).append (LINE_SEPARATOR);
		return buf.toString ();
	}

	/**
	 * Has the same banner shape as the start separator but leaves out the user, so it needs no
	 * session. A missing completed date leaves the second line empty.
	 */
	public String getEndSeparator ()
	{
		String completedDate = "";
		if (completed != null)
		{
			completedDate = DateUtils.formatUTC (completed, "MMM dd, yyyy HH:mm:ss zzz");
		}
		StringBuffer buf = new StringBuffer ();
		buf.append (START_SEPARATOR_ASTERISK_LINE);
		buf.append (SEPARATOR_ASTERISK_START_LINE).append (SEPARATOR_END_PREFIX).append (getName ());
		buf.append (SEPARATOR_ASTERISK_START_LINE).append (completedDate);
		buf.append (END_SEPARATOR_ASTERISK_LINE).append (LINE_SEPARATOR);
		return buf.toString ();
	}

	public Session getSession ()
	{
		return session;
	}

	/**
	 * Set session and also its identifier.
	 */
	public void setSession (Session session)
	{
		// A null session clears the reference but keeps the old sessionIdentifier.
		this.session = session;
		if (session != null)
		{
			this.sessionIdentifier = session.getIdentifier ();
		}
	}

	/**
	 * Not copied by toDescriptor, so descriptors carry no session.
	 */
	private Session session;

	/**
	 * The descriptor constructor assigns a random UUID, which is then overwritten with this
	 * identifier so both objects share one identity. State, dates, info and session are dropped.
	 */
	public SubmissionDescriptor toDescriptor ()
	{
		SubmissionDescriptor ret = new SubmissionDescriptor ();
		ret.setIdentifier (getIdentifier ());
		ret.setRevision (getRevision ());
		ret.setName (getName ());
		ret.setPath (getPath ());
		ret.setObjectType (getObjectType ());
		ret.setJobSubmissionId (getJobSubmissionId ());
		ret.setSasSYSCC (getSasSYSCC ());
		return ret;
	}

	public SubmissionState getState ()
	{
		return state;
	}

	public void setState (SubmissionState state)
	{
		this.state = state;
	}

	public Date getSubmitted ()
	{
		return submitted;
	}

	public void setSubmitted (Date submitted)
	{
		this.submitted = submitted;
	}

	public Date getQueued ()
	{
		return queued;
	}

	public void setQueued (Date queued)
	{
		this.queued = queued;
	}

	public Date getCompleted ()
	{
		return completed;
	}

	public void setCompleted (Date completed)
	{
		this.completed = completed;
	}

	public String getCanceledBy ()
	{
		return canceledBy;
	}

	public void setCanceledBy (String canceledBy)
	{
		this.canceledBy = canceledBy;
	}

	public void setInfo (String info)
	{
		this.info = info;
	}

	public String getInfo ()
	{
		return info;
	}

	public String getSessionIdentifier ()
	{
		return sessionIdentifier;
	}

	public void setSessionIdentifier (String sessionIdentifier)
	{
		this.sessionIdentifier = sessionIdentifier;
	}

}
