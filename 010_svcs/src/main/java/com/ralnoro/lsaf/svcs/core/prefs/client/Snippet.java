/*
 * A plain serializable holder of a snippet's category, name, description and code text. It has no
 * validation or equality of its own, so two snippets compare by reference.
 */
package com.ralnoro.lsaf.svcs.core.prefs.client;

import java.io.Serializable;

/**
 * A user's saved piece of code, filed under a category; see SnippetService for the limits.
 */
public class Snippet implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	private String				category;

	private String				name;

	private String				description;

	private String				code;

	/**
	 * Leaves every field null until the setters fill them.
	 */
	public Snippet()
	{
	}

	/**
	 * Arguments are stored exactly as given; null or empty values are not rejected here.
	 */
	public Snippet(String category, String name, String description, String code)
	{
		this.category = category;
		this.name = name;
		this.description = description;
		this.code = code;
	}

	public String getCategory()
	{
		return category;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}
}
