package com.selnono.Manager;

import static com.selnono.Enum.TS_BallStatus.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.Tian.Libgdx.Imitate3d.TA_ActionParabolic;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selnono.Actor.TS_PlayerActor;
import com.selnono.Actor.TS_SpriteActor;
import com.selnono.Enum.TS_BallStatus;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

/** The toolkit's flight and headings as the players use them, and the rules TS_GameManager applies. */
public class RulesTest extends MatchBase {
	@Test
	public void playersWalkStraightToTheLanding() {
		startMatch(0);
		serve();
		// the CPU to the serve's landing, the player to the return's, each at its SPEED
		step(gm.getCpuActor(), -5, 0.7f + 20 / 300f);
		until(() -> ball.getStatus() == MoveA, 200);
		run(1);
		step(gm.getPlayerActor(), -30, 0.7f + 2 * TS_Config.PLAYER_SPEED[0] / 300f);
	}

	private void step(TS_PlayerActor p, float dy, float speed) {
		Vector3 d = ball.getDownVector3();
		Vector2 from = new Vector2(p.getX(), p.getY()), to = new Vector2(d.x, d.y + dy).sub(from);
		run(1);
		Vector2 moved = new Vector2(p.getX(), p.getY()).sub(from);
		assertEquals(speed * 3, moved.len(), 1e-3f);
		assertEquals(1, moved.nor().dot(to.nor()), 1e-4f);
	}

	@Test
	public void aSwingPressedOutOfReachLapsesWithTheRally() {
		startMatch(0);
		ball.setStatus(MoveA);
		ball.setFirst(false);
		gm.getCpuActor().setActionParabolic(new Vector3(700, 40, 60), 90, 89.9f, 60, 15); // far off
		run(1);
		tap(400, 150); // the swing waits for the ball
		assertTrue(field(gm.getPlayerActor(), "mSave"));
		assertEquals("1 - 0", notice(1)); // out, before the player gets there
		until(() -> ball.getStatus() == NoServe, 200);
		assertFalse(field(gm.getPlayerActor(), "mSave"));
	}

	@Test
	public void aSpriteIsHitInItsOwnBoxWhenTouchable() {
		TS_SpriteActor sprite = new TS_SpriteActor(TS_Context.Asset_Manager.getTextureRegion("Ball-0-0"));
		sprite.setPosition(400, 240);
		assertSame(sprite, sprite.hit(2, 2, true)); // local to the sprite
		assertNull(sprite.hit(-2, 2, true));
		sprite.setTouchable(Touchable.disabled);
		assertNull(sprite.hit(2, 2, true));
		assertSame(sprite, sprite.hit(2, 2, false));
	}

	@Test
	public void aServeLandsAtItsDownPointThenBouncesToRest() {
		startMatch(0);
		serve();
		TA_ActionParabolic flight = field(ball, "actionParabolic");
		Vector3 down = flight.getDownVector3().cpy(), at = new Vector3();
		List<Object> log = new ArrayList<Object>();
		flight.setListener(new TA_ActionParabolic.TA_IParabolicListener() {
			public void onMove(float x, float y, float z) {
				at.set(x, y, z);
			}

			public void onFloor(int n) {
				log.add(n);
				if (n == 1) log.add(at.cpy());
			}
		});
		for (int i = 0; i < 3000 && !flight.isOver(); i++) flight.act(FRAME);
		assertTrue(flight.isOver());
		int size = log.size();
		for (int i = 0; i < 60; i++) flight.act(FRAME);
		assertEquals(size, log.size());
		assertTrue(log + "", down.epsilonEquals((Vector3) log.get(1), 0.01f));
		log.remove(1);
		assertTrue(log + "", log.size() >= 2);
		for (int i = 0; i < log.size(); i++) assertEquals(i + 1, log.get(i));
	}

	@Test
	public void landingsDecidePoints() {
		startMatch(0);
		land(new Object[][] { // status, first (a serve), servePoint, x, y, the player's point
				{ MoveB, false, false, 700, 300, false }, // the player's shot out
				{ MoveB, false, false, 400, 300, true }, // in the far court
				{ MoveB, false, false, 400, 200, false }, // short of the net
				{ MoveA, false, false, 100, 150, true }, // the CPU's shot out
				{ MoveA, false, false, 400, 150, false }, // in the near court
				{ MoveA, false, false, 400, 300, true }, // short of the net
				{ MoveB, true, false, 350, 300, true }, // the player's serve in the right service court
				{ MoveB, true, false, 450, 300, false }, // in the wrong one
				{ MoveB, true, true, 450, 300, true },
				{ MoveB, true, true, 450, 390, false }, // beyond the baseline
		});
		// a low shot into the net loses the point, and the ball drops there
		net(MoveA, 300, 90);
		assertEquals("6 - 5", notice(11));
		float y = ball.getY();
		run(20);
		assertEquals(y, ball.getY(), 0);
		net(MoveB, 180, 270);
		assertEquals("6 - 6", notice(12));
	}

	@Test
	public void landingsOfTheCpuServe() {
		startMatch(0);
		to14(true);
		assertEquals("WIN", point(true));
		until(() -> field(screen, "isPause"), 200);
		tap(400, 240); // the CPU serves the second game
		land(new Object[][] {
				{ MoveA, true, true, 350, 150, false }, // in the right service court
				{ MoveA, true, true, 450, 150, true }, // in the wrong one
				{ MoveA, true, false, 450, 150, false },
				{ MoveA, true, false, 350, 50, true }, // beyond the baseline
		});
	}

	/** Each case: the ball in that state dropped at x, y; the notice gives the point. */
	private void land(Object[][] cases) {
		int p = 0, c = 0;
		for (Object[] k : cases) {
			until(() -> ball.getStatus() == NoServe, 200);
			ball.setStatus((TS_BallStatus) k[0]);
			ball.setFirst((Boolean) k[1]);
			gm.servePoint = (Boolean) k[2];
			gm.getPlayerActor().setActionParabolic(new Vector3((Integer) k[3], (Integer) k[4], 0), 0, 0, 0, 15);
			if ((Boolean) k[5]) p++;
			else c++;
			assertEquals(k[3] + "," + k[4], p + " - " + c, notice(notes.size() + 1));
			assertEquals(Over, ball.getStatus()); // a decided landing ends the rally, a serve's too
		}
	}

	private void net(TS_BallStatus status, float y, float heading) {
		until(() -> ball.getStatus() == NoServe, 200);
		ball.setStatus(status);
		ball.setFirst(false);
		gm.getCpuActor().setActionParabolic(new Vector3(400, y, 15), heading, 0, 100, 15);
	}
}
