/*
 * Checked exception that carries only a message; every schedule search operation that declares a
 * failure throws it.
 */
package com.ralnoro.lsaf.svcs.scheduler.client.query;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractCheckedException;

public class ScheduleSearchException extends AbstractCheckedException {

	private static final long serialVersionUID = 1L;
	  
	public ScheduleSearchException(String msg) {
	    super(msg);
	  }
}
