package com.ralnoro.lsaf.svcs.execution.submission.client;

/**
 * source stays null until setSource is called; getSource returns whatever was last set, null
 * included.
 */
public class ExecutableTask
implements Executable
{
	private static final long serialVersionUID = 727475830551098787L;
	
	/**
	 * The source of this executable task.
	 */	
	private String source;
	
	/**
	 * @return the source of the executable object.
	 */	
	public String getSource()
	{
		return source;
	}
	
	/**
	 * @param source the source of this executable
	 */
	public void setSource ( final String source )
	{
		this.source = source;
	}
}
