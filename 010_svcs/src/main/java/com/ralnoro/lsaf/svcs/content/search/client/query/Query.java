/*
 * Holds one search definition: an optional scope, a single top-level constraint and a list of sort
 * orders. Combined conditions must go through one root constraint, such as a Predicate from
 * Predicates, because setting a constraint replaces the previous one. The fluent methods return
 * this, so a whole query can be built in one chain.
 */
package com.ralnoro.lsaf.svcs.content.search.client.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Object that defines a search to be performed.
 */
public class Query implements Serializable {

	private static final long serialVersionUID = 1L;
	private Scope scope;
	private Constraint constraint = null; // Only one node can exist at top of query tree
	/**
	 * The list starts empty, so order(Order) can append without a null check; orders keep the
	 * sequence in which they are added.
	 */
	private List<Order> order = new ArrayList<Order>(); 

	public Query() {
	}

	public Query(Constraint constraint) {
		this.constraint = constraint;
	}

	/**
	 * Appends the varargs orders to the existing list in argument order.
	 */
	public Query(Constraint constraint, Order... orders) {
		this.constraint = constraint;
		for (Order o : orders) {
			order.add(o);
		}
	}

	public Constraint getConstraint() {
		return constraint;
	}

	public void setConstraint(Constraint constraint) {
		this.constraint = constraint;
	}

	public Scope getScope() {
		return this.scope;
	}
	
	public void setScope(Scope scope) {
		this.scope = scope;
	}
	
	/**
	 * Returns the live list, so changes the caller makes to it alter this query.
	 */
	public List<Order> getOrder() {
		return order;
	}

	public void setOrder(List<Order> order) {
		this.order = order;
	}

	public Query constrain(Constraint constraint) {
		this.constraint = constraint;
		return this;
	}
	
	public Query scope(Scope scope) {
		this.scope = scope;
		return this;
	}
	
	/**
	 * Replaces the list reference; a later order(Order) then adds to the caller's list, and it
	 * fails if that list is null or fixed-size.
	 */
	public Query order(List<Order> order) {
		this.order = order;
		return this;
	}

	public Query order(Order order) {
		this.order.add(order);
		return this;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.appendSuper(super.toString());
		sb.append("scope", this.scope);
		sb.append("constraint", this.constraint);
		sb.append("order", this.order);
		return sb.toString();
	}

}
