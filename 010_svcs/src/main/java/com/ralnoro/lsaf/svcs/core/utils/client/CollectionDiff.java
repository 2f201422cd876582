/*
 * Sorts two collections, matched by contains and so by equals, into additions (only in the
 * second), removals (only in the first) and existing (in both). compare rebuilds all three lists
 * from scratch each time it runs. The two-argument constructor runs it once, so the getters and
 * hasChanges return filled lists.
 */
package com.ralnoro.lsaf.svcs.core.utils.client;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Computes the additions, removals and existing elements between two collections.
 * 
 * @param <T>
 */
public class CollectionDiff<T> {

	private Collection<T> additions;

	private Collection<T> removals;

	private Collection<T> existing;

	private Collection<T> firstCollection;

	private Collection<T> secondCollection;

	public CollectionDiff() {

	}

	public CollectionDiff(Collection<T> firstCollection, Collection<T> secondCollection) {
		this.firstCollection = firstCollection;
		this.secondCollection = secondCollection;
		compare();
	}

	public void compare() {
		additions = new ArrayList<T>();
		removals = new ArrayList<T>();
		existing = new ArrayList<T>();
		// If both are null or empty, all three lists stay empty and hasChanges is false.
		if ((firstCollection == null || firstCollection.isEmpty()) && (secondCollection == null || secondCollection.isEmpty())) {
			// do nothing
		} else {
			if (firstCollection != null) {
				if (secondCollection == null) {
					removals.addAll(firstCollection);
				} else {
					for (T t : firstCollection) {
						// Duplicates are kept per occurrence: first [a, a] and second [a] give
						// existing [a, a].
						if (secondCollection.contains(t)) {
							existing.add(t);
						} else {
							removals.add(t);
						}
					}
				}
			}
			if (secondCollection != null) {
				if (firstCollection == null) {
					additions.addAll(secondCollection);
				} else {
					for (T t : secondCollection) {
						// Shared elements were already recorded from the first collection, so only
						// absent ones are added here.
						if (!firstCollection.contains(t)) {
							additions.add(t);
						}
					}
				}
			}
		}
	}

	public Collection<T> getFirstCollection() {
		return firstCollection;
	}

	public Collection<T> getSecondCollection() {
		return secondCollection;
	}

	public Collection<T> getAdditions() {
		return additions;
	}

	public Collection<T> getRemovals() {
		return removals;
	}

	public Collection<T> getExisting() {
		return existing;
	}

	/**
	 * Order and shared elements are ignored: [a, b] against [b, a] returns false.
	 */
	public boolean hasChanges() {
		return additions.size() > 0 || removals.size() > 0;
	}

}
