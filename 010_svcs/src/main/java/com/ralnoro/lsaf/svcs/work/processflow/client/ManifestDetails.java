/*
 * Holds the three strings that describe a manifest: its URI, a version and an identifier,
 * serializable and with JAXB element mappings on two setters. Equality and hashing depend only on
 * the URI, so instances that differ solely in version or identifier count as the same key in
 * hash-based collections.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

public class ManifestDetails implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String manifestUri;
    private String manifestVersion;
    private String identifier;
    public ManifestDetails()
    {
        super();
    }

    
    /**
     * The identifier argument is stored through setIdentifier, which here does nothing beyond
     * assignment.
     */
    public ManifestDetails(String manifestUri, String manifestVersion,
                           String manifestIdentifier)
    {
        super();
        this.manifestUri = manifestUri;
        this.manifestVersion = manifestVersion;
        setIdentifier(manifestIdentifier);
    }

    /**
     * Leaves the version and identifier null until their setters run.
     */
    public ManifestDetails(String manifestUri)
    {
        super();
        this.manifestUri = manifestUri;
    }

    /**
     * @return the manifestUri
     */
    public String getManifestUri()
    {
        return manifestUri;
    }

    /**
     * @param manifestUri the manifestUri to set
     */
    public void setManifestUri(String manifestUri)
    {
        this.manifestUri = manifestUri;
    }

    /**
     * @return the manifestVersion
     */
    public String getManifestVersion()
    {
        return manifestVersion;
    }

    /**
     * @param manifestVersion the manifestVersion to set
     */
    @XmlElement
    public void setManifestVersion(String manifestVersion)
    {
        this.manifestVersion = manifestVersion;
    }

    /**
     * @return the identifier
     */
    public String getIdentifier()
    {
        return identifier;
    }

    /**
     * @param identifier the identifier to set
     */
    @XmlElement
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    /**
     * Hashes the URI alone to match equals; a null URI gives 31 * 1 + 0 = 31.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((manifestUri == null) ? 0 : manifestUri.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ManifestDetails other = (ManifestDetails)obj;
        // Two instances whose URIs are both null are equal, whatever their other fields hold.
        if (manifestUri == null)
        {
            if (other.manifestUri != null)
                return false;
        } else if (!manifestUri.equals(other.manifestUri))
            return false;
        return true;
    }

}
