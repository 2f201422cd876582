/*
 * Flow element definition that also implements IntermediateEventDefinition and holds one
 * SignalDefinition, null until set.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

public class SignalEventDefinition extends FlowElementDefinition implements IntermediateEventDefinition {
  private SignalDefinition signal;
	
	private static final long serialVersionUID = -2816381135420654613L;
	
	public SignalDefinition getSignal() {
		return signal;
	}
	
	public void setSignal(SignalDefinition signal) {
		this.signal = signal;
	}
}
