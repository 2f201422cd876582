package com.ralnoro.hls.security.membership.exception;

import com.ralnoro.hls.common.exception.AbstractCheckedException;

/**
 * Abstract base on AbstractCheckedException, so membership failures such as InvalidMemberException
 * can be caught as one type.
 */
public abstract class MembershipException extends AbstractCheckedException {

    private static final long serialVersionUID = 1L;

    public MembershipException(String message) {
        super(message);
    }

}
