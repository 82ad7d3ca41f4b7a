// Stand-in for the maker's own libGDX toolkit (served nowhere): a Game that changes screens
// with an animated transition.
package com.Tian.UI3d.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

/**
 * setScreenAnimation shows the next screen, then for the animation's time draws the current and
 * the next screen through the shared 3D camera, moved before each so they slide by as two planes;
 * at the end the old screen is hidden and disposed and the next one becomes current.
 */
public abstract class TA_GameAnimation extends Game
{
	private TA_ScreenAnimation.TA_IScreenAnimation next;
	private TA_ScreenAnimation animation;
	private float time;
	
	public void setScreenAnimation(TA_ScreenAnimation.TA_IScreenAnimation next, TA_ScreenAnimation animation)
	{
		if (this.next != null) finish();
		next.getScreen().show();
		this.next = next;
		this.animation = animation;
		time = 0;
	}
	
	@Override
	public void render()
	{
		if (next == null)
		{
			super.render();
			return;
		}
		time += Gdx.graphics.getDeltaTime();
		if (time >= animation.seconds)
		{
			finish();
			super.render();
			return;
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		float p = Interpolation.smooth.apply(time / animation.seconds);
		float side = animation.direction == 0 ? 1 : -1;
		PerspectiveCamera camera = next.getCamera3D();
		float w = camera.viewportWidth;
		// Pulled back a little mid-way.
		float z = 363 + 120 * MathUtils.sin(p * MathUtils.PI);
		if (screen instanceof TA_ScreenAnimation.TA_IScreenAnimation)
		{
			place(camera, w / 2 + side * p * w, z);
			((TA_ScreenAnimation.TA_IScreenAnimation) screen).drawScrren();
		}
		place(camera, w / 2 - side * (1 - p) * w, z);
		next.drawScrren();
	}
	
	private static void place(PerspectiveCamera camera, float x, float z)
	{
		float y = camera.viewportHeight / 2;
		camera.position.set(x, y, z);
		camera.direction.set(0, 0, -1);
		camera.up.set(0, 1, 0);
		camera.update();
	}
	
	/** Ends the running transition: the old screen goes, the next one is current and at rest. */
	private void finish()
	{
		TA_ScreenAnimation.TA_IScreenAnimation n = next;
		next = null;
		place(n.getCamera3D(), n.getCamera3D().viewportWidth / 2, 363);
		if (screen != null)
		{
			screen.hide();
			screen.dispose();
		}
		screen = n.getScreen();
		n.animOver();
	}
}
