/*
 * Holds an immutable record of one signature on a version of a repository file: who signed, under
 * which role and reason, with what comment, when, and the signature value itself. All fields are
 * final and set once by the constructor. Equality and hashing rest only on the signature
 * identifier, so a set of signatures, such as those returned by the signature service, keeps at
 * most one entry per identifier whatever the other fields hold.
 */
package com.ralnoro.hls.resource.repository;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a signature.
 * 
 *
 */
public class Signature implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String identifier;
    private final String repositoryFileIdentifier;
    private final String repositoryFilePath;
    private final String repositoryFileVersion;
    private final String userId;
    private final String role;
    private final String reason;
    private final String comment;
    private final Date timestamp;
    private final String signature;

    public Signature( String identifier,
                      String repositoryFileIdentifier,
                      String repositoryFilePath,
                      String repositoryFileVersion,
                      String userId,
                      String role, 
                      String reason, 
                      String comment, 
                      Date timestamp,
                      String signature ) {

        this.identifier = identifier;
        this.repositoryFileIdentifier = repositoryFileIdentifier;
        this.repositoryFilePath = repositoryFilePath;
        this.repositoryFileVersion = repositoryFileVersion;
        this.userId = userId;
        this.role = role;
        this.reason = reason;
        this.comment = comment;
        this.timestamp = timestamp;
        this.signature = signature;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRepositoryFileIdentifier() {
        return repositoryFileIdentifier;
    }

    public String getRepositoryFilePath() {
        return repositoryFilePath;
    }

    public String getRepositoryFileVersion() {
        return repositoryFileVersion;
    }

    public String getUserId() {
        return userId;
    }
    
    public String getRole() {
        return role;
    }
    
    public String getReason() {
        return reason;
    }
    
    public String getComment() {
        return comment;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getSignature() {
        return signature;
    }
    
    /**
     * Hashes only the identifier, matching equals; a null identifier gives 31 * 1 + 0 = 31.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ( ( identifier == null ) ? 0 : identifier.hashCode() );
        return result;
    }
    
    /**
     * Two signatures are equal when both are of exactly this class and their identifiers are equal
     * or both null; a subclass instance never equals a Signature because getClass is compared
     * rather than instanceof.
     */
    public boolean equals( Object obj ) {
        if( this == obj )
            return true;
        if( obj == null )
            return false;
        if( getClass() != obj.getClass() )
            return false;
        Signature other = (Signature) obj;
        if( identifier == null ) {
            if( other.identifier != null )
                return false;
        }
        else if( !identifier.equals( other.identifier ) )
            return false;
        
        return true;
    }
    
    /**
     * Prints the Object default text followed by identifier, file path, version, user, role and
     * reason; the file identifier, comment, timestamp and signature value are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append( super.toString() );
        sb.append( " identifier=" + identifier );
        sb.append( " repositoryFilePath=" + repositoryFilePath );
        sb.append( " repositoryFileVersion=" + repositoryFileVersion );        
        sb.append( " userId=" + userId );
        sb.append( " role=" + role );
        sb.append( " reason=" + reason );

        return sb.toString();
    }
}
