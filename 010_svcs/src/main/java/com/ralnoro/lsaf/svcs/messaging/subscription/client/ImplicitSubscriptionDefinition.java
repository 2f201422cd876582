/*
 * Records a kind of implicit subscription together with up to two object type names. Each
 * constructor sets the kind to match the number of names it receives: none gives NONE, one gives
 * CHILDREN and two give GRANDCHILDREN. The setters can then change the kind and the names
 * independently, so nothing keeps them consistent afterwards. The copy constructor lets
 * SubscribableEvent give each copy its own definition.
 */
package com.ralnoro.lsaf.svcs.messaging.subscription.client;

import java.io.Serializable;

/**
 * No equals or hashCode is defined, so two definitions compare by identity.
 */
public class ImplicitSubscriptionDefinition implements Serializable {
	
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 1L;

	public enum ImplicitSubscriptionType {
		/**
		 * Listed in the order of how many type names the constructors fill: zero, one, two.
		 */
		NONE, CHILDREN, GRANDCHILDREN
	}

	private ImplicitSubscriptionType implicitSubscriptionType;

	private String implicitParentSubscriptionObjectType;

	private String implicitGrandparentSubscriptionObjectType;

	/**
	 * Both type names stay null.
	 */
	public ImplicitSubscriptionDefinition() {
		this.implicitSubscriptionType = ImplicitSubscriptionType.NONE;
	}

	/**
	 * Only the parent type is set, and the grandparent type stays null.
	 */
	public ImplicitSubscriptionDefinition(String implicitParentSubscriptionObjectType) {
		this.implicitParentSubscriptionObjectType = implicitParentSubscriptionObjectType;
		this.implicitSubscriptionType = ImplicitSubscriptionType.CHILDREN;
	}
	
	public ImplicitSubscriptionDefinition(String implicitParentSubscriptionObjectType, String implicitGrandparentSubscriptionObjectType) {
		this.implicitParentSubscriptionObjectType = implicitParentSubscriptionObjectType;
		this.implicitGrandparentSubscriptionObjectType = implicitGrandparentSubscriptionObjectType;
		this.implicitSubscriptionType = ImplicitSubscriptionType.GRANDCHILDREN;
	}
	
	/**
	 * isd must not be null. Strings and enum constants are immutable, so the copy shares no
	 * mutable state with the source.
	 */
	public ImplicitSubscriptionDefinition(ImplicitSubscriptionDefinition isd) {
		this.implicitParentSubscriptionObjectType = isd.implicitParentSubscriptionObjectType;
		this.implicitGrandparentSubscriptionObjectType = isd.implicitGrandparentSubscriptionObjectType;
		this.implicitSubscriptionType = isd.implicitSubscriptionType;
	}
	
	public ImplicitSubscriptionType getImplicitSubscriptionType() {
		return this.implicitSubscriptionType;
	}

	public void setImplicitSubscriptionType(ImplicitSubscriptionType implicitSubscriptionType) {
		this.implicitSubscriptionType = implicitSubscriptionType;
	}

	public String getImplicitParentSubscriptionObjectType() {
		return this.implicitParentSubscriptionObjectType;
	}

	public void setImplicitParentSubscriptionObjectType(String implicitParentSubscriptionObjectType) {
		this.implicitParentSubscriptionObjectType = implicitParentSubscriptionObjectType;
	}

	public String getImplicitGrandparentSubscriptionObjectType() {
		return implicitGrandparentSubscriptionObjectType;
	}

	public void setImplicitGrandparentSubscriptionObjectType(String implicitGrandparentSubscriptionObjectType) {
		this.implicitGrandparentSubscriptionObjectType = implicitGrandparentSubscriptionObjectType;
	}

	/**
	 * Null type names appear as the text "null".
	 */
	@Override
	public String toString() {
		return "ImplicitSubscriptionDefinition [implicitSubscriptionType=" + implicitSubscriptionType + ", implicitParentSubscriptionObjectType="
				+ implicitParentSubscriptionObjectType + ", implicitGrandparentSubscriptionObjectType=" + implicitGrandparentSubscriptionObjectType + "]";
	}
	
}
