/*
 * Flow element definition holding the set of form attribute definitions tied to task completion.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

import java.util.Set;

public class TaskDefinition extends FlowElementDefinition {
	
	private static final long serialVersionUID = 2062795770720453997L;
	
	/**
	 * Null until setCompletionAttributes is called; the setter stores the given set reference.
	 */
	private Set<FormAttributeDefinition> completionAttributes; 

	public Set<FormAttributeDefinition> getCompletionAttributes() {
		return completionAttributes;
	}
	public void setCompletionAttributes(
			Set<FormAttributeDefinition> completionAttributes) {
		this.completionAttributes = completionAttributes;
	}
}
