package com.meizu.cloud.painter.brush;

/**
 * Defines the description of each node of the brush stroke.
 */
public class BrushPoint {

	/**
	 * The x coordinate, in canvas pixels.
	 */
	public float x;
	/**
	 * The y coordinate, in canvas pixels.
	 */
	public float y;
	/**
	 * The radius.
	 */
	public float radius;
	/**
	 * The tilt.
	 */
	public int tilt;
	/**
	 * The pressure.
	 */
	public float pressure;
	
	/**
	 * Construct an empty point.
	 */
	public BrushPoint() {
	}
	
	/**
	 * Construct a point with given coordinates.
	 * @param x the x coordinate of the point, in canvas pixels.
	 * @param y the y coordinate of the point, in canvas pixels.
	 * @param pressure the pressure of the point.
	 */
	public BrushPoint(float x, float y, float pressure) {
		
		this.x = x;
		this.y = y;
		this.pressure = pressure;
	}

	/**
	 * Calculates midpoint between two points.
	 * @param point1 the first point.
	 * @param point2 the second point.
	 * @return a midpoint.
	 */
	public static BrushPoint midpoint(BrushPoint point1, BrushPoint point2) {
		// A new point is returned, and neither input is changed.
		BrushPoint point = new BrushPoint();
		point.x = (point1.x + point2.x) / 2.0f;
		point.y = (point1.y + point2.y) / 2.0f;
		point.radius = (point1.radius + point2.radius) / 2.0f;
		// Integer division truncates toward zero. Tilts 3 and 4 give 3, and -3 and -4 give -3.
		point.tilt = (point1.tilt + point2.tilt) / 2;
		point.pressure = (point1.pressure + point2.pressure) / 2.0f;
		return point;
	}
}
