package com.ralnoro.lsaf.svcs.execution.job.client;

/**
 * Helper to manage Jobs
 *
 */
public class JobHelper {

}
