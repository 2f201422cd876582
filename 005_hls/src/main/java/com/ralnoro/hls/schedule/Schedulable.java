package com.ralnoro.hls.schedule;

import java.io.Serializable;

/**
 * Something a schedule can run; ScheduleJobInfo is the one kind the server accepts.
 */
public interface Schedulable extends Serializable {
}
