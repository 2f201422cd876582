package com.ralnoro.lsaf.svcs.scheduler.client.query;

import com.ralnoro.lsaf.svcs.scheduler.client.ScheduleDescriptor;

/**
 * One schedule found by a schedule search.
 */
public class ScheduleSearchResultItem extends ScheduleDescriptor {

    private static final long serialVersionUID = 1L;

    public ScheduleSearchResultItem() {
        super();
    }
}
