package com.ralnoro.lsaf.svcs.execution.job.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

/**
 * Thrown to indicate a well-formed but incorrect job format.
 *
 */
public class JobFormatException extends AbstractCheckedException {

	/**
	 * Changing this value stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;

	public JobFormatException(String message) {
		super(message);
	}

  public JobFormatException(String message, Throwable t) {
    super(message, t);
  }
  
}
