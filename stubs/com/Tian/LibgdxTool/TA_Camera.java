// Stand-in for the maker's own libGDX toolkit (served nowhere): the shared 2D and 3D cameras.
package com.Tian.LibgdxTool;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;

/**
 * One orthographic and one perspective camera, both showing the Width x Height world; the 3D one
 * sits at z = 363 so that its z = 0 plane fills the view.
 */
public class TA_Camera
{
	public static int Width, Height;
	private static OrthographicCamera camera;
	private static PerspectiveCamera camera3D;
	
	public static OrthographicCamera getCamera()
	{
		if (camera == null)
		{
			camera = new OrthographicCamera(Width, Height);
			camera.position.set(Width / 2f, Height / 2f, 0);
			camera.update();
		}
		return camera;
	}
	
	public static PerspectiveCamera getCamera3D()
	{
		if (camera3D == null)
		{
			camera3D = new PerspectiveCamera(67, Width, Height);
			camera3D.position.set(Width / 2f, Height / 2f, 363);
			camera3D.lookAt(Width / 2f, Height / 2f, 0);
			camera3D.near = 1;
			camera3D.far = 3000;
			camera3D.update();
		}
		return camera3D;
	}
}
