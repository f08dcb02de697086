package com.evdevex.charts;

/**
 * Structure representing a width and a height.
 */
public class Size {

	/**
	 * The arguments are in width, height order.
	 */
	public Size(float width, float height) {
		this.height=height;
		this.width=width;
	}

	/**
	 *  Empty Object
	 */
	public static final Size EMPTY = new Size(Float.NaN,Float.NaN);
	
	/**
	 *  Width of this size
	 */
	float width;
	
	/**
	 * Get the Width of the size
	 * @return
	 */
	public float getWidth() {
		return width;
	}

	/**
	 * Sets the width of the size
	 * @param width
	 */
	public void setWidth(float width) {
		this.width = width;
	}

	/**
	 *  Height of the this size
	 */
	float height;


	/**
	 * Return the height of the size
	 * @return
	 */
	public float getHeight() {
		return height;
	}

	/**
	 * Sets the Height o the size
	 * @param height
	 */
	public void setHeight(float height) {
		this.height = height;
	}
}
