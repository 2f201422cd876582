package com.ralnoro.hls.messaging.subscription;

import com.ralnoro.hls.messaging.subscription.exception.SubscriptionExistsException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

/**
 * Subscribes users and groups to events on repository objects.
 */
public interface SubscriptionService {

    /**
     * The events that can be subscribed to on objects of the type, e.g. a resource's object type.
     */
    Set<SubscribableEvent> getSubscribableEvents(String objectType);

    /**
     * The subscriptions in effect for the principal.
     */
    Set<Subscription> getSubscriptionsByPrincipal(Principal principal);

    /**
     * The subscriptions in effect for the event on the object at the path, including cascading
     * subscriptions of its parents.
     */
    Set<Subscription> getSubscriptionsByPathAndEvent(String path, SubscribableEvent subscribableEvent)
        throws RepositoryResourceNotFoundException;

    /**
     * Subscribes the principal; with cascade the subscription also covers the object's children.
     */
    Subscription createSubscription(String path, SubscribableEvent event, Principal principal, boolean cascade)
        throws RepositoryResourceNotFoundException, SubscriptionExistsException;

    Set<Subscription> createSubscriptions(String path, SubscribableEvent event, Set<Principal> principals,
                                          boolean cascade)
        throws RepositoryResourceNotFoundException, SubscriptionExistsException;
}
