/*
 * Holds a file's size, line count and per-keyword counts in a serializable form. The keyword
 * constructor and setKeywordCounts both store a new BasicMap built from the argument rather than
 * the argument itself. getKeywordCounts, by contrast, returns the internal map.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import java.io.Serializable;
import java.util.Map;

import org.granite.collections.BasicMap;

public class FileMetadata implements Serializable
{
	private static final long serialVersionUID = 4742072825661247978L;

	private long size;
	
	private long lineCount = 0;
	
	private Map<String, Long> keywordCounts = new BasicMap<String, Long>();
	
	public FileMetadata()
	{
		super();
	}
	
	public FileMetadata(long size, long lineCount)
	{
		super();
		this.size = size;
		this.lineCount = lineCount;
	}

	public FileMetadata(long size, long lineCount, Map<String, Long> keywordCounts)
	{
		super();
		this.size = size;
		this.lineCount = lineCount;
		this.keywordCounts = new BasicMap<String, Long>(keywordCounts);
	}
	
	public long getSize()
	{
		return size;
	}

	public void setSize(long size)
	{
		this.size = size;
	}

	public long getLineCount()
	{
		return lineCount;
	}

	public void setLineCount(long lineCount)
	{
		this.lineCount = lineCount;
	}
	
	public void setKeywordCount(String keyword, long count)
	{
		this.keywordCounts.put(keyword, count);
	}
	
	/**
	 * The keyword must already be set: the primitive return unboxes the map value, so a keyword
	 * with no entry throws NullPointerException.
	 */
	public long getKeywordCount(String keyword)
	{
		return this.keywordCounts.get(keyword);
	}

	public Map<String, Long> getKeywordCounts()
	{
		return keywordCounts;
	}

	public void setKeywordCounts(Map<String, Long> keywordCounts)
	{
		this.keywordCounts =  new BasicMap<String, Long>(keywordCounts);
	}
}
