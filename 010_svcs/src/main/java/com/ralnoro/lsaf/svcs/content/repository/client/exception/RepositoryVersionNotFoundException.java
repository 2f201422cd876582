package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if the specified version of a content item does not exist.
 */
public class RepositoryVersionNotFoundException extends RepositoryItemNotFoundException
{
    private static final long serialVersionUID = 1L;

    /**
     * Kept here because the parent receives only the message; the item path and version are not
     * passed up.
     */
    private final String path;

    /**
     * A version id held as a string and stored as given, with no check for null or empty.
     */
    private final String version;

    /**
     * Creates a {@code RepositoryVersionNotFoundException}.
     *
     * @param path    the content item path
     * @param version the version id
     * @param message the detail message
     */
    public RepositoryVersionNotFoundException(final String path, final String version, final String message)
    {
        super(message);
        this.path = path;
        this.version = version;
    }

    /**
     * Creates a {@code RepositoryVersionNotFoundException}.
     *
     * @param path
     *     the content item path
     * @param version
     *     the version id
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception
     */
    public RepositoryVersionNotFoundException(final String path, final String version, final String message, final Throwable cause)
    {
        super(message, cause);
        this.path = path;
        this.version = version;
    }

    /**
     * The path of the content item.
     *
     * @return the path of the content item
     */
    public String getPath()
    {
        return path;
    }

    /**
     * The version id which is not found.
     *
     * @return the version id
     */
    public String getVersion()
    {
        return version;
    }
}
