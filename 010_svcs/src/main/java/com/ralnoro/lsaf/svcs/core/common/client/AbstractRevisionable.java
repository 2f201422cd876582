/*
 * Adds a revision number to the identifiable base. One long field backs getRevision for the
 * Revisionable interface.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

/**
 * An identifiable that carries a revision number, 0 until set.
 */
public abstract class AbstractRevisionable extends AbstractIdentifiable implements Revisionable
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * Any long is stored as given; there is no range check, so a negative value is accepted.
	 */
	private long				revision;

	public AbstractRevisionable()
	{
		super();
	}

	public AbstractRevisionable(String objectType)
	{
		super(objectType);
	}

	@Override
	public long getRevision()
	{
		return revision;
	}

	public void setRevision(long revision)
	{
		this.revision = revision;
	}
}
