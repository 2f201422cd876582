/*
 * Holds a boolean join of nested constraints: the operator says whether all or any of the listed
 * constraints must hold, and since the list takes any Constraint, predicates can nest into a tree
 * of conditions.
 */
package com.ralnoro.lsaf.svcs.content.search.client.query;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A constraint joining other constraints with AND or OR. Built through {@link Predicates}.
 */
public class Predicate implements Constraint {
	private static final long serialVersionUID = 1L;

	/**
	 * How the constraints are joined.
	 */
	public enum Operator {
		AND,
		OR
	}

	private Operator operator;
	/**
	 * Starts as an empty list, so a predicate built with the no-argument constructor can be filled
	 * through getConstraints without a null check.
	 */
	private List<Constraint> constraints = new ArrayList<Constraint>();

	public Predicate() {
	}

	/**
	 * Keeps the given list itself rather than a copy, so later changes to that list show in this
	 * predicate; passing null makes getConstraints return null.
	 */
	public Predicate(Operator operator, List<Constraint> constraints) {
		this.operator = operator;
		this.constraints = constraints;
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public List<Constraint> getConstraints() {
		return constraints;
	}

	public void setConstraints(List<Constraint> constraints) {
		this.constraints = constraints;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.append("operator", this.operator);
		sb.append("constraints", this.constraints);
		return sb.toString();
	}
}
