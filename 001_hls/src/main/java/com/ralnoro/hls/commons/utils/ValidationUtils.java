package com.ralnoro.hls.commons.utils;

import com.ralnoro.hls.common.exception.ValidationException;

/**
 * Contains various routines for base validation
 */
public class ValidationUtils 
{
    /**
     * Ensure that the passed in version string is a reasonable version value. Version strings
     * should be representable as "eyeball" checks <em>only</em>. If it looks like a proper 
     * version, then its treated as one.
     * <br/><br/><em>Version</em> is defined as <code>major.minor</code> where major and minor are
     * non-negative integers without leading zeroes, each no greater than 99999.
     * @param version
     * @throws ValidationException
     */
    public static void assertVersionFormatIsLegal(String version) throws ValidationException
    {
        // Null or empty version strings are accepted without validation.
        if (version == null || version.isEmpty()) { return; }
        // Only the first dot splits the value, so anything after it is the minor part. For
        // example, "1.2.3" fails because "2.3" is not an integer.
        int firstDotIdx = version.indexOf('.');
        if (firstDotIdx == -1)
        {
            throw new ValidationException("Invalid version syntax, missing dot notation:  '"+version+"'");            
        }
        String major = version.substring(0, firstDotIdx);
        int majorInt = 0;
        try
        {
            // A non-numeric or empty major part (".5") fails here. So does one beyond int range
            // ("3000000000.0"), which is reported as not an integer.
            majorInt = Integer.parseInt(major);
        }
        catch (Exception ex)
        {
            throw new ValidationException("Invalid version syntax, major specification is not an integer:  '"+version+"'");            
        }
        // This runs after parsing, so a non-numeric major such as "0x" is reported as not an
        // integer. A lone "0" is allowed.
        if (major.length() > 1 && major.startsWith("0"))
        {
            throw new ValidationException("Invalid version syntax, major specification cannot lead with zeroes:  '"+version+"'");            
        }
        if (major.startsWith("-"))
        {
            throw new ValidationException("Invalid version syntax, major specification cannot be negative:  '"+version+"'");
        }
        if (majorInt > 99999)
        {
            throw new ValidationException("Invalid version syntax, major specification cannot exceed 99999:  '"+version+"'");            
        }
        // An empty minor part, as in "1.", fails the parse below.
        String minor = version.substring(firstDotIdx+1);
        int minorInt = 0;
        // This check runs before parsing, so "1.0x" is reported as a leading zero rather than as a
        // non-integer.
        if (minor.length() > 1 && minor.startsWith("0"))
        {
            throw new ValidationException("Invalid version syntax, minor specification cannot lead with zeroes:  '"+version+"'");            
        }
        try
        {
            minorInt = Integer.parseInt(minor);
        }
        catch (Exception ex)
        {
            throw new ValidationException("Invalid version syntax, minor specification is not an integer:  '"+version+"'");            
        }
        if (minor.startsWith("-"))
        {
            throw new ValidationException("Invalid version syntax, minor specification cannot be negative:  '"+version+"'");
        }
        if (minorInt > 99999)
        {
            throw new ValidationException("Invalid version syntax, minor specification cannot exceed 99999:  '"+version+"'");            
        }
    }
}
