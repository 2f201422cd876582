/*
 * Describes how search results are sorted by one property: a property name plus ascending and
 * case-sensitivity flags. An Order can be changed through setters or through chainable methods
 * that return the same instance. When not given, a new Order sorts descending and case sensitive.
 */
package com.ralnoro.lsaf.svcs.content.search.client.query;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Object that defines ordering by a property<br>
 * By default sort is performed as descending, case sensitive.
 */
public class Order implements Serializable {

	private static final long serialVersionUID = 1L;

	private String operand;
	/**
	 * False by default, so an Order built with only an operand sorts descending.
	 */
	private boolean ascending = false;
	private boolean caseSensitive = true;

	/**
	 * Leaves the operand null; set it with setOperand or operand(...) before use.
	 */
	public Order(){
	}

	public Order(String operand){
		this.operand = operand;
	}

	public Order(String operand, boolean ascending) {
		this.operand = operand;
		this.ascending = ascending;
	}
	
	public Order(String operand, boolean ascending, boolean caseSensitive) {
		this.operand = operand;
		this.ascending = ascending;
		this.caseSensitive = caseSensitive;
	}

	public String getOperand() {
		return this.operand;
	}

	public void setOperand(String operand) {
		this.operand = operand;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}
	
	public boolean getAscending() {
		return ascending;
	}
	
	/**
	 * Derived from the single ascending flag, so isDescending always returns the opposite of
	 * isAscending and getAscending.
	 */
	public boolean isDescending() {
		return !(this.ascending);
	}
	
	public boolean isAscending() {
		return this.ascending;
	}
	
	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}
	
	/**
	 * The chainable mutators change this instance and return it; for example new
	 * Order("size").ascending().caseInsensitive() yields operand size, ascending true and
	 * caseSensitive false.
	 */
	public Order ascending() {
		this.setAscending(true);
		return this;
	}
	
	public Order descending() {
		this.setAscending(false);
		return this;
	}

	public Order caseSensitive() {
		this.setCaseSensitive(true);
		return this;
	}

	public Order caseInsensitive() {
		this.setCaseSensitive(false);
		return this;
	}

	public Order operand(String operand) {
		this.setOperand(operand);
		return this;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
		sb.appendSuper(super.toString());
		sb.append("operand", this.operand);
		sb.append("ascending", this.ascending);
		sb.append("caseSensitive", this.caseSensitive);
		return sb.toString();
	}

}
