/*
 * Checks the arguments of subscription lookups and creation, then forwards each call unchanged to
 * the ServerSubscriptionService set through setServerSubscriptionService. That delegate must
 * therefore be injected before use. No other state is kept. Each query or create method asserts
 * its required path, event, principal or object type and then returns the delegate's result.
 */
package com.ralnoro.hls.messaging.subscription.impl;

import com.ralnoro.hls.commons.messaging.subscription.ServerSubscriptionService;
import com.ralnoro.hls.commons.utils.AssertionUtils;
import com.ralnoro.hls.messaging.subscription.SubscribableEvent;
import com.ralnoro.hls.messaging.subscription.Subscription;
import com.ralnoro.hls.messaging.subscription.SubscriptionService;
import com.ralnoro.hls.messaging.subscription.exception.SubscriptionExistsException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

/**
 * An implementation of subscription service.
 */
public class SubscriptionServiceImpl implements SubscriptionService {
    ServerSubscriptionService serverSubscriptionService;

    /**
     * A server subscription service
     *
     * @param serverSubscriptionService A server subscription service
     */
    @Required
    public void setServerSubscriptionService(ServerSubscriptionService serverSubscriptionService) {
        this.serverSubscriptionService = serverSubscriptionService;
    }

    @Override
    public Set<Subscription> getSubscriptionsByPrincipal(Principal principal) {
        AssertionUtils.assertNotNull(principal, "Principal is required to get subscriptions.  Null was specified.");
        return serverSubscriptionService.getSubscriptionsByPrincipal(principal);
    }

    @Override
    public Set<Subscription> getSubscriptionsByPathAndEvent(String path, SubscribableEvent event) 
        throws RepositoryResourceNotFoundException {
        // Path and event are both checked here. Whether the path exists is left to the delegate
        // call, whose signature declares RepositoryResourceNotFoundException.
        AssertionUtils.assertHasText(path, "Path is required to get subscriptions by path and event.");
        AssertionUtils.assertNotNull(event, "SubscribableEvent is required to get subscriptions.  Null was specified.");
        return serverSubscriptionService.getSubscriptionsByPathAndEvent(path, event);
    }

    @Override
    public Subscription createSubscription(String path, SubscribableEvent event, Principal principal, boolean cascade)
            throws RepositoryResourceNotFoundException, SubscriptionExistsException {
        // Path, event and principal must all be present, while the cascade flag is forwarded
        // without a check.
        AssertionUtils.assertHasText(path, "Path is required to create a subscription.");
        AssertionUtils.assertNotNull(event, "Event is required to create a subscription. Null was specified.");
        AssertionUtils.assertNotNull(principal, "Principal is required to create a subscription.  Null was specified.");
        return serverSubscriptionService.createSubscription(path, event, principal, cascade);
    }

    @Override
    public Set<Subscription> createSubscriptions(String path, SubscribableEvent event, Set<Principal> principals, 
        boolean cascade) throws RepositoryResourceNotFoundException, SubscriptionExistsException {
        AssertionUtils.assertHasText(path, "Path is required to create a subscription.");
        AssertionUtils.assertNotNull(event, "Event is required to create a subscription. Null was specified.");
        // Uses Spring's Assert.notEmpty, which throws IllegalArgumentException for a null or an
        // empty set. The individual principals inside the set are not checked here.
        Assert.notEmpty(principals, "Principals are required to create a subscription.  Null was specified.");
        return serverSubscriptionService.createSubscriptions(path, event, principals, cascade);
    }

    @Override
    public Set<SubscribableEvent> getSubscribableEvents(String objectType) {
        // The object type only needs text here; which events it maps to is decided by the
        // delegate.
        AssertionUtils.assertHasText(objectType, 
            "Object type is required to get a list of subscribable events.");
        return serverSubscriptionService.getSubscribableEvents(objectType);
    }
}
