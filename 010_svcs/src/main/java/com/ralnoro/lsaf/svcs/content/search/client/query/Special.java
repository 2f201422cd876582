package com.ralnoro.lsaf.svcs.content.search.client.query;

/**
 * A constraint with an operator that the search provider interprets itself, given by name, on an
 * operand. Built through {@link Comparisons#special}.
 */
public class Special implements Constraint {
	private static final long serialVersionUID = 1L;

	private String operand;
	private String operator;

	public Special() {
	}

	public Special(String operand, String operator) {
		this.operand = operand;
		this.operator = operator;
	}

	public String getOperand() {
		return operand;
	}

	public void setOperand(String operand) {
		this.operand = operand;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	@Override
	public String toString() {
		return "Special [operand=" + operand + ", operator=" + operator + "]";
	}
}
