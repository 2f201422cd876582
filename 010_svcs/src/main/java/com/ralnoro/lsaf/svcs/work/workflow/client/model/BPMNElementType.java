/*
 * Enumerates the kinds of BPMN element that a model element can report.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client.model;

public enum BPMNElementType {
	startEvent, endEvent,
	userTask, scriptTask, manualTask, callActivity, businessRuleTask, serviceTask, receiveTask, sequenceFlow, inclusiveGateway, exclusiveGateway, // exclusiveGateway = XOR
	eventGateway, intermediateTimer, intermediateSignalCatch, intermediateCatchEvent, complexGateway, parallelGateway, // parallelGateway = AND
	/**
	 * pool and lane are diagram containers rather than flow steps, and other is the catch-all for
	 * any unlisted kind.
	 */
	pool, lane, other
}
