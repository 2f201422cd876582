/*
 * Holds one in-app message as a plain serializable bean: every field is set through its setter
 * with no checks, so each may stay null except priority, which starts at MEDIUM.
 */
package com.ralnoro.lsaf.svcs.messaging.system.client;

import java.io.Serializable;
import java.util.Date;

/**
 * A message sent inside the application from one user to a recipient, with a subject, a body and
 * a priority.
 */
public class InternalMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Priority {
        HIGH, MEDIUM, LOW
    }

    /** Given by the message service when the message is created. */
    private String identifier;
    private String sender;
    private String recipient;
    private String subject;
    private String message;
    /**
     * Defaults to MEDIUM so a message built without setPriority still has a level;
     * setPriority(null) clears it.
     */
    private Priority priority = Priority.MEDIUM;
    /**
     * Stays null until setSent is called; nothing here stamps the time.
     */
    private Date sent;

    public InternalMessage() {
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public Date getSent() {
        return sent;
    }

    /**
     * Stores the given Date object itself, so later changes to that object show here too.
     */
    public void setSent(Date sent) {
        this.sent = sent;
    }
}
