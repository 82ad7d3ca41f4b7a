// Stand-in for the maker's own libGDX toolkit (served nowhere): headings on the floor.
package com.Tian.LibgdxTool;

/**
 * Angles in degrees [0, 360): 0 is +x, 90 is down (-y), 270 is up (+y).
 */
public class TA_MathUtil
{
	/** Heading from (x1, y1) to (x2, y2). */
	public static float getAngle(float x1, float y1, float x2, float y2)
	{
		float a = (float) Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
		if (a < 0) a += 360;
		return a >= 360 ? 0 : a;
	}
	
	/** {dx, dy} of a step of distance along angle. */
	public static float[] angleMove(float angle, float distance)
	{
		double r = Math.toRadians(angle);
		return new float[] { distance * (float) Math.cos(r), -distance * (float) Math.sin(r) };
	}
}
