/*
 * Static shortcuts that wrap constraints in an AND or an OR Predicate.
 */
package com.ralnoro.lsaf.svcs.content.search.client.query;

import java.util.Arrays;
import java.util.List;

/**
 * Utility class for constructing predicates.
 */
public final class Predicates {
	
	private Predicates() {
	}
	
	public static Predicate and(List<Constraint> constraints) {
		return new Predicate(Predicate.Operator.AND, constraints);
	}
	
	/**
	 * Arrays.asList gives a fixed-size list backed by the varargs array; with no arguments the
	 * list is empty.
	 */
	public static Predicate and(Constraint... constraints) {
		return new Predicate(Predicate.Operator.AND, Arrays.asList(constraints));
	}
	
	/**
	 * The caller's list is handed to the Predicate constructor as is.
	 */
	public static Predicate or(List<Constraint> constraints) {
		return new Predicate(Predicate.Operator.OR, constraints);
	}
	
	public static Predicate or(Constraint... constraints) {
		return new Predicate(Predicate.Operator.OR, Arrays.asList(constraints));
	}
	
}
