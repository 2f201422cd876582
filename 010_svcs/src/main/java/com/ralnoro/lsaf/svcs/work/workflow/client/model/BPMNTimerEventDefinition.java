/*
 * Holds an event's timer settings as a timer type plus a raw string value. Neither is parsed nor
 * checked here.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client.model;

import com.ralnoro.lsaf.svcs.work.workflow.client.TimerType;

/**
 * A class that contains different properties of the Timer Event Definition.
 * 
 */
public class BPMNTimerEventDefinition extends BPMNEventDefinition {
	private static final long serialVersionUID = 1L;
	/**
	 * Stored exactly as given by setTimerValue, so null or empty values pass through unchanged.
	 */
	private String timerValue;
	private TimerType timerType;

	public String getTimerValue() {
		return timerValue;
	}

	public void setTimerValue(String timeValue) {
		this.timerValue = timeValue;
	}

	public TimerType getTimerType() {
		return timerType;
	}

	public void setTimerType(TimerType timerType) {
		this.timerType = timerType;
	}

}
