package com.ralnoro.svcs.security.authentication.client;

import java.util.Collection;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.springframework.security.access.intercept.RunAsUserToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;

/**
 * Represents a token for a subject temporarily running "as" another user.
 * <p>
 * This one is extended to store the original user id.
 */
public class RunAsToken extends RunAsUserToken {

    /**
     * Kept fixed so that serialized tokens stay readable. Change it only when the serialized form
     * changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null when the first constructor is used. getOriginalUserId then returns null even though
     * run-as is active.
     */
    private final String originalPrincipal;

    /**
     * Creates a token without an original user id.
     */
    public RunAsToken(String key, Object principal, Object credentials, Collection<GrantedAuthority> authorities,
            Class<? extends Authentication> originalAuthentication) {
        // The key must match the one used where the run-as token is later checked, or that check
        // rejects it.
        super(key, principal, credentials, authorities, originalAuthentication);
        this.originalPrincipal = null;
    }

    /**
     * Creates a token that remembers the original user id.
     */
    public RunAsToken(String key, Object principal, Object credentials, Collection<GrantedAuthority> authorities,
            Class<? extends Authentication> originalAuthentication, String originalPrincipal) {
        super(key, principal, credentials, authorities, originalAuthentication);
        this.originalPrincipal = originalPrincipal;
    }

    public String getOriginalPrincipal() {
    	return originalPrincipal;
    }

    @Override
    public String toString() {
        // The superclass description comes first, so output shows both the acting user and the
        // original user.
        ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
        sb.appendSuper(super.toString());
        sb.append("originalPrincipal", originalPrincipal);
        return sb.toString();
    }
}
