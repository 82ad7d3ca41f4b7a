// Stand-in for the maker's own libGDX toolkit (served nowhere): a screen transition's kind and
// length, and what a screen gives to take part in it.
package com.Tian.UI3d.Screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.PerspectiveCamera;

/**
 * PlaneIn: the two screens slide as planes, the new one from the right (direction 0) or from the
 * left (direction 1).
 */
public class TA_ScreenAnimation
{
	float seconds;
	int direction;
	
	private TA_ScreenAnimation(float seconds, int direction)
	{
		this.seconds = seconds;
		this.direction = direction;
	}
	
	public static TA_ScreenAnimation PlaneIn(float seconds, int direction)
	{
		return new TA_ScreenAnimation(seconds, direction);
	}
	
	public interface TA_IScreenAnimation
	{
		PerspectiveCamera getCamera3D();
		
		Screen getScreen();
		
		/** Draws one frame through getCamera3D() without clearing or advancing. */
		void drawScrren();
		
		/** Called once the screen has come to rest as the current one. */
		void animOver();
	}
}
