/*
 * Contract for creating, updating, deleting and reading internal messages, singly or in lists,
 * including fan-out of one or more messages to a list of principals. Update, delete and identifier
 * lookups declare a checked not-found exception, while creation, the existence check and the list
 * queries declare none. Queries filter by recipient, by sender, by sent time, or by recipient and
 * sent time together.
 */
package com.ralnoro.lsaf.svcs.messaging.system.client;

import com.ralnoro.lsaf.svcs.messaging.system.client.exception.InternalMessageNotFoundException;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Date;
import java.util.List;

public interface InternalMessageService {

    /**
     * Shared upper bound of 32768, which is 2^15, exposed as a constant to callers and
     * implementations alike.
     */
    public static final int MESSAGE_MAX_SIZE = 32768;

    InternalMessage createInternalMessage(InternalMessage enMessage);

    List<InternalMessage> createInternalMessages(List<InternalMessage> messages);

    List<InternalMessage> createInternalMessageForMultipleRecipients(final InternalMessage message, List<Principal> listOfPrincipals);

    List<InternalMessage> createInternalMessagesForMultipleRecipients(final List<InternalMessage> messages, List<Principal> listOfPrincipals);

    /**
     * Update, delete and identifier lookup, in single and list form, all declare the same
     * not-found exception.
     */
    InternalMessage updateInternalMessage(InternalMessage enMessage) throws InternalMessageNotFoundException;

    List<InternalMessage> updateInternalMessages(List<InternalMessage> messages) throws InternalMessageNotFoundException;

    void deleteInternalMessage(InternalMessage enMessage) throws InternalMessageNotFoundException;

    void deleteInternalMessages(List<InternalMessage> messages) throws InternalMessageNotFoundException;

    /**
     * Answers by boolean instead of throwing, so callers can test for a message before an
     * identifier lookup that may throw.
     */
    boolean internalMessageExists(String identifier);

    InternalMessage getInternalMessageByIdentifier(String identifier) throws InternalMessageNotFoundException;

    List<InternalMessage> getInternalMessagesByIdentifiers(List<String> identifiers) throws InternalMessageNotFoundException;

    List<InternalMessage> getInternalMessages();

    /**
     * Despite its name, startIndex is a Date and serves as the sent-after bound.
     */
    List<InternalMessage> getInternalMessagesSentAfter(Date startIndex);

    List<InternalMessage> getInternalMessagesByRecipientAndSentAfter(String recipient, Date startIndex);

    List<InternalMessage> getInternalMessagesByRecipient(String recipient);

    /**
     * The user parameter names the sender to filter on.
     */
    List<InternalMessage> getInternalMessagesBySender(String user);
}
