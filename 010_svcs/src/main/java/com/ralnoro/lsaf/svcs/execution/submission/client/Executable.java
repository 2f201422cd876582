/*
 * Serializable contract for anything that can supply its source as a string.
 */
package com.ralnoro.lsaf.svcs.execution.submission.client;

import java.io.Serializable;

public interface Executable
extends Serializable
{
	public String getSource();
}
