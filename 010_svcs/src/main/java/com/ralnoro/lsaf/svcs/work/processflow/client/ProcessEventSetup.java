/*
 * Abstract subtype of FlowElementSetup that adds only a serialVersionUID.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

abstract public class ProcessEventSetup extends FlowElementSetup
{
	private static final long serialVersionUID = 1L;
}
