package com.evdevex.charts.utils;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Builds the outlines of markers and legend icons. Every shape is centred on (x, y) and fits a box
 * of the given width and height.
 */
public final class ChartShapeUtils {

	private ChartShapeUtils() {
	}

	public static void drawCross(Path path, float x, float y, float width, float height) {
		path.moveTo(x - width / 2, y - height / 2);
		path.lineTo(x + width / 2, y + height / 2);
		path.moveTo(x - width / 2, y + height / 2);
		path.lineTo(x + width / 2, y - height / 2);
	}

	public static void addPlusPath(Path path, float x, float y, float width, float height) {
		path.moveTo(x - width / 2, y);
		path.lineTo(x + width / 2, y);
		path.moveTo(x, y - height / 2);
		path.lineTo(x, y + height / 2);
	}

	public static void drawDiamond(Path path, float x, float y, float width, float height) {
		path.moveTo(x - width / 2, y);
		path.lineTo(x, y - height / 2);
		path.lineTo(x + width / 2, y);
		path.lineTo(x, y + height / 2);
		path.close();
	}

	public static void drawTriangle(Path path, float x, float y, float width, float height) {
		path.moveTo(x - width / 2, y + height / 2);
		path.lineTo(x, y - height / 2);
		path.lineTo(x + width / 2, y + height / 2);
		path.close();
	}

	public static void drawInvertedTriangle(Path path, float x, float y, float width, float height) {
		path.moveTo(x - width / 2, y - height / 2);
		path.lineTo(x, y + height / 2);
		path.lineTo(x + width / 2, y - height / 2);
		path.close();
	}

	public static void drawPentagon(Path path, float x, float y, float width, float height) {
		addPolygon(path, x, y, width, height, 5, -90);
	}

	public static void addHexagonPath(Path path, float x, float y, float width, float height) {
		addPolygon(path, x, y, width, height, 6, 0);
	}

	/**
	 * A regular polygon inscribed in the box, its first corner at startAngle degrees.
	 */
	private static void addPolygon(Path path, float x, float y, float width, float height, int corners, double startAngle) {
		for (int i = 0; i < corners; i++) {
			double angle = Math.toRadians(startAngle + i * 360.0 / corners);
			float px = (float) (x + width / 2 * Math.cos(angle));
			float py = (float) (y + height / 2 * Math.sin(angle));
			if (i == 0)
				path.moveTo(px, py);
			else
				path.lineTo(px, py);
		}
		path.close();
	}

	/**
	 * One S-shaped curve from the left edge to the right edge.
	 */
	public static void drawSpline(Path path, float x, float y, float width, float height) {
		path.moveTo(x - width / 2, y);
		path.cubicTo(x - width / 4, y - height / 2, x + width / 4, y + height / 2, x + width / 2, y);
	}

	/**
	 * A zigzag line from the left edge to the right edge.
	 */
	public static void drawLine(Path path, float x, float y, float width, float height) {
		path.moveTo(x - width / 2, y + height / 4);
		path.lineTo(x - width / 6, y - height / 4);
		path.lineTo(x + width / 6, y + height / 4);
		path.lineTo(x + width / 2, y - height / 4);
	}

	/**
	 * The zigzag of drawLine closed down to the bottom edge.
	 */
	public static void drawArea(Path path, float x, float y, float width, float height) {
		path.moveTo(x - width / 2, y + height / 2);
		path.lineTo(x - width / 2, y);
		path.lineTo(x - width / 6, y - height / 2);
		path.lineTo(x + width / 6, y);
		path.lineTo(x + width / 2, y - height / 2);
		path.lineTo(x + width / 2, y + height / 2);
		path.close();
	}

	/**
	 * A pie with a quarter cut out.
	 */
	public static void drawPie(Path path, float x, float y, float width, float height) {
		path.moveTo(x, y);
		path.arcTo(new RectF(x - width / 2, y - height / 2, x + width / 2, y + height / 2), 0, 270);
		path.close();
	}

	/**
	 * A ring: the inner circle runs the other way, so it stays empty when filled.
	 */
	public static void drawDoughnut(Path path, float x, float y, float width, float height) {
		float radius = Math.min(width, height) / 2;
		path.addCircle(x, y, radius, Path.Direction.CW);
		path.addCircle(x, y, radius / 2, Path.Direction.CCW);
	}

	/**
	 * A wick through the full height and a body of half the width and height.
	 */
	public static void drawCandle(Path path, float x, float y, float width, float height) {
		path.moveTo(x, y - height / 2);
		path.lineTo(x, y + height / 2);
		path.addRect(x - width / 4, y - height / 4, x + width / 4, y + height / 4, Path.Direction.CW);
	}

	/**
	 * A wick through the full height, with the open tick to the left and the close tick to the
	 * right.
	 */
	public static void drawHiLoOpenClose(Path path, float x, float y, float width, float height) {
		path.moveTo(x, y - height / 2);
		path.lineTo(x, y + height / 2);
		path.moveTo(x - width / 2, y - height / 4);
		path.lineTo(x, y - height / 4);
		path.moveTo(x, y + height / 4);
		path.lineTo(x + width / 2, y + height / 4);
	}
}
