package com.ralnoro.lsaf.svcs.messaging.notification.client;

import java.util.List;

/**
 * Service for sending notifications to users over various channels.
 * 
 */
public interface NotificationService {

	/**
	 * Returns a list of notifier types for all of the supported notification
	 * mechanisms.
	 * 
	 * @return - list of supported notifier types
	 */
	public List<NotifierType> getNotifierTypes();

	/**
	 * Sends notifications based on the provided information.
	 * 
	 * @param notificationContext
	 *            - context containing all the required information for the
	 *            notifier
	 * @throws NotificationException
	 *             - if a notification error occurs.
	 */
	public void notify(NotificationContext notificationContext) throws NotificationException;

}
