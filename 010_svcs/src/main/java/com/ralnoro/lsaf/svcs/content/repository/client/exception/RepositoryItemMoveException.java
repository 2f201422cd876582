package com.ralnoro.lsaf.svcs.content.repository.client.exception;

/**
 * Exception thrown if a move fails.
 */
public class RepositoryItemMoveException extends RepositoryItemException
{
    private static final long serialVersionUID = 1L;

    /**
     * The parent receives the source path; only the destination is stored here, the same layout as
     * RepositoryItemCopyException.
     */
    private final String destPath;

    /**
     * Creates a {@code RepositoryItemMoveException}.
     *
     * @param path
     *     the source path of the repository item
     * @param destPath
     *     the destination path
     * @param message
     *     the detail message
     */
    public RepositoryItemMoveException(final String path, final String destPath, final String message)
    {
        super(path, message);
        // Assigned in both constructors without a check, so a null destination is kept as null.
        this.destPath = destPath;
    }

    /**
     * Creates a {@code RepositoryItemMoveException}.
     *
     * @param path
     *     the source path of the repository item
     * @param destPath
     *     the destination path
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public RepositoryItemMoveException(final String path, final String destPath, final String message, final Throwable cause)
    {
        super(path, message, cause);
        this.destPath = destPath;
    }

    /**
     * The destination path.
     *
     * @return the destination path
     */
    public String getDestPath()
    {
        return destPath;
    }
}
