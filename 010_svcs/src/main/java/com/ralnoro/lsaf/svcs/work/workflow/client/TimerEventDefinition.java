/*
 * Intermediate timer event definition: a timer kind, a serializable timer value, and an expression
 * flag with variable name and variable expression strings, all kept as plain fields.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.io.Serializable;

public class TimerEventDefinition extends FlowElementDefinition  implements IntermediateEventDefinition {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Typed as Serializable, so any serializable value can be stored here.
	 */
	private Serializable timerValue;
	private boolean isExpression;
	private String variableName;
	private String variableExpression;
	/**
	 * Null until setTimerType is called; otherwise DATE or DURATION.
	 */
	private TimerType timerType;
	
	
	public boolean isExpression() {
		return isExpression;
	}
	
	/**
	 * Reads the same flag as isExpression, so both accessors always return the same value.
	 */
	public boolean getExpression() {
		return isExpression;
	}
	
	public void setExpression(boolean isExpression) {
		this.isExpression = isExpression;
	}
	
	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public String getVariableExpression() {
		return variableExpression;
	}

	public void setVariableExpression(String variableExpression) {
		this.variableExpression = variableExpression;
	}

	public TimerType getTimerType() {
		return timerType;
	}

	public void setTimerType(TimerType timerType) {
		this.timerType = timerType;
	}

	public Serializable getTimerValue() {
		return timerValue;
	}

	public void setTimerValue(Serializable timerValue) {
		this.timerValue = timerValue;
	}
}
