package com.ralnoro.hls.messaging.subscription;

import java.io.Serializable;

/**
 * An event that users can subscribe to on an object, and whether the subscription can cover the
 * object's children.
 */
public class SubscribableEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String event;
    private final boolean cascadable;
    private final boolean cascadeOnly;

    public SubscribableEvent(String event, boolean cascadable, boolean cascadeOnly) {
        this.event = event;
        this.cascadable = cascadable;
        this.cascadeOnly = cascadeOnly;
    }

    /**
     * The name of the event.
     */
    public String getEvent() {
        return event;
    }

    /**
     * True when a subscription may also cover the children of the object.
     */
    public boolean isCascadable() {
        return cascadable;
    }

    /**
     * True when the event is only raised by children, so a subscription must cascade.
     */
    public boolean isCascadeOnly() {
        return cascadeOnly;
    }

    @Override
    public int hashCode() {
        return event == null ? 0 : event.hashCode();
    }

    /**
     * Events are equal when their names are.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscribableEvent)) {
            return false;
        }
        SubscribableEvent other = (SubscribableEvent) obj;
        return event == null ? other.event == null : event.equals(other.event);
    }

    @Override
    public String toString() {
        return "SubscribableEvent[event=" + event + ", cascadable=" + cascadable + ", cascadeOnly=" + cascadeOnly
               + "]";
    }
}
