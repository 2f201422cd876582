package com.ralnoro.hls.security.authentication.impl;

import com.ralnoro.hls.security.authentication.exception.AuthenticationException;

import java.util.Date;

public interface InternalAuthenticationService {

    /**
     * Returns normally on success; every failure arrives as an AuthenticationException subtype.
     */
    void authenticate(String userId, String password) throws AuthenticationException;
    
    /**
     * Gets the current timestamp on the server.
     * 
     * @return a timestamp in the server's current time
     */
    Date getCurrentServerTimestamp();
    
}
