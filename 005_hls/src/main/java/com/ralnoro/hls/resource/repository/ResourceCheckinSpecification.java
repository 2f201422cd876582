/*
 * Carries the comment and versioning choice used when checking a resource in: a version type of
 * major, minor or custom, plus a custom version string that toString treats as meaningful only for
 * the custom type. The two shorter constructors delegate to the three-argument one with a null
 * custom version, the first also choosing minor.
 */
package com.ralnoro.hls.resource.repository;

import java.io.Serializable;

/**
 * Represents a specification that outlines information to be used when checking in a resource.
 * 
 *
 */
public class ResourceCheckinSpecification implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The minor initializer is always replaced, because every constructor ends in the
     * three-argument one that assigns versionType, even when the value passed there is null.
     */
    private VersionType versionType = VersionType.MINOR;
    private final String customVersion;
    
    private final String comment;

    /**
     * Maps a name to a VersionType ignoring case, so "major" and "Major" both give MAJOR; any
     * other text throws IllegalArgumentException, and a null argument fails with a
     * NullPointerException on the first comparison.
     */
    public static VersionType toVersionType( String versionTypeString ) {
        if( versionTypeString.equalsIgnoreCase( "MAJOR" ) )
            return VersionType.MAJOR;
        else if( versionTypeString.equalsIgnoreCase( "MINOR" ) )
            return VersionType.MINOR;
        else if( versionTypeString.equalsIgnoreCase( "CUSTOM" ) )
            return VersionType.CUSTOM;
        
        throw new IllegalArgumentException( "Illegal version type value specified: " + versionTypeString );
    }

    public ResourceCheckinSpecification(String comment) {
        this( comment, VersionType.MINOR, null );
    }
    
    public ResourceCheckinSpecification(String comment, VersionType versionType) {
        this( comment, versionType, null );
    }
    
    public ResourceCheckinSpecification(String comment, VersionType versionType, String customVersion) {
        this.comment = comment;
        this.versionType = versionType;
        this.customVersion = customVersion;
    }

    public VersionType getVersionType() {
        return versionType;
    }

    public String getCustomVersion() {
        return customVersion;
    }
    
    public String getComment() {
        return comment;
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        
        sb.append( super.toString() );
        sb.append( " versionType=" + versionType );
        // customVersion is printed only for CUSTOM; the comment is never printed.
        if( versionType == VersionType.CUSTOM ) {
            sb.append( " customVersion=" + customVersion );
        }
        
        return sb.toString();
    }
    
}
