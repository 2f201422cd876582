package com.ralnoro.lsaf.svcs.execution.job.client;

/**
 * Constants for job processing.
 *
 */
public final class JobConstants {

  /**
   * User defined job attribute for specifying the run-as user.
   */
  public static final String ATTRIBUTE_RUN_AS_USER = "Run-as user";

  /**
   * System or user defined job attribute indicating immediate job completion
   * status.
   */
  public static final String ATTRIBUTE_COMPLETION_STATUS = "Completion status";

  /**
   * System defined job attribute indicating the context in which a job is run.
   */
  public static final String ATTRIBUTE_JOB_RUN_CONTEXT = "Job run context";

  /**
   * The run action.
   */
  public static final String ACTION_RUN = "run";

  /**
   * Used in audit records, scheduling and anywhere else to mask sensitive
   * parameter values.
   */
  public static final String MASKED_PARAMETER_RVAL = "*****";

	/** 
	 * The maximum allowed length of a character type parameter, in bytes.
	 */
	public final static int MAX_LENGTH_CHARACTER_PARAMETER_VALUE = 3900;
	
  /**
   * The name of the parameter containing the fully-qualified path of the job,
   * used to identify jobs in scheduled flows.
   */
  public static final String SCHEDULE_JOB_NAME = "Job name";

  /**
   * The name of the parameter containing the physical URI of the job being
   * scheduled, used to locate the job in scheduled flows.
   */
  public static final String SCHEDULE_JOB_LOCATION = "Job location";

  /**
   * The name of the parameter containing the version path for the job being
   * scheduled, used to locate the correct version of the job in scheduled
   * flows.
   */
  public static final String SCHEDULE_JOB_VERSION = "Job version";

  /**
   * The prefix of parameters passed to a scheduled job.
   */
  public static final String SCHEDULE_JOB_PARAMETER_PREFIX = "Job parameter";

  /**
   * Private constructor.
   */
  private JobConstants() {
  }

}
