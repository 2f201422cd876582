/*
 * Implements the public subscription service by delegating to a backend subscription service and
 * translating between API and backend types. Each public method first asserts its arguments.
 * Path-based calls load the repository resource through the resource service and use its subtype
 * as the object type for resolving the requested event into a backend subscribable event. Create
 * calls check principals against the user or group service before creating anything.
 * SubscriptionHelper turns backend results into API sets. Event lists loaded by
 * getSubscribableEvents are cached per object type in a map that the event lookup also reads.
 */
package com.ralnoro.hls.messaging.subscription.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.messaging.subscription.Subscription;
import com.ralnoro.hls.messaging.subscription.SubscriptionService;
import com.ralnoro.hls.messaging.subscription.exception.SubscriptionExistsException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.security.group.GroupDescriptor;
import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.principal.PrincipalHelper;
import com.ralnoro.hls.security.principal.exception.PrincipalNotFoundException;
import com.ralnoro.hls.security.user.UserDescriptor;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.hls.utils.impl.PathUtils;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceService;
import com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscribableEvent;
import com.ralnoro.lsaf.svcs.security.group.client.GroupService;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

public class SubscriptionServiceImpl implements SubscriptionService {

	private com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscriptionService subscriptionService;
	private ResourceService resourceService;
	private UserService userService;
	private GroupService groupService;
	/**
	 * Cache of backend subscribable events keyed by object type. It is created lazily and filled
	 * only by getSubscribableEvents, and no code here removes entries, so a cached list stays for
	 * the life of this instance.
	 */
	private Map<String, List<SubscribableEvent>> objectTypeEvents = null; 
	
	/**
	 * Returns the SubscribableEvent of the given objectType whose event class matches the event passed in.  If none matches this call returns null.
	 * @param event - The event to look up
	 * @param objectType - The objectType of the repository resource for which this event will be scoped.
	 * @return SubscribableEvent The matching event, or null.
	 */
	private SubscribableEvent doGetSubscribableEvent(final com.ralnoro.hls.messaging.subscription.SubscribableEvent event, final String objectType) {
		SubscribableEvent ret = null;
		List<SubscribableEvent> events = null;
		// Get the list of subscribable events from the cache or from SDD.
		if (this.objectTypeEvents != null && objectTypeEvents.get(objectType) != null) {
			events = objectTypeEvents.get(objectType);
		}
		else {
			// On a cache miss the list is fetched from the backend but not stored, so only
			// getSubscribableEvents populates the cache.
			events = this.subscriptionService.getSubscribableEvents(objectType);
		}
		// Loop through the events looking for a match on event class
		for (SubscribableEvent e : events) {
			// The backend event class is compared with the API event's getEvent value using
			// equals, and the first match in list order is returned; ret is never reassigned, so
			// reaching the end of the loop yields null.
			if (e.getEventClass().equals(event.getEvent())) {
				return e;
			}
		}
		// We didn't find what we were looking for, return null
		return ret;
	}
	
	/**
	 * Validates a set of principals.
	 * @throws PrincipalNotFoundException
	 */
	private void doValidatePrincipals(Set<Principal> principals) {
		// Validation stops at the first principal that fails, so the exception carries only that
		// principal even if later ones would also fail.
		for (Principal p : principals) {
			doValidatePrincipal(p);
		}
	}

	/**
	 * Validates a single principal.
	 * @throws PrincipalNotFoundException
	 */
	private void doValidatePrincipal(Principal principal) {
		// A principal is valid only if it is a group or user descriptor that the matching service
		// finds by identifier; null and any other Principal subtype stay invalid.
		boolean isValid = false;
		if (principal == null) {
			isValid = false;
		}
		else if (principal instanceof GroupDescriptor) {
			com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor g = null;
			try {
				g = this.groupService.getGroupDescriptorByIdentifier(principal.getIdentifier());
			} catch (Exception e) {}
			// Any exception from the lookup is swallowed and leaves g null, so a lookup failure is
			// reported the same way as a missing group.
			if (g != null) {
				isValid = true;
			}
		}
		else if (principal instanceof UserDescriptor) {
			com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor u = null;
			try {
				u = this.userService.getUserDescriptorByIdentifier(principal.getIdentifier());
			} catch (Exception e) {}
			if (u != null) {
				isValid = true;
			}
		}
		if (!isValid) {
			// The exception carries a one-element set; for a null principal the set holds null and
			// the message reads "Principal null ...".
			Set<Principal> pSet = new HashSet<Principal>(0);
			pSet.add(principal);
			throw new PrincipalNotFoundException("Principal " + (principal != null ? principal.getPrincipalName() : null) + " could not be found or could not be subscribed to the specified event.", pSet);
		}
	}
	
	/**
	 * The four setters mark the collaborators as required Spring properties; the service methods
	 * call them without null checks.
	 */
	@Required
	public void setSubscriptionService(final com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscriptionService service) {
		this.subscriptionService = service;
	}
	
	@Required
	public void setResourceService(final ResourceService service) {
		this.resourceService = service;
	}
	
	@Required
	public void setUserService(final UserService userService) {
		this.userService = userService;
	}

	@Required
	public void setGroupService(final GroupService groupService) {
		this.groupService = groupService;
	}


	public Set<com.ralnoro.hls.messaging.subscription.SubscribableEvent> getSubscribableEvents(
			final String objectType) {
		AssertionUtils.assertHasText(objectType, "Object type is required to get a list of subscribable events.");
		// The map is created on first use here, which is why doGetSubscribableEvent checks it for
		// null.
		if (this.objectTypeEvents == null) {
			this.objectTypeEvents = new HashMap<String, List<SubscribableEvent>>(0);
		}
		if (this.objectTypeEvents.get(objectType) == null) {
			// Any failure goes to CommonConversionUtils.handleOtherThrowable and the exception it
			// returns is thrown. Nothing is cached for that object type, so the next call retries
			// the backend.
			try {
				this.objectTypeEvents.put(objectType, this.subscriptionService.getSubscribableEvents(objectType));
			}
			catch (final Throwable t) {
				throw CommonConversionUtils.handleOtherThrowable(t);
			}
		}
		// The conversion sets the API cascade flag for CASCADE and the cascade-only flag for
		// CASCADE_ONLY; any other type gives both flags false.
		return SubscriptionHelper.toAPISubscribableEvents(this.objectTypeEvents.get(objectType));
	}

	public Set<Subscription> getSubscriptionsByPrincipal(final Principal principal) {
		AssertionUtils.assertNotNull(principal, "Principal is required to get subscriptions.  Null was specified.");
		Set<Subscription> subs = new HashSet<Subscription>(0);
		try {
			// The API principal is converted to the backend form, and the backend's effective
			// subscriptions for it are converted into an API set.
			List<com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription> sddSubs = 
				this.subscriptionService.getEffectiveSubscriptionsByPrincipal(
					PrincipalHelper.toPrincipal(principal)
				);
			subs = SubscriptionHelper.toAPISubscriptions(sddSubs);
			return subs;
		}
		catch (final Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	public Set<Subscription> getSubscriptionsByPathAndEvent(final String path,
			final com.ralnoro.hls.messaging.subscription.SubscribableEvent subscribableEvent) throws RepositoryResourceNotFoundException {
		AssertionUtils.assertHasText(path, "Path is required to get subscriptions by path and event.");
		AssertionUtils.assertNotNull(subscribableEvent, "SubscribableEvent is required to get subscriptions.  Null was specified.");
		Set<Subscription> subs = new HashSet<Subscription>(0);
		// The URI form is used only to load the resource; the backend subscription query receives
		// the original path.
		String uri = PathUtils.makeRepositoryURIStringFromPath(path);
		try {
			// Loading the resource both checks that the path exists and supplies the subtype used
			// to resolve the event.
			com.ralnoro.lsaf.svcs.content.resource.client.Resource r = this.resourceService.getResource(uri);
			List<com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription> sddSubs = 
				this.subscriptionService.getEffectiveSubscriptionsByPathAndSubscribableEvent(path, this.doGetSubscribableEvent(subscribableEvent, r.getSubtype()));
			subs = SubscriptionHelper.toAPISubscriptions(sddSubs);
			return subs;
		}
		catch (final com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceNotFoundException e) {
			// A missing resource is rethrown as the API exception with a null first argument and
			// the backend message.
			throw new RepositoryResourceNotFoundException(null, e.getLocalizedMessage());
		}
		catch (final Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	public Subscription createSubscription(String path,
			com.ralnoro.hls.messaging.subscription.SubscribableEvent event,
			Principal principal, boolean cascade) throws RepositoryResourceNotFoundException,
			SubscriptionExistsException {
		AssertionUtils.assertHasText(path, "Path is required to create a subscription.");
		AssertionUtils.assertNotNull(event, "Event is required to create a subscription. Null was specified.");
		AssertionUtils.assertNotNull(principal, "Principal is required to create a subscription.  Null was specified.");

		// Validate the principal
		this.doValidatePrincipal(principal);
		
		com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription sddSub = null;
		String uri = PathUtils.makeRepositoryURIStringFromPath(path);
		// Principal validation runs before this try, so its PrincipalNotFoundException reaches the
		// caller directly instead of going through handleOtherThrowable.
		try {
			// Make sure the path passed in is valid.
			com.ralnoro.lsaf.svcs.content.resource.client.Resource r = this.resourceService.getResource(uri);
			// Turn the event passed in into a SubscribableEvent to be used for subscription creation.
			SubscribableEvent sEvent = this.doGetSubscribableEvent(event, r.getSubtype());
			if (sEvent == null) {
				// This exception is thrown inside the try, so the Throwable clause catches it and
				// hands it to handleOtherThrowable like any other failure.
				throw new IllegalArgumentException("The event passed in could not found in the list of subscribable events.");
			}
			// If the user called this method with the cascade flag and they are trying to check a non-cascadable event this is illegal.
			if (cascade && !(sEvent.getSubscribableType() == com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscribableEvent.SubscribableType.CASCADE ||
				sEvent.getSubscribableType() == com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscribableEvent.SubscribableType.CASCADE_ONLY))  {
				// With cascade=false any event type passes. With cascade=true only CASCADE or
				// CASCADE_ONLY pass, so asking to cascade an event of any other type is rejected
				// before the backend is called.
				throw new IllegalArgumentException("You have set cascade to true for an event that does not support cascade.");
			}
			// Create the subscription
			sddSub = this.subscriptionService.createSubscription(
					new com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription(path, r.getSubtype(), PrincipalHelper.toPrincipal(principal), sEvent, cascade)
				);
		}
		catch (com.ralnoro.lsaf.svcs.messaging.subscription.client.exception.SubscriptionExistsException e) {
			// A duplicate reported by the backend becomes the API SubscriptionExistsException
			// carrying the backend message.
			throw new SubscriptionExistsException(e.getLocalizedMessage());
		}
		catch (final com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceNotFoundException e) {
			throw new RepositoryResourceNotFoundException(null, e.getLocalizedMessage());
		}
		catch (final Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		// This line is reached only when the backend create call returned without throwing, so
		// sddSub holds the backend's created subscription.
		return SubscriptionHelper.toAPISubscription(sddSub);
	}

	public Set<Subscription> createSubscriptions(String path,
			com.ralnoro.hls.messaging.subscription.SubscribableEvent event,
			Set<Principal> principals, boolean cascade) throws RepositoryResourceNotFoundException,
			SubscriptionExistsException {
		AssertionUtils.assertHasText(path, "Path is required to create a subscription.");
		AssertionUtils.assertNotNull(event, "Event is required to create a subscription. Null was specified.");
		// Spring's Assert.notEmpty rejects both a null and an empty set, so at least one principal
		// is present from here on.
		Assert.notEmpty(principals, "Principals are required to create a subscription.  Null was specified.");
		
		// Validate the principals
		this.doValidatePrincipals(principals);
		
		// All principals have already been validated before the resource or event is looked up, so
		// one unknown principal stops the whole batch before anything is created.
		List<com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription> sddSubs = new ArrayList<com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription>(0);
		String uri = PathUtils.makeRepositoryURIStringFromPath(path);
		try {
			// Make sure the path passed in is valid.
			com.ralnoro.lsaf.svcs.content.resource.client.Resource r = this.resourceService.getResource(uri);
			// Turn the event passed in into a SubscribableEvent to be used for subscription creation.
			SubscribableEvent sEvent = this.doGetSubscribableEvent(event, r.getSubtype());
			if (sEvent == null) {
				throw new IllegalArgumentException("The event passed in could not found in the list of subscribable events.");
			}
			// If the user called this method with the cascade flag and they are trying to check a non-cascadable event this is illegal.
			if (cascade && !(sEvent.getSubscribableType() == com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscribableEvent.SubscribableType.CASCADE ||
				sEvent.getSubscribableType() == com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscribableEvent.SubscribableType.CASCADE_ONLY))  {
				throw new IllegalArgumentException("You have set cascade to true for an event that does not support cascade.");
			}
			// Each principal gets its own backend subscription with the same path, subtype, event
			// and cascade flag. All of them go to the backend in a single createSubscriptions
			// call, and the list it returns replaces the one built here.
			for (Principal p : principals) {
				sddSubs.add(
					new com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription(path, r.getSubtype(), PrincipalHelper.toPrincipal(p), sEvent, cascade)
				);
			}
			// Create the subscriptions
			sddSubs = this.subscriptionService.createSubscriptions(sddSubs);
		}
		catch (com.ralnoro.lsaf.svcs.messaging.subscription.client.exception.SubscriptionExistsException e) {
			throw new SubscriptionExistsException(e.getLocalizedMessage());
		}
		catch (final com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceNotFoundException e) {
			throw new RepositoryResourceNotFoundException(null, e.getLocalizedMessage());
		}
		catch (final Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		// The caller gets the subscriptions the backend returned, converted to API objects, rather
		// than the requests built above.
		return SubscriptionHelper.toAPISubscriptions(sddSubs);
	}
}
