/*
 * Contract for objects carrying a string identifier and an object type; it redeclares equals and
 * hashCode so implementors define identity.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

import java.io.Serializable;

public interface Identifiable extends Serializable
{
	public static final String IDENTIFIER_ATTRIBUTE = "identifier";
	public static final String OBJECT_TYPE_ATTRIBUTE = "objectType";

	public String getIdentifier();
	public void setIdentifier(String identifier);
	public String getObjectType();
	
	@Override
	int hashCode();
	
	@Override
	boolean equals(Object obj);
}
