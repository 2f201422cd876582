package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if a copy fails.
 */
public class RepositoryItemCopyException extends RepositoryItemException
{
    private static final long serialVersionUID = 1L;

    /**
     * The source path goes to the parent as the item path; only the destination is kept here.
     */
    private final String destPath;

    /**
     * Creates a {@code RepositoryItemCopyException}.
     *
     * @param path
     *     the source path
     * @param destPath
     *     the destination path
     * @param message
     *     the detail message
     */
    public RepositoryItemCopyException(final String path, final String destPath, final String message)
    {
        super(path, message);
        // Set in both constructors and never reassigned; it is not checked, so a null destination
        // is kept as null.
        this.destPath = destPath;
    }

    /**
     * Creates a {@code RepositoryItemCopyException}.
     *
     * @param path
     *     the source path
     * @param destPath
     *     the destination path
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemCopyException(final String path, final String destPath, final String message, final Throwable cause)
    {
        super(path, message, cause);
        this.destPath = destPath;
    }

    /**
     * The destination path
     *
     * @return the destination path
     */
    public String getDestPath()
    {
        return destPath;
    }
}
