package com.ralnoro.lsaf.svcs.content.repository.client.exception;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Base exception for {@link com.ralnoro.lsaf.svcs.content.repository.client.exception.AlreadyCheckedoutException} and {@link
 * com.ralnoro.lsaf.svcs.content.repository.client.exception.AlreadyAddedException}.
 */
public class CheckedoutException extends AbstractRuntimeException
{
    /**
     * Holds the path raised on plus a list of checked-out paths; what the list contains depends on
     * the constructor used.
     */
    private static final long serialVersionUID = 1L;

    private final String path;

    private final List<String> checkedOutPaths;

    /**
     * Creates a {@code CheckedoutException}.
     *
     * @param path    the path that is checked out
     * @param message the detail message
     */
    public CheckedoutException(final String path, final String message)
    {
        super(message);
        this.path = path;
        // Sized for one entry: with no list given, it holds just this path, so it is never empty.
        checkedOutPaths = new ArrayList<>(1);
        checkedOutPaths.add(path);
    }

    /**
     * Creates a {@code CheckedoutException}.
     *
     * @param path
     *     the checked out folder
     * @param checkedOutPaths
     *     the checked out paths
     * @param message
     *     the detail message
     */
    public CheckedoutException(final String path, final List<String> checkedOutPaths, final String message)
    {
        super(message);
        this.path = path;
        // Stored as given without copying, so null stays null and later changes by the caller show
        // through.
        this.checkedOutPaths = checkedOutPaths;
    }

    /**
     * Creates a {@code CheckedoutException}.
     *
     * @param path
     *     the checked out folder
     * @param checkedOutPaths
     *     the checked out paths
     * @param message
     *     the detail message
     * @param cause
     *     the cause for this exception.
     */
    public CheckedoutException(final String path, final List<String> checkedOutPaths, final String message, final Throwable cause)
    {
        super(message, cause);
        this.path = path;
        this.checkedOutPaths = checkedOutPaths;
    }

    /**
     * The path of the item that is checked out.
     *
     * @return the path of the item that is checked out
     */
    public String getPath()
    {
        return path;
    }

    /**
     * The checked out paths.
     *
     * @return the checked out paths
     */
    public List<String> getCheckedOutPaths()
    {
        // Returns the stored list itself, so changes made by a caller alter what this exception
        // reports.
        return checkedOutPaths;
    }
}
