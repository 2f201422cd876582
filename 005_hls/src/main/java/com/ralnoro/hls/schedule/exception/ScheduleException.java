package com.ralnoro.hls.schedule.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Checked root of schedule failures; carries only a message.
 */
public class ScheduleException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public ScheduleException(String message) {
        super(message);
    }
}
