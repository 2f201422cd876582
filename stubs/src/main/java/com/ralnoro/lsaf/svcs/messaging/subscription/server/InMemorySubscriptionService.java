// Stand-in for the platform's subscription service: subscriptions of users and groups to an event
// at a repository path, with their cascade flag (include children), kept in memory; and the events
// that can be subscribed to for each object type. It keeps subscriptions; it sends no notices.
// Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.messaging.subscription.server;

import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;
import com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscribableEvent;
import com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscribableEvent.SubscribableType;
import com.ralnoro.lsaf.svcs.messaging.subscription.client.Subscription;
import com.ralnoro.lsaf.svcs.messaging.subscription.client.SubscriptionService;
import com.ralnoro.lsaf.svcs.messaging.subscription.client.exception.SubscriptionExistsException;
import com.ralnoro.lsaf.svcs.messaging.subscription.client.exception.SubscriptionNotFoundException;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor;
import com.ralnoro.lsaf.svcs.security.group.client.GroupService;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.SerializationUtils;

/**
 * The subscribable events: for a file (any object type other than the container types below)
 * FileUpdatedEvent, FileCheckedInEvent, FileCheckedOutEvent and FileDeletedEvent; for a folder,
 * organization, project or analysis FileCreatedEvent (cascade only: raised by items created below
 * it), FileUpdatedEvent, FileCheckedInEvent and FileDeletedEvent (cascade: at the container or
 * below it), FolderUpdatedEvent and FolderDeletedEvent.
 */
public class InMemorySubscriptionService implements SubscriptionService {

	private static final List<String> CONTAINER_TYPES = Arrays.asList(TypeConstants.TYPE_FOLDER,
			TypeConstants.TYPE_ORGANIZATION, TypeConstants.TYPE_PROJECT, TypeConstants.TYPE_ANALYSIS);

	private GroupService groupService;

	private final List<Subscription> subscriptions = new ArrayList<Subscription>();

	public void setGroupService(GroupService groupService) {
		this.groupService = groupService;
	}

	private static SubscribableEvent event(String eventClass, String objectType, SubscribableType type) {
		SubscribableEvent e = new SubscribableEvent();
		e.setEventClass(eventClass);
		e.setEventObjectType(objectType);
		e.setSubscribableType(type);
		// raised after an item is created (the platform's CreatePostEvent stereotype)
		e.setCreateEvent("FileCreatedEvent".equals(eventClass));
		return e;
	}

	@Override
	public List<SubscribableEvent> getSubscribableEvents(String objectType) {
		List<SubscribableEvent> rval = new ArrayList<SubscribableEvent>();
		if (CONTAINER_TYPES.contains(objectType)) {
			rval.add(event("FileCreatedEvent", objectType, SubscribableType.CASCADE_ONLY));
			rval.add(event("FileUpdatedEvent", objectType, SubscribableType.CASCADE));
			rval.add(event("FileCheckedInEvent", objectType, SubscribableType.CASCADE));
			rval.add(event("FileDeletedEvent", objectType, SubscribableType.CASCADE));
			rval.add(event("FolderUpdatedEvent", objectType, SubscribableType.NORMAL));
			rval.add(event("FolderDeletedEvent", objectType, SubscribableType.NORMAL));
		} else {
			rval.add(event("FileUpdatedEvent", objectType, SubscribableType.LEAF));
			rval.add(event("FileCheckedInEvent", objectType, SubscribableType.LEAF));
			rval.add(event("FileCheckedOutEvent", objectType, SubscribableType.LEAF));
			rval.add(event("FileDeletedEvent", objectType, SubscribableType.LEAF));
		}
		return rval;
	}

	/** Principals are the same when their object types and identifiers are. */
	private static boolean samePrincipal(Principal a, Principal b) {
		return a != null && b != null && a.getObjectType() != null && a.getObjectType().equals(b.getObjectType())
				&& a.getIdentifier() != null && a.getIdentifier().equals(b.getIdentifier());
	}

	private static boolean sameEvent(Subscription s, SubscribableEvent e) {
		return e != null && s.getSubscribableEvent().getEventClass().equals(e.getEventClass());
	}

	private Subscription find(Subscription s) {
		for (Subscription existing : subscriptions) {
			if (existing.getPath().equals(s.getPath()) && samePrincipal(existing.getPrincipal(), s.getPrincipal())
					&& sameEvent(existing, s.getSubscribableEvent())) {
				return existing;
			}
		}
		return null;
	}

	private void check(Subscription s) throws SubscriptionExistsException {
		if (s.getPath() == null || s.getPrincipal() == null || s.getSubscribableEvent() == null
				|| s.getSubscribableEvent().getEventClass() == null) {
			throw new IllegalArgumentException("A subscription needs a path, a principal and an event");
		}
		if (find(s) != null) {
			throw new SubscriptionExistsException(s.getPrincipal().getPrincipalId() + " is already subscribed to "
					+ s.getSubscribableEvent().getEventClass() + " at " + s.getPath());
		}
	}

	private Subscription add(Subscription s) {
		Subscription stored = (Subscription) SerializationUtils.clone(s);
		stored.setIdentifier(UUID.randomUUID().toString());
		subscriptions.add(stored);
		AuditRecorder.record("created", "SUBSCRIPTION", stored.getIdentifier(),
				stored.getSubscribableEvent().getEventClass(), stored.getPath());
		return (Subscription) SerializationUtils.clone(stored);
	}

	@Override
	public synchronized Subscription createSubscription(Subscription subscription) throws SubscriptionExistsException {
		check(subscription);
		return add(subscription);
	}

	/** All or none: nothing is created when one of them exists. */
	@Override
	public synchronized List<Subscription> createSubscriptions(List<Subscription> subscriptions)
			throws SubscriptionExistsException {
		for (Subscription s : subscriptions) {
			check(s);
		}
		List<Subscription> rval = new ArrayList<Subscription>();
		for (Subscription s : subscriptions) {
			rval.add(add(s));
		}
		return rval;
	}

	@Override
	public synchronized List<Subscription> getSubscriptionsByPrincipal(Principal principal) {
		List<Subscription> rval = new ArrayList<Subscription>();
		for (Subscription s : subscriptions) {
			if (samePrincipal(s.getPrincipal(), principal)) {
				rval.add((Subscription) SerializationUtils.clone(s));
			}
		}
		return rval;
	}

	/** A user's own subscriptions and those of the groups the user belongs to, directly or not. */
	@Override
	public synchronized List<Subscription> getEffectiveSubscriptionsByPrincipal(Principal principal) {
		List<Subscription> rval = getSubscriptionsByPrincipal(principal);
		if (principal instanceof UserDescriptor) {
			for (GroupDescriptor g : groupService.getAllReachableGroupDescriptorsByMember(principal)) {
				rval.addAll(getSubscriptionsByPrincipal(g));
			}
		}
		return rval;
	}

	/**
	 * The subscriptions to the event at the path, and those to the same event at a folder above it
	 * that include children.
	 */
	@Override
	public synchronized List<Subscription> getEffectiveSubscriptionsByPathAndSubscribableEvent(String objectUri,
			SubscribableEvent subscribableEvent) {
		List<Subscription> rval = new ArrayList<Subscription>();
		for (Subscription s : subscriptions) {
			boolean atPath = s.getPath().equals(objectUri);
			boolean above = s.getIncludeChildren()
					&& objectUri.startsWith(s.getPath().endsWith("/") ? s.getPath() : s.getPath() + "/");
			if ((atPath || above) && sameEvent(s, subscribableEvent)) {
				rval.add((Subscription) SerializationUtils.clone(s));
			}
		}
		return rval;
	}

	// -------------------------------------------------------------- not used by the API server

	@Override
	public Subscription updateSubscription(Subscription subscription) throws SubscriptionNotFoundException,
			SubscriptionExistsException {
		throw new UnsupportedOperationException("updateSubscription");
	}

	@Override
	public List<Subscription> updateSubscriptions(List<Subscription> subscription) throws SubscriptionNotFoundException,
			SubscriptionExistsException {
		throw new UnsupportedOperationException("updateSubscriptions");
	}

	@Override
	public void deleteSubscription(Subscription subscription) throws SubscriptionNotFoundException {
		throw new UnsupportedOperationException("deleteSubscription");
	}

	@Override
	public void deleteSubscriptions(List<Subscription> subscriptions) throws SubscriptionNotFoundException {
		throw new UnsupportedOperationException("deleteSubscriptions");
	}

	@Override
	public void deleteSubscriptionsByPrincipal(Principal principal) {
		throw new UnsupportedOperationException("deleteSubscriptionsByPrincipal");
	}

	@Override
	public boolean subscriptionExists(String subscriptionIdentifier) {
		throw new UnsupportedOperationException("subscriptionExists");
	}

	@Override
	public Subscription getSubscriptionByIdentifier(String subscriptionIdentifier) throws SubscriptionNotFoundException {
		throw new UnsupportedOperationException("getSubscriptionByIdentifier");
	}

	@Override
	public List<Subscription> getSubscriptionsByPath(String objectUri, boolean onlyInheritable) {
		throw new UnsupportedOperationException("getSubscriptionsByPath");
	}

	@Override
	public List<Subscription> getSubscriptionsByPathAndSubscribableEvent(String objectUri,
			SubscribableEvent subscribableEvent) {
		throw new UnsupportedOperationException("getSubscriptionsByPathAndSubscribableEvent");
	}

	@Override
	public List<Subscription> getSubscriptionsByPathAndPrincipal(String objectUri, Principal principal) {
		throw new UnsupportedOperationException("getSubscriptionsByPathAndPrincipal");
	}

	@Override
	public List<Subscription> getEffectiveSubscriptionsByPath(String objectUri, String objectType) {
		throw new UnsupportedOperationException("getEffectiveSubscriptionsByPath");
	}

	@Override
	public List<Subscription> getEffectiveSubscriptionsByPathAndPrincipal(String objectUri, String objectType,
			Principal principal) {
		throw new UnsupportedOperationException("getEffectiveSubscriptionsByPathAndPrincipal");
	}

	@Override
	public SubscribableEvent getSubscribableEvent(String eventClass, String objectType) {
		throw new UnsupportedOperationException("getSubscribableEvent");
	}
}
