/*
 * Gets and sets an object's lifecycle state (DEV, PROD or CLOSED) plus a state comment.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

public interface Stateable
{

	public enum State
	{
		DEV, PROD, CLOSED
	};

	public State getState();

	public void setState(State state);

	public String getStateComment();

	public void setStateComment(String stateComment);

}
