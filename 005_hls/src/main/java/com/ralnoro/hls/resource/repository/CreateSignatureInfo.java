package com.ralnoro.hls.resource.repository;

import java.io.Serializable;

/**
 * What a new signature of a repository file carries: the signer's password, the reason, role and
 * comment, and the file version to sign (null signs the latest version). The user id is that of
 * the signer; when it is not set, the signed-on user signs.
 *
 */
public class CreateSignatureInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private final String password;
    private final String reason;
    private final String role;
    private final String comment;
    private final String version;

    /**
     * Signs the latest version.
     */
    public CreateSignatureInfo(String password, String reason, String role, String comment) {
        this(password, reason, role, comment, null);
    }

    public CreateSignatureInfo(String password, String reason, String role, String comment, String version) {
        this.password = password;
        this.reason = reason;
        this.role = role;
        this.comment = comment;
        this.version = version;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public String getReason() {
        return reason;
    }

    public String getRole() {
        return role;
    }

    public String getComment() {
        return comment;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Leaves out the password.
     */
    @Override
    public String toString() {
        return "CreateSignatureInfo[userId=" + userId + ", reason=" + reason + ", role=" + role + ", version=" + version + "]";
    }
}
