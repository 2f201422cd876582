package com.ralnoro.hls.schedule.exception;

/**
 * Raised when the specified schedule does not exist.
 */
public class ScheduleNotFoundException extends ScheduleException {

    private static final long serialVersionUID = 1L;

    public ScheduleNotFoundException(String message) {
        super(message);
    }
}
