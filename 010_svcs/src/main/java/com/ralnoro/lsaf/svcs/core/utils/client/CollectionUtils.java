package com.ralnoro.lsaf.svcs.core.utils.client;

import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Utility methods for manipulating collections
 */
public abstract class CollectionUtils {

	/**
	 * Finds a matching object in a collection
	 * 
	 * @param collection The collection to search
	 * @param target The target to find
	 * @return The matching object or null if not found
	 */
	public static <T> T get(Collection<T> collection, T target) {
		// Calls equals on each element, so a null element throws NullPointerException; the stored
		// element is returned, not the target.
		for (T t : collection) {
			if (t.equals(target)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Helper method to put a list of elements in a type safe set.
	 * 
	 * @param list A list of T elements
	 * @return A Set of T elements
	 * @throws NullPointerException if the provided elements (list) object is <code>null</code>
	 */
	public static <T> Set<T> asSet(List<T> list) {
		if (list == null) {
			throw new NullPointerException();
		}
		// Duplicates collapse and list order is not kept.
		Set<T> set = new HashSet<T>(list);
		return set;
	}

	/**
	 * Helper method to put each of the individual parameters into a type safe Set.
	 * 
	 * @param elements a list of T elements
	 * @return A Set of T elements
	 * @throws NullPointerException if the provided elements (elements) object is <code>null</code>
	 */
	@SafeVarargs
	public static <T> Set<T> asSet(T... elements) {
		if (elements == null) {
			throw new NullPointerException();
		}
		// Same as the list overload: duplicates collapse and order is lost.
		Set<T> set = new HashSet<T>(elements.length);
		for (T element : elements) {
			set.add(element);
		}
		return set;
	}

	/**
	 * Helper method to put a list of elements in a type safe serializable list.
	 * 
	 * @param list A list of T elements
	 * @return A list of T elements
	 * @throws NullPointerException if the provided elements (list) object is <code>null</code>
	 */
	public static <T extends Serializable> ArrayList<T> asSerializableList(List<T> list) {
		if (list == null) {
			throw new NullPointerException();
		}
		// The concrete ArrayList return type is itself Serializable, unlike the List interface.
		ArrayList<T> result = new ArrayList<T>(list);
		return result;
	}

	/**
	 * Helper method to put each of the individual parameters into a type safe serializable list.
	 * 
	 * @param elements a list of T elements
	 * @return A list of T elements
	 * @throws NullPointerException if the provided elements (elements) object is <code>null</code>
	 */
	@SafeVarargs
	public static <T extends Serializable> ArrayList<T> asSerializableList(T... elements) {
		if (elements == null) {
			throw new NullPointerException();
		}
		ArrayList<T> result = new ArrayList<T>(elements.length);
		for (T element : elements) {
			result.add(element);
		}
		return result;
	}

	/**
	 * Determines whether a collection contains an object. Objects are considered equal when they are based on the object type and the identifier.
	 * 
	 * @param c The collection to check
	 * @param i The item to locate
	 * @return Whether the collection contains the object
	 */
	public static boolean contains(Collection<? extends Identifiable> c, Identifiable i) {
		// Matches on object type plus identifier rather than equals(). A null type or identifier
		// on an element throws NullPointerException.
		for (Identifiable ci : c) {
			if (ci.getObjectType().equals(i.getObjectType()) && ci.getIdentifier().equals(i.getIdentifier())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Determines that a collection contains all of objects within a target collection. Objects are considered equal when they are based on the object type and the identifier.
	 * 
	 * @param c The collection to check
	 * @param target The items to locate
	 * @return Whether the collection contains the objects
	 */
	public static boolean containsAll(Collection<? extends Identifiable> c, Collection<? extends Identifiable> target) {
		// An empty target returns true. Each target item needs only one match, so duplicates in
		// the target are not counted.
		for (Identifiable t : target) {
			boolean found = false;
			for (Identifiable ci : c) {
				if (ci.getObjectType().equals(t.getObjectType()) && ci.getIdentifier().equals(t.getIdentifier())) {
					found = true;
					break;
				}
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Removes an object from a collection. Objects are considered equal when they are based on the object type and the identifier.
	 * 
	 * @param c The collection to remove the object from
	 * @param i The item to remove
	 * @return Whether the item was removed or not
	 */
	public static boolean remove(Collection<? extends Identifiable> c, Identifiable i) {
		// Only the first match is removed. The method returns straight after the removal, so the
		// loop never advances the iterator over a changed collection.
		for (Identifiable ci : c) {
			if (ci.getObjectType().equals(i.getObjectType()) && ci.getIdentifier().equals(i.getIdentifier())) {
				// Removal goes through c.remove, which uses the element's own equals().
				c.remove(ci);
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes objects from a collection. Objects are considered equal when they are based on the object type and the identifier.
	 * 
	 * @param c The collection to remove the objects from
	 * @param toRemove The items to remove
	 * @return Whether any item was removed or not
	 */
	public static boolean removeAll(Collection<? extends Identifiable> c, Collection<? extends Identifiable> toRemove) {
		boolean changed = false;
		// Iterates over a copy so that removing from c inside the loop does not cause
		// ConcurrentModificationException.
		List<Identifiable> master = new ArrayList<Identifiable>(c);
		for (Identifiable m : master) {
			for (Identifiable i : toRemove) {
				if (m.getObjectType().equals(i.getObjectType()) && m.getIdentifier().equals(i.getIdentifier())) {
					c.remove(m);
					changed = true;
				}
			}
		}
		return changed;
	}

	/**
	 * Returns a sorted copy and leaves the input unchanged. Null elements throw
	 * NullPointerException under natural ordering.
	 */
	public static <T extends Comparable<? super T>> List<T> asSortedList(Collection<T> c) {
		List<T> list = new ArrayList<T>(c);
		Collections.sort(list);
		return list;
	}

	public static <T extends Comparable<? super T>> List<T> asAlphabeticalOrderSortedList(List<T> c) {
		List<T> list = new ArrayList<T>(c);
		// First pass orders case-sensitively, nulls first.
		Collections.sort(list, new Comparator<T>() {
			@Override
			public int compare(T s1, T s2) {
				return ComparableUtils.nullSafeCompareTo(s1, s2);
			}
		});
		// Collections.sort is stable, so items equal ignoring case keep the case-sensitive order
		// from the first pass. For example, "b", "B", "a" becomes "a", "B", "b".
		Collections.sort(list, new Comparator<T>() {
			@Override
			public int compare(T s1, T s2) {
				return ComparableUtils.nullSafeCompareToIgnoreCase(s1, s2, true);
			}
		});
		return list;
	}

}
