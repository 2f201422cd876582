/*
 * Two timer kinds, DATE and DURATION, held by TimerEventDefinition's timerType field.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

public enum TimerType {
	DATE,
	DURATION
}
