/*
 * Records one principal's subscription to an event on the object at a repository path, and whether
 * it also covers the object's children; every field is final and set once by the constructor.
 */
package com.ralnoro.hls.messaging.subscription;

import com.ralnoro.hls.security.principal.Principal;

import java.io.Serializable;

/**
 * A principal's subscription to an event on the object at a repository path.
 */
public class Subscription implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;
    private final Principal principal;
    /**
     * SubscribableEvent compares by event name only, so events of two subscriptions count as equal
     * even when their cascadable or cascadeOnly flags differ.
     */
    private final SubscribableEvent subscriptionEvent;
    private final boolean includeChildren;

    public Subscription(String path, Principal principal, SubscribableEvent subscriptionEvent,
                        boolean includeChildren) {
        this.path = path;
        this.principal = principal;
        this.subscriptionEvent = subscriptionEvent;
        this.includeChildren = includeChildren;
    }

    public String getPath() {
        return path;
    }

    public Principal getPrincipal() {
        return principal;
    }

    public SubscribableEvent getSubscriptionEvent() {
        return subscriptionEvent;
    }

    /**
     * True when the subscription also covers the children of the object.
     */
    public boolean getIncludeChildren() {
        return includeChildren;
    }

    /**
     * The event is printed through SubscribableEvent.toString, so its cascade flags appear beside
     * includeChildren.
     */
    @Override
    public String toString() {
        return "Subscription[path=" + path + ", principal=" + principal + ", event=" + subscriptionEvent
               + ", includeChildren=" + includeChildren + "]";
    }
}
