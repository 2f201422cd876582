/*
 * Contract for setting, reading and deleting welcome messages: a getter for the current message, a
 * lookup by identifier and a full list.
 */
package com.ralnoro.lsaf.svcs.messaging.system.client;

import java.util.List;

public interface WelcomeMessageService {

    /**
     * The same 32768 bound, 2^15, that the internal message contract declares.
     */
    public static final int MESSAGE_MAX_SIZE = 32768;

    WelcomeMessage setWelcomeMessage(String enMessage);

    void deleteWelcomeMessage(final String identifier);

    WelcomeMessage getWelcomeMessage();

    WelcomeMessage getWelcomeMessageByIdentifier(String identifier);

    List<WelcomeMessage> getWelcomeMessages();
}
