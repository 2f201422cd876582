/*
 * Enumerates five lowercase role constants, from candidate through starter.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client;

public enum ProcessRole {
	candidate,
	assignee,
	owner,
	participant,
	starter 
}
