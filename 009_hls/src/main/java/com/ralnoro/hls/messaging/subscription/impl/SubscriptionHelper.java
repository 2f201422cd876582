package com.ralnoro.hls.messaging.subscription.impl;

import com.ralnoro.hls.messaging.subscription.Subscription;
import com.ralnoro.hls.security.principal.PrincipalHelper;
import com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscribableEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SubscriptionHelper {

	private static SubscriptionHelper FOR_COVERAGE = new SubscriptionHelper();
	
	/*
	 * To prevent an instance of this class.
	 */
	private SubscriptionHelper() {}
	
	/**
	 * Converts a list of server delivery descriptor SubscribableEvent objects to public api subscribable events.
	 * 
	 * @param sddSubscribableEvents - The list of SubscribableEvent objects to convert
	 * @return The converted set of subscribable events.
	 */
	public static Set<com.ralnoro.hls.messaging.subscription.SubscribableEvent> toAPISubscribableEvents(final List<SubscribableEvent> sddSubscribableEvents) {
		// The result is a set, so events that are equal as API objects collapse into one. An empty
		// list gives an empty set, and a null list throws NullPointerException.
		Set<com.ralnoro.hls.messaging.subscription.SubscribableEvent> apiEvents = new HashSet<com.ralnoro.hls.messaging.subscription.SubscribableEvent>(0);
		com.ralnoro.hls.messaging.subscription.SubscribableEvent api;
		for (SubscribableEvent sddEvent : sddSubscribableEvents) {
			// The SDD subscribable type becomes two flags. CASCADE sets the first and CASCADE_ONLY
			// sets the second. Any other type leaves both false, and the two are never true
			// together.
			api = new com.ralnoro.hls.messaging.subscription.SubscribableEvent(sddEvent.getEventClass(), 
				sddEvent.getSubscribableType() == SubscribableEvent.SubscribableType.CASCADE, 
				sddEvent.getSubscribableType() == SubscribableEvent.SubscribableType.CASCADE_ONLY
			);
			apiEvents.add(api);
		}
		return apiEvents;
	}
	
	/**
	 * Converts a server delivery descriptor Subscription object into a public api Subscription object.
	 * 
	 * @param sddSubscription Subscription The Subscription object to convert.
	 * @return Subscription The converted Subscription object.
	 */
	public static Subscription toAPISubscription(final com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription sddSubscription) {
		// The event flags follow the same CASCADE and CASCADE_ONLY mapping as
		// toAPISubscribableEvents. The subscription and its subscribable event must not be null.
		Subscription apiSubscription = 
			new Subscription(
				sddSubscription.getPath(), 
				PrincipalHelper.toAPIPrincipal(sddSubscription.getPrincipal()),
				new com.ralnoro.hls.messaging.subscription.SubscribableEvent(sddSubscription.getSubscribableEvent().getEventClass(), 
					sddSubscription.getSubscribableEvent().getSubscribableType() == SubscribableEvent.SubscribableType.CASCADE,
					sddSubscription.getSubscribableEvent().getSubscribableType() == SubscribableEvent.SubscribableType.CASCADE_ONLY
				),
				sddSubscription.getIncludeChildren()
			);
		return apiSubscription;
	}
	
	/**
	 * Converts a List of delivery descriptor Subscription objects to api Subscriptions.
	 */
	public static Set<Subscription> toAPISubscriptions(final List<com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription> sddSubscriptions) {
		// Subscriptions that are equal as API objects collapse into one, and input order is not
		// kept.
		Set<Subscription> apiSubscriptions = new HashSet<Subscription>(0);
		Subscription sub;
		for (com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription sddSub : sddSubscriptions) {
			sub = toAPISubscription(sddSub);
			apiSubscriptions.add(sub);
		}
		return apiSubscriptions;
	}
	
	
	
}
