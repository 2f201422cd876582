/*
 * Serializable holder for the result of a project state change: the project plus one record for
 * each child path, giving its state before and after. Callers fill it through the setters.
 */
package com.ralnoro.lsaf.svcs.content.project.client;

import com.ralnoro.lsaf.svcs.core.common.client.Stateable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectStateResults implements Serializable {
	private static final long serialVersionUID = 1L;

	private Project project;
	/**
	 * The list starts out empty, so getChildResults returns a non-null list until setChildResults
	 * replaces it, possibly with null.
	 */
	private List<ChildStateResults> childResults = new ArrayList<ChildStateResults>();

	public ProjectStateResults() {
	}

	public Project getProject() {
		return this.project;
	}

	public void setProject(Project value) {
		this.project = value;
	}

	/**
	 * Returns the stored list itself, so callers can add child records to it directly.
	 */
	public List<ChildStateResults> getChildResults() {
		return this.childResults;
	}

	public void setChildResults(List<ChildStateResults> value) {
		this.childResults = value;
	}

	/**
	 * Record for a single child; the no-argument constructor leaves the path and both states null.
	 */
	public static class ChildStateResults implements Serializable {

		private static final long serialVersionUID = 1L;

		private String path;
		private Stateable.State oldState;
		private Stateable.State newState;

		public ChildStateResults() {
		}

		public ChildStateResults(String path, Stateable.State oldState, Stateable.State newState) {
			this.path = path;
			this.oldState = oldState;
			this.newState = newState;
		}

		public String getPath() {
			return this.path;
		}

		public void setPath(String value) {
			this.path = value;
		}

		/**
		 * @return the oldState
		 */
		public Stateable.State getOldState() {
			return oldState;
		}

		/**
		 * @param oldState the oldState to set
		 */
		public void setOldState(Stateable.State oldState) {
			this.oldState = oldState;
		}

		/**
		 * @return the newState
		 */
		public Stateable.State getNewState() {
			return newState;
		}

		/**
		 * @param newState the newState to set
		 */
		public void setNewState(Stateable.State newState) {
			this.newState = newState;
		}
	}
}
