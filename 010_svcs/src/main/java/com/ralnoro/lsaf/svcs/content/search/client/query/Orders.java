/*
 * Static shortcuts that create Order instances, with the sort direction either fixed or given by
 * the caller.
 */
package com.ralnoro.lsaf.svcs.content.search.client.query;

import org.springframework.util.Assert;

/**
 * Utility class for constructing orders.
 */
public final class Orders {
	
	private Orders() {
	}
	
	public static Order order(String operand, boolean ascending) {
		// Only the order(...) factories reject a null, empty or blank operand with
		// IllegalArgumentException; ascending and descending pass the operand through unchecked.
		Assert.hasText(operand);
		return new Order(operand, ascending);
	}
	
	public static Order order(String operand, boolean ascending, boolean caseSensitive) {
		Assert.hasText(operand);
		return new Order(operand, ascending, caseSensitive);
	}

	/**
	 * The two-argument Order constructor keeps caseSensitive at its default of true.
	 */
	public static Order ascending(String operand) {
		return new Order(operand, true);
	}
	
	public static Order ascending(String operand, boolean caseSensitive) {
		return new Order(operand, true, caseSensitive);
	}
	
	public static Order descending(String operand) {
		return new Order(operand, false);
	}
	
	public static Order descending(String operand, boolean caseSensitive) {
		return new Order(operand, false, caseSensitive);
	}
	
}
