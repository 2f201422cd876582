package com.ralnoro.lsaf.svcs.content.search.client.query;

/**
 * A constraint on the kind of the found object, e.g. that it is a file. Built through
 * {@link Comparisons}.
 */
public class SpecialOperator implements Constraint {
	private static final long serialVersionUID = 1L;

	/**
	 * The kinds an object can be constrained to.
	 */
	public enum Operator {
		IS_FILE,
		IS_CONTAINER
	}

	private Operator operator;

	public SpecialOperator() {
	}

	public SpecialOperator(Operator operator) {
		this.operator = operator;
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	@Override
	public String toString() {
		return "SpecialOperator [operator=" + operator + "]";
	}
}
