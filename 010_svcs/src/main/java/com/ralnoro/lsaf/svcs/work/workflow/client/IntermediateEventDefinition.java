package com.ralnoro.lsaf.svcs.work.workflow.client;

/**
 * Intermediate Event Definition.
 * This is affix for IntermediateCatchEvent.EventDefinition api.
 * @lsaf.publicapi
 */
public interface IntermediateEventDefinition {
}
