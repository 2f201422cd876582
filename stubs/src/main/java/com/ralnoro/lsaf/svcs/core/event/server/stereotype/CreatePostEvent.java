package com.ralnoro.lsaf.svcs.core.event.server.stereotype;

/**
 * Stand-in for the platform's CreatePostEvent stereotype: a marker for event classes that are
 * raised after an object has been created.
 */
public interface CreatePostEvent
{
}
