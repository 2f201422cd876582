package com.ralnoro.lsaf.svcs.core.validation.client;

/**
 * Marks objects whose fields carry bean validation constraints that the services check before
 * use.
 */
public interface Validatable
{
}
