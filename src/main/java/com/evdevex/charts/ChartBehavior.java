package com.evdevex.charts;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Base for touch behaviors. handleTouch feeds events to a GestureDetector and to the raw down, up
 * and move hooks, which subclasses override.
 */
public abstract class ChartBehavior {

	SfChart chart;

	/**
	 * The gestureDetector.
	 */
	private GestureDetector gestureDetector;

	/**
	 * The renderer.
	 */
	BehaviorRenderer renderer;

	boolean doubleTapPending;

	/**
	 * Initializes the ChartBehavior.
	 */
	void initialize() {

		// chart must be assigned before this call, since its context is read here.
		this.gestureDetector = new GestureDetector(this.chart.getContext(), new GestureListener());
		if (this.chart != null) {
			this.renderer = this.chart.behaviorRenderer;
		}
	}

	void handleTouch(MotionEvent event) {
		// The detector sees each event first, so onDoubleTap sets doubleTapPending on the second
		// press before the ACTION_UP branch below reads it.
		this.gestureDetector.onTouchEvent(event);

		// getAction is compared unmasked, so secondary-pointer actions match none of these
		// branches. Every other ACTION_UP, including the end of a drag or long press, reaches
		// onSingleTap.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.onTouchDown(event.getX(), event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (this.doubleTapPending) {
				this.doubleTapPending = false;
				this.onDoubleTapUp(event.getX(), event.getY());
			} else {
				this.onSingleTap(event.getX(), event.getY());
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			this.onMove(event.getX(), event.getY());
		}
	}

	/**
	 * Called when the pointer moves.
	 * 
	 * @param mouseX
	 *            the mouse x
	 * @param mouseY
	 *            the mouse y
	 */
	protected void onMove(float mouseX, float mouseY) {

	}

	/**
	 * Called when [double tap].
	 * 
	 * @param mouseX
	 *            the mouse x
	 * @param mouseY
	 *            the mouse y
	 */
	void onDoubleTap2(float mouseX, float mouseY) {

	}

	protected void onDoubleTapUp(float mouseX, float mouseY) {

	}

	protected void onTouchDown(float mouseX, float mouseY) {

	}

	/**
	 * Called when the pointer is released without a pending double tap.
	 * 
	 * @param mouseX
	 *            the mouse x
	 * @param mouseY
	 *            the mouse y
	 */
	protected void onSingleTap(float mouseX, float mouseY) {
		// Overrides that skip this call leave the flag as it was.
		this.doubleTapPending = false;
	}

	/**
	 * Called when [scroll].
	 * 
	 * @param mouseX
	 *            the mouse x
	 * @param mouseY
	 *            the mouse y
	 * @param distanceX
	 *            the distance x
	 * @param distanceY
	 *            the distance y
	 */
	protected void onScroll2(float mouseX, float mouseY, float distanceX, float distanceY) {

	}

	/**
	 * Called when [long press].
	 * 
	 * @param mouseX
	 *            the mouse x
	 * @param mouseY
	 *            the mouse y
	 */
	protected void onLongPress2(float mouseX, float mouseY) {

	}

	protected void onAttach() {

	}

	/**
	 * Refresh the Behavior renderer.
	 */
	public void refresh() {
		if (this.renderer != null) {
			this.renderer.invalidate();
		}
	}

	protected void onDraw(Canvas canvas) {

	}

	/**
	 * Forwards gesture events to the behavior.
	 */
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// handleTouch ignores the detector's result, so these return values have no effect on
			// event routing.
			return true;

		}

		@Override
		public void onLongPress(MotionEvent e) {
			ChartBehavior.this.onLongPress2(e.getX(), e.getY());
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			ChartBehavior.this.onDoubleTap2(e.getX(), e.getY());
			// Set after the hook so the following ACTION_UP goes to onDoubleTapUp instead of
			// onSingleTap.
			ChartBehavior.this.doubleTapPending = true;
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// distanceX and distanceY are the previous position minus the current one, as
			// GestureDetector reports them.
			ChartBehavior.this.onScroll2(e2.getX(), e2.getY(), distanceX, distanceY);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return true;
		}
	}
}
