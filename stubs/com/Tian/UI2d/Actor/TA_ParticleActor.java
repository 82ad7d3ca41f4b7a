// Stand-in for the maker's own libGDX toolkit (served nowhere): an actor running a particle effect.
package com.Tian.UI2d.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The effect starts at once, sits at the actor's position and advances with act.
 */
public class TA_ParticleActor extends Actor
{
	private ParticleEffect effect;
	
	public TA_ParticleActor(ParticleEffect effect)
	{
		this.effect = effect;
		effect.start();
	}
	
	@Override
	protected void positionChanged()
	{
		effect.setPosition(getX(), getY());
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		effect.update(delta);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		effect.draw(batch);
	}
}
