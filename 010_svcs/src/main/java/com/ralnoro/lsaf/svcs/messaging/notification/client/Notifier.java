package com.ralnoro.lsaf.svcs.messaging.notification.client;

import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.util.Set;

/**
 * <p>
 * Notifier interface encapsulating notification implementation.
 * </p>
 * 
 * <p>
 * Each implementing class MUST provide a unique notifier type.
 * </p>
 * 
 * <p>
 * The baseResourceKeys property associated with {@link NotificationConstants}
 * is used to specify the resource keys used to locate message keys, template
 * paths, etc...
 * </p>
 * 
 */
public interface Notifier {

	/**
	 * Returns the unique notifier type for this notifier.
	 * 
	 * @return - notifier type
	 */
	public NotifierType getNotifierType();

	/**
	 * Notifies users over a specific notification mechanism.
	 * 
	 * <p>
	 * This method is responsible for generating the message from the provided
	 * message context and for sending the message to the intended recipients.
	 * 
	 * @param users
	 *            - user(s) to notify
	 * @param context
	 *            - context containing all the required information for the
	 *            notifier
	 * 
	 * @throws NotificationException
	 *             - if a notification error occurs
	 */
	public void notify(Set<UserDescriptor> users, MessageContext context) throws NotificationException;
}
