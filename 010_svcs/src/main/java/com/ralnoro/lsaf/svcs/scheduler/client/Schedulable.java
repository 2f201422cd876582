package com.ralnoro.lsaf.svcs.scheduler.client;

import com.ralnoro.lsaf.svcs.core.validation.client.Validatable;

/**
 * Common interface for asynchronous tasks that need to be triggered by the {@link SchedulerService}.
 *
 */
public interface Schedulable extends Validatable {
}
