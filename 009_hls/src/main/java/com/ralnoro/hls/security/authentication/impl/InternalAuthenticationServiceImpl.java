/*
 * Implements password authentication for the API by delegating to the server-side internal
 * authentication service, which must be injected through the setter before use. authenticate
 * checks its arguments, calls the delegate and converts client authentication failures through
 * AuthenticationHelper.
 */
package com.ralnoro.hls.security.authentication.impl;

import com.ralnoro.hls.security.authentication.exception.AuthenticationException;
import com.ralnoro.hls.utils.impl.AssertionUtils;

import java.util.Date;

import org.springframework.beans.factory.annotation.Required;

public class InternalAuthenticationServiceImpl implements InternalAuthenticationService {

    private com.ralnoro.lsaf.svcs.security.authentication.server.InternalAuthenticationService internalAuthenticationService;

    /**
     * Spring fails context startup if this property is not set, so a Spring-wired instance has a
     * delegate.
     */
    @Required
    public void setInternalAuthenticationService(com.ralnoro.lsaf.svcs.security.authentication.server.InternalAuthenticationService internalAuthenticationService){
        this.internalAuthenticationService = internalAuthenticationService;
    }

    /**
     * {@inheritDoc}
     * <p>
     * User id must not be null or empty.
     * Password must not be null or empty.
     *
     * @api
     */
    public void authenticate(String userId, String password)
            throws AuthenticationException {
        // Both checks run before the delegate is called, so blank credentials fail without
        // contacting the service.
        AssertionUtils.assertHasText(userId, "User id is required");
        AssertionUtils.assertHasText(password, "Password is required");

        try{
            internalAuthenticationService.internalAuthenticate(userId,password,false);
        }
        catch (com.ralnoro.lsaf.svcs.security.authentication.client.exception.AuthenticationException e) {
            // Only client authentication exceptions are converted; any other throwable from the
            // delegate propagates unchanged.
            throw AuthenticationHelper.toApiAuthenticationException(e);
        }
    }

    /**
     * Gets the current server timestamp.
     * <p>
     * {@inheritDoc}
     *
     * @api
     */
    public Date getCurrentServerTimestamp() {
        // The timestamp comes from this JVM's clock at the moment of the call, not from the
        // delegate service.
        Date d = new Date();
        return d;
    }
}
