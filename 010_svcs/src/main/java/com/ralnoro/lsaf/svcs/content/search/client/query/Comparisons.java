/*
 * Builds search constraint objects through static factory methods, so callers need not call the
 * Comparison, Special and SpecialOperator constructors themselves. Each operator-named method
 * (equal, like, lessThan and the rest) forwards to one of the two comparison overloads with a
 * fixed Comparison.Operator, so the operand check lives in one place. The two-argument forms leave
 * case sensitivity to the three-argument Comparison constructor. The forms taking caseSensitive
 * pass it straight through.
 */
package com.ralnoro.lsaf.svcs.content.search.client.query;

import org.springframework.util.Assert;

/**
 * Utility class for constructing constraints.
 */
public final class Comparisons {
	
	/**
	 * Wildcard character used when searching for values in text-type properties.
	 */
	public static final String QUERY_LIKE_WILDCARD = "*";
	
	/**
	 * Single-character wildcard character used when searching for values in text-type properties.
	 */
	public static final String QUERY_LIKE_SINGLE_CHARACTER_WILDCARD = "_";

	/**
	 * The private constructor leaves only static methods usable; the class is never instantiated.
	 */
	private Comparisons() {
	}
	
	/**
	 * Central factory for comparisons without an explicit case flag; the value is not checked here
	 * and may be null.
	 */
	public static Comparison comparison(String operand, Comparison.Operator operator, Object value) {
		// Spring's Assert.hasText throws IllegalArgumentException when the operand is null, empty
		// or only whitespace (for example "  "), so a bad property name is rejected before any
		// Comparison is built.
		Assert.hasText(operand, "Operand is required");
		return new Comparison(operand, operator, value);
	}
	
	/**
	 * Same operand check as the overload above, but the caller's caseSensitive flag reaches the
	 * Comparison constructor.
	 */
	public static Comparison comparison(String operand, Comparison.Operator operator, Object value, boolean caseSensitive) {
		Assert.hasText(operand, "Operand is required");
		return new Comparison(operand, operator, value, caseSensitive);
	}

	/**
	 * Each helper below fixes one operator, for example equal("name", "x") becomes
	 * comparison("name", EQUAL, "x"), and so gets the same operand check.
	 */
	public static Comparison equal(String operand, Object value) {
		return comparison(operand, Comparison.Operator.EQUAL, value);
	}
	
	public static Comparison equal(String operand, Object value, boolean caseSensitive) {
		return comparison(operand, Comparison.Operator.EQUAL, value, caseSensitive);
	}
	
	public static Comparison notEqual(String operand, Object value) {
		return comparison(operand, Comparison.Operator.NOT_EQUAL, value);
	}

	public static Comparison notEqual(String operand, Object value, boolean caseSensitive) {
		return comparison(operand, Comparison.Operator.NOT_EQUAL, value, caseSensitive);
	}

	public static Comparison greaterThan(String operand, Object value) {
		return comparison(operand, Comparison.Operator.GREATER_THAN, value);
	}

	public static Comparison greaterThan(String operand, Object value, boolean caseSensitive) {
		return comparison(operand, Comparison.Operator.GREATER_THAN, value, caseSensitive);
	}

	public static Comparison greaterThanOrEqual(String operand, Object value) {
		return comparison(operand, Comparison.Operator.GREATER_THAN_OR_EQUAL, value);
	}

	public static Comparison greaterThanOrEqual(String operand, Object value, boolean caseSensitive) {
		return comparison(operand, Comparison.Operator.GREATER_THAN_OR_EQUAL, value, caseSensitive);
	}
	
	public static Comparison lessThan(String operand, Object value) {
		return comparison(operand, Comparison.Operator.LESS_THAN, value);
	}

	public static Comparison lessThan(String operand, Object value, boolean caseSensitive) {
		return comparison(operand, Comparison.Operator.LESS_THAN, value, caseSensitive);
	}

	public static Comparison lessThanOrEqual(String operand, Object value) {
		return comparison(operand, Comparison.Operator.LESS_THAN_OR_EQUAL, value);
	}

	public static Comparison lessThanOrEqual(String operand, Object value, boolean caseSensitive) {
		return comparison(operand, Comparison.Operator.LESS_THAN_OR_EQUAL, value, caseSensitive);
	}

	/**
	 * The value may include QUERY_LIKE_WILDCARD or QUERY_LIKE_SINGLE_CHARACTER_WILDCARD; this
	 * method passes it on unchanged, with no escaping.
	 */
	public static Comparison like(String operand, Object value) {
		return comparison(operand, Comparison.Operator.LIKE, value);
	}

	public static Comparison like(String operand, Object value, boolean caseSensitive) {
		return comparison(operand, Comparison.Operator.LIKE, value, caseSensitive);
	}

	public static Comparison notLike(String operand, Object value) {
		return comparison(operand, Comparison.Operator.NOT_LIKE, value);
	}

	public static Comparison notLike(String operand, Object value, boolean caseSensitive) {
		return comparison(operand, Comparison.Operator.NOT_LIKE, value, caseSensitive);
	}

	/**
	 * Unlike the comparisons, a Special takes a free-form operator string, so both the operand and
	 * the operator must have text; if either is null, empty or blank, an IllegalArgumentException
	 * is raised.
	 */
	public static Special special(String operand, String operator) {
		Assert.hasText(operand, "Special operand is required");
		Assert.hasText(operator, "Special operator is required");
		return new Special(operand, operator);
	}

	/**
	 * No argument check is made here; a null operator goes straight to the SpecialOperator
	 * constructor.
	 */
	public static SpecialOperator specialOperator(SpecialOperator.Operator operator) {
		return new SpecialOperator(operator);
	}

	/**
	 * Calls the same constructor that specialOperator(SpecialOperator.Operator.IS_FILE) would
	 * call, with the same argument.
	 */
	public static SpecialOperator isFile() {
		return new SpecialOperator(SpecialOperator.Operator.IS_FILE);
	}

	/**
	 * Builds the IS_CONTAINER operator the same way isFile builds IS_FILE.
	 */
	public static SpecialOperator isContainer() {
		return new SpecialOperator(SpecialOperator.Operator.IS_CONTAINER);
	}

}
