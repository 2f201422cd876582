/*
 * Serializable holder that pairs an identifier with the message text: the no-argument constructor
 * leaves both null for the setters to fill, the two-argument constructor sets both at once, and
 * nothing here checks or copies either value.
 */
package com.ralnoro.lsaf.svcs.messaging.system.client;

import java.io.Serializable;

/**
 * The message shown to users when they sign on; WelcomeMessageService keeps one current message.
 */
public class WelcomeMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String identifier;
    private String message;

    public WelcomeMessage() {
    }

    public WelcomeMessage(String identifier, String message) {
        this.identifier = identifier;
        this.message = message;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
