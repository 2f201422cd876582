package com.ralnoro.hls.job;

/**
 * Defines the types of parameters that can be passed to a job.
 * <li>{@link #FILE} - a file parameter (points to a file)</li>
 * <li>{@link #FOLDER} - a folder parameter (points to a folder, or 'folder.path' in repository) </li>
 * <li>{@link #NUMERIC} - a numeric parameter</li>
 * <li>{@link #DATE} - a date parameter (can be either a {@link java.util.Date} or a
 * SAS date number)</li>
 * <li>{@link #CHARACTER} - a character parameter</li>
 * <li>{@link #CHARACTER_MASKED} - a character parameter, displays the value as a group of '*'</li>
 */
public enum ParameterType {
	/**
	 * Declared order differs from the Javadoc list. values() and ordinal() follow this line, so
	 * FOLDER is 0 and FILE is 1.
	 */
	FOLDER, FILE, NUMERIC, DATE, CHARACTER, CHARACTER_MASKED
}
