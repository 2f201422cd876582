package com.ralnoro.hls.common;

/**
 * The life cycle state of a project or analysis. The names match the platform's states one to one.
 */
public enum State {
    DEV, PROD, CLOSED
}
