/*
 * Holds the position (x, y) and the width and height of one diagram element's box as doubles. The
 * no-argument constructor leaves all four at zero, and the setters accept any value, including
 * negative ones.
 */
package com.ralnoro.lsaf.svcs.work.workflow.client.model;

import java.io.Serializable;

/**
 * The bounds of an element in the process definition diagram.
 */
public class LocationInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private double x;
	private double y;
	private double width;
	private double height;

	public LocationInfo() {
		super();
	}

	/**
	 * Arguments are taken in the order x, y, width, height, and no check is made that the sizes
	 * are positive.
	 */
	public LocationInfo(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}
}
