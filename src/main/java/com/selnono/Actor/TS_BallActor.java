package com.selnono.Actor;

import com.Tian.Libgdx.Imitate3d.TA_ActionParabolic;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selnono.Enum.TS_BallStatus;
import com.selnono.badminton.Interface.TS_IBallListener;

/**
 * The shuttle. x, y is its point on the floor and z its height. Screens call draw() twice a frame:
 * the first call draws the shade at the floor point, the second the ball at (x, y + z).
 */
public class TS_BallActor extends Actor implements TA_ActionParabolic.TA_IParabolicListener {
	private TextureRegion ballRegion;
	private TextureRegion shadeRegion;
	private TS_IBallListener listener;
	private TA_ActionParabolic actionParabolic;
	private TS_BallStatus status = TS_BallStatus.NoServe;
	private boolean isFirst = true;
	private boolean isDown;
	private boolean isShade = true;
	private float z;
	private float angle;
	private Rectangle rectangle = new Rectangle();
	private Polygon ballPolygon;
	private Polygon shadePolygon;

	public TS_BallActor(TextureRegion ball, TextureRegion shade, TS_IBallListener listener) {
		ballRegion = ball;
		shadeRegion = shade;
		this.listener = listener;
		float w = ball.getRegionWidth(), h = ball.getRegionHeight();
		ballPolygon = new Polygon(new float[] { 0, 0, w, 0, w, h, 0, h });
		w = shade.getRegionWidth();
		h = shade.getRegionHeight();
		shadePolygon = new Polygon(new float[] { 0, 0, w, 0, w, h, 0, h });
		setSize(ballRegion.getRegionWidth(), ballRegion.getRegionHeight());
	}

	/**
	 * The server holds the ball: beside it, 40 above the floor, not yet tossed.
	 */
	public void setStart(TS_PlayerActor player) {
		status = TS_BallStatus.NoServe;
		isFirst = true;
		isDown = false;
		actionParabolic = null;
		angle = 0;
		setPosition(player.getX() + 25, player.getY());
		z = 40;
	}

	/**
	 * Starts a flight; angle is its heading on the floor, which turns the ball image.
	 */
	public void setAP(TA_ActionParabolic actionParabolic, float angle) {
		this.actionParabolic = actionParabolic;
		this.angle = angle;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		TA_ActionParabolic ap = actionParabolic;
		if (ap != null && !ap.isOver()) {
			ap.act(delta);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isShade) {
			batch.draw(shadeRegion, getX() - shadeRegion.getRegionWidth() / 2f, getY());
		} else {
			float w = ballRegion.getRegionWidth(), h = ballRegion.getRegionHeight();
			// The floor angle turns clockwise, the batch counter-clockwise.
			batch.draw(ballRegion, getX() - w / 2, getY() + z, w / 2, h / 2, w, h, 1, 1, -angle);
		}
		isShade = !isShade;
	}

	/**
	 * A flight ended by setStart (e.g. from floor()) may still report the rest of its step: ignored.
	 */
	@Override
	public void onMove(float x, float y, float z) {
		if (actionParabolic == null) return;
		setPosition(x, y);
		this.z = z;
	}

	@Override
	public void onFloor(int n) {
		if (actionParabolic != null && status != TS_BallStatus.Over) {
			listener.floor(n);
		}
	}

	/**
	 * Where the current flight first meets the floor; the ball's own floor point when none flies.
	 */
	public Vector3 getDownVector3() {
		if (actionParabolic != null) {
			return actionParabolic.getDownVector3();
		}
		return new Vector3(getX(), getY(), 0);
	}

	public Vector3 getVector() {
		return new Vector3(getX(), getY(), z);
	}

	public float getZ() {
		return z;
	}

	public Rectangle getRectangle() {
		return rectangle.set(getX() - getWidth() / 2, getY() + z, getWidth(), getHeight());
	}

	public Polygon getBallPolygon() {
		ballPolygon.setPosition(getX() - getWidth() / 2, getY() + z);
		return ballPolygon;
	}

	public Polygon getShadePolygon() {
		shadePolygon.setPosition(getX() - shadeRegion.getRegionWidth() / 2f, getY());
		return shadePolygon;
	}

	/**
	 * Drops the ball straight down from where it is; isDown() stays true until the next setStart.
	 */
	public void down() {
		isDown = true;
		TA_ActionParabolic ap = new TA_ActionParabolic(getVector(), 90, 90, 0, 15);
		ap.setListener(this);
		ap.setElastic(0.65f);
		ap.setFriction(0.6f);
		actionParabolic = ap;
	}

	public boolean isDown() {
		return isDown;
	}

	public void over() {
		status = TS_BallStatus.Over;
	}

	public TS_BallStatus getStatus() {
		return status;
	}

	public void setStatus(TS_BallStatus status) {
		this.status = status;
	}

	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}
}
