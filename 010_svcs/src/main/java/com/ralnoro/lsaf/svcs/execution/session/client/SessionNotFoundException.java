/*
 * Session exception that can also carry the identifier of the session involved, but only the
 * two-string constructor sets it.
 */
package com.ralnoro.lsaf.svcs.execution.session.client;

public class SessionNotFoundException extends SessionException {

    private static final long serialVersionUID = 1L;

    private String identifier;

    public SessionNotFoundException(String message) {
        super(message);
    }

    /**
     * Both arguments are strings: identifier comes first, then message.
     */
    public SessionNotFoundException(String identifier, String message) {
        super(message);
        this.identifier = identifier;
    }

    public SessionNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
    
    /**
     * Null when built with the message-only or message-and-cause constructor.
     */
    public String getIdentifier() {
        return identifier;
    }

}
