// Stand-in for the maker's own libGDX toolkit (served nowhere): the shuttle's flight over the
// floor plane, with bounces, a listener and the first landing point.
package com.Tian.Libgdx.Imitate3d;

import com.Tian.LibgdxTool.TA_MathUtil;
import com.badlogic.gdx.math.Vector3;

/**
 * A throw from source: heading moveAngleA on the floor (TA_MathUtil angles), elevation moveAngleB
 * (90 straight up), speed initSpeed. The flight time tau runs at delta * exerciseRation * 0.2 and
 * the height is z0 + vz * t - G * t * t / 2. Each floor contact keeps elastic of the vertical and
 * friction of the horizontal speed; a rebound slower than REST ends the flight.
 */
public class TA_ActionParabolic
{
	private static final float G = 33;
	private static final float REST = 20;
	private TA_IParabolicListener listener;
	private float elastic, friction, exerciseRation;
	/** Heading (unit step), the current arc's start point, speeds and start time. */
	private float dx, dy, x0, y0, z0, vh, vz, start;
	private float tau;
	private int floorNumber;
	private boolean isOver;
	private Vector3 downVector3;
	
	public TA_ActionParabolic(Vector3 source, float moveAngleA, float moveAngleB, float initSpeed, float exerciseRation)
	{
		float[] d = TA_MathUtil.angleMove(moveAngleA, 1);
		dx = d[0];
		dy = d[1];
		double b = Math.toRadians(moveAngleB);
		vh = initSpeed * (float) Math.cos(b);
		vz = initSpeed * (float) Math.sin(b);
		x0 = source.x;
		y0 = source.y;
		z0 = Math.max(0, source.z);
		this.exerciseRation = exerciseRation;
		float t = landTime();
		downVector3 = new Vector3(x0 + dx * vh * t, y0 + dy * vh * t, 0);
	}
	
	/** Time from the current arc's start until z = 0. */
	private float landTime()
	{
		return (vz + (float) Math.sqrt(vz * vz + 2 * G * z0)) / G;
	}
	
	public void act(float delta)
	{
		if (isOver) return;
		tau += delta * exerciseRation * 0.2f;
		float t = tau - start;
		float land = landTime();
		while (t >= land)
		{
			// Contact: move to the landing point, report it, then bounce or rest.
			x0 += dx * vh * land;
			y0 += dy * vh * land;
			z0 = 0;
			start += land;
			t -= land;
			floorNumber++;
			if (listener != null)
			{
				listener.onMove(x0, y0, 0);
				listener.onFloor(floorNumber);
			}
			vz = -(vz - G * land) * elastic;
			vh *= friction;
			if (vz < REST)
			{
				isOver = true;
				return;
			}
			land = landTime();
		}
		if (listener != null) listener.onMove(x0 + dx * vh * t, y0 + dy * vh * t, z0 + vz * t - G * t * t / 2);
	}
	
	public Vector3 getDownVector3()
	{
		return downVector3;
	}
	
	public boolean isOver()
	{
		return isOver;
	}
	
	public void setListener(TA_IParabolicListener listener)
	{
		this.listener = listener;
	}
	
	public void setElastic(float elastic)
	{
		this.elastic = elastic;
	}
	
	public void setFriction(float friction)
	{
		this.friction = friction;
	}
	
	public interface TA_IParabolicListener
	{
		/** The new floor point and height, every step. */
		void onMove(float x, float y, float z);
		
		/** A floor contact, n = 1, 2, ... */
		void onFloor(int n);
	}
}
