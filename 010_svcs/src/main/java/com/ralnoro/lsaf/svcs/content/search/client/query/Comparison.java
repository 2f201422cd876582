package com.ralnoro.lsaf.svcs.content.search.client.query;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A constraint comparing an operand (an attribute name) with a value. Built through
 * {@link Comparisons}.
 */
public class Comparison implements Constraint {
	private static final long serialVersionUID = 1L;

	/**
	 * The comparison operators. LIKE and NOT_LIKE take the wildcards of {@link Comparisons}.
	 */
	public enum Operator {
		EQUAL,
		NOT_EQUAL,
		GREATER_THAN,
		GREATER_THAN_OR_EQUAL,
		LESS_THAN,
		LESS_THAN_OR_EQUAL,
		LIKE,
		NOT_LIKE
	}

	private String operand;
	private Operator operator;
	/** Must be serializable for the comparison to travel to the server. */
	private Object value;
	private boolean caseSensitive = true;

	public Comparison() {
	}

	public Comparison(String operand, Operator operator, Object value) {
		this.operand = operand;
		this.operator = operator;
		this.value = value;
	}

	public Comparison(String operand, Operator operator, Object value, boolean caseSensitive) {
		this.operand = operand;
		this.operator = operator;
		this.value = value;
		this.caseSensitive = caseSensitive;
	}

	public String getOperand() {
		return operand;
	}

	public void setOperand(String operand) {
		this.operand = operand;
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.append("operand", this.operand);
		sb.append("operator", this.operator);
		sb.append("value", this.value);
		sb.append("caseSensitive", this.caseSensitive);
		return sb.toString();
	}
}
