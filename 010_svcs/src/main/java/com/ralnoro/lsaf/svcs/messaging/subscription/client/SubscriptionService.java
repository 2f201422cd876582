package com.ralnoro.lsaf.svcs.messaging.subscription.client;

import com.ralnoro.lsaf.svcs.messaging.subscription.client.exception.SubscriptionExistsException;
import com.ralnoro.lsaf.svcs.messaging.subscription.client.exception.SubscriptionNotFoundException;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.List;

/**
 * Service for creating, updating, deleting, and retrieving subscriptions
 * 
 * 
 */
public interface SubscriptionService {

	/**
	 * Creates a new subscription
	 * 
	 * @param subscription
	 *            - subscription
	 * @return - the subscription
	 * @throws SubscriptionExistsException
	 *             - if the subscription exists
	 */
	public Subscription createSubscription(Subscription subscription) throws SubscriptionExistsException;

	/**
	 * Creates new subscriptions
	 * 
	 * @param subscriptions
	 *            - list of subscriptions
	 * @return - list of subscriptions
	 * @throws SubscriptionExistsException
	 *             - if any of the subscriptions already exists
	 */
	public List<Subscription> createSubscriptions(List<Subscription> subscriptions) throws SubscriptionExistsException;

	/**
	 * Updates a subscription.
	 * <p>
	 * This method assumes the subscription was loaded and can be updated.
	 * 
	 * @param subscription
	 *            - subscription
	 * @return - the updated subscription.
	 * @throws SubscriptionNotFoundException
	 * @throws SubscriptionExistsException
	 */
	public Subscription updateSubscription(Subscription subscription) throws SubscriptionNotFoundException,
			SubscriptionExistsException;

	/**
	 * Updates subscriptions.
	 * <p>
	 * This method assumes the subscriptions were loaded and can be updated.
	 * 
	 * @param subscription
	 *            - list of subscriptions
	 * @return - the updated list of subscriptions
	 * @throws SubscriptionNotFoundException
	 * @throws SubscriptionExistsException
	 */
	public List<Subscription> updateSubscriptions(List<Subscription> subscription) throws SubscriptionNotFoundException,
			SubscriptionExistsException;

	/**
	 * Deletes a subscription
	 * 
	 * @param subscription
	 *            - subscription
	 * @throws SubscriptionNotFoundException
	 */
	public void deleteSubscription(Subscription subscription) throws SubscriptionNotFoundException;

	/**
	 * Deletes all of the specified subscriptions
	 * 
	 * @param subscriptions
	 *            - list of subscriptions
	 * @throws SubscriptionNotFoundException
	 */
	public void deleteSubscriptions(List<Subscription> subscriptions) throws SubscriptionNotFoundException;

	/**
	 * Deletes all of the subscriptions that belong to the specified principal.
	 * 
	 * @param principal
	 */
	public void deleteSubscriptionsByPrincipal(Principal principal);

	/**
	 * Returns true if the specified subscription identifier is in use
	 * 
	 * @param subscriptionIdentifier
	 *            - identifier
	 * @return - true if in-use, otherwise false
	 */
	public boolean subscriptionExists(String subscriptionIdentifier);

	/**
	 * Returns the subscription for the specified subscription identifier.
	 * 
	 * @param subscriptionIdentifier
	 *            - identifier
	 * @return - the subscription
	 * @throws SubscriptionNotFoundException
	 *             - if the subscription is not found.
	 */
	public Subscription getSubscriptionByIdentifier(String subscriptionIdentifier) throws SubscriptionNotFoundException;

	/**
	 * Returns the list of all subscriptions that belong to the specified
	 * principal.
	 * 
	 * @param principal
	 *            - principal
	 * @return - list subscriptions
	 */
	public List<Subscription> getSubscriptionsByPrincipal(Principal principal);

	/**
	 * The lookups below are keyed by object URI and/or principal. The "effective" variants are
	 * separate methods from the direct path lookups, and callers must pick one deliberately.
	 */
	public List<Subscription> getSubscriptionsByPath(String objectUri, boolean onlyInheritable);

	/**
	 * A SubscribableEvent argument is equal to another when its event class name and object type
	 * match. Its subscribable type, implicit definition and createEvent flag take no part in that
	 * equality.
	 */
	public List<Subscription> getSubscriptionsByPathAndSubscribableEvent(String objectUri,
			SubscribableEvent subscribableEvent);

	public List<Subscription> getSubscriptionsByPathAndPrincipal(String objectUri, Principal principal);

	public List<Subscription> getEffectiveSubscriptionsByPrincipal(Principal principal);

	/**
	 * Unlike the direct path lookups, the effective ones also take an object type along with the
	 * URI.
	 */
	public List<Subscription> getEffectiveSubscriptionsByPath(String objectUri, String objectType);

	public List<Subscription> getEffectiveSubscriptionsByPathAndPrincipal(String objectUri, String objectType,
			Principal principal);

	public List<Subscription> getEffectiveSubscriptionsByPathAndSubscribableEvent(String objectUri,
			SubscribableEvent subscribableEvent);

	/**
	 * objectType here is the same string a SubscribableEvent carries as its event object type.
	 */
	public List<SubscribableEvent> getSubscribableEvents(String objectType);

	/**
	 * eventClass is matched as a string. A SubscribableEvent built from a Class stores the simple
	 * name, not the fully qualified one, so pass the simple name.
	 */
	public SubscribableEvent getSubscribableEvent(String eventClass, String objectType);
}
