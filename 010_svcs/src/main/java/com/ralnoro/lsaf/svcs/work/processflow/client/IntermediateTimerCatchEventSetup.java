/*
 * Setup for an intermediate timer catch event that adds a timer value, its TimerType and a
 * variable name to ProcessEventSetup. Each is a plain property with no checks and no link between
 * them.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.work.workflow.client.TimerType;

import java.io.Serializable;

/**
 * Process event setup for intermediate timer catch events.
 * 
 *
 */
public class IntermediateTimerCatchEventSetup extends ProcessEventSetup {
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Typed only as Serializable, so any serializable value is accepted; nothing here ties its form
   * to timerType.
   */
  private Serializable timerValue;
  private TimerType timerType;
  private String variableName;

  public Serializable getTimerValue() {
    return timerValue;
  }

  public void setTimerValue(Serializable timerValue) {
    this.timerValue = timerValue;
  }

  public String getVariableName() {
    return variableName;
  }

  public void setVariableName(String variableName) {
    this.variableName = variableName;
  }

  public TimerType getTimerType() {
    return timerType;
  }

  public void setTimerType(TimerType timerType) {
    this.timerType = timerType;
  }

}
