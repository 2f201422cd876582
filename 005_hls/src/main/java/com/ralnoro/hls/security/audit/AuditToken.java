/*
 * Serializable holder for one identifier string, fixed at construction and returned unchanged by
 * its getter.
 */
package com.ralnoro.hls.security.audit;

import java.io.Serializable;

public class AuditToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String identifier;

    public AuditToken(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
