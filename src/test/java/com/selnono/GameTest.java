package com.selnono;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.selnono.Actor.TS_BallActor;
import com.selnono.Enum.TS_BallStatus;
import com.selnono.Listen.TA_MainActivityListen;
import com.selnono.Screen.TS_MainScreen;
import com.selnono.badminton.BadmintonGame;
import com.selnono.badminton.TS_Context;

/**
 * Starts the game as the desktop start does (BadmintonGame through TS_StartScreen, real assets) on
 * the headless backend, all on the test thread: a no-op GL device, an 800 x 480 screen, frames of
 * 1/60 s, and an input that keeps the processor the screens set. The host records what the game
 * asks of it; TS_Context.isAndroid is put back to false so the desktop asset path is used.
 */
public abstract class GameTest {
	protected static final float FRAME = 1 / 60f;
	protected BadmintonGame game;
	protected final List<String> host = new ArrayList<String>();
	protected final Set<Integer> keys = new HashSet<Integer>();
	/** Keys pressed since the last frame (frames(n) clears them after each, as the backends do). */
	protected final Set<Integer> pressed = new HashSet<Integer>();
	protected boolean exited;
	private InputProcessor processor;

	@Before
	public void startGame() {
		HeadlessApplicationConfiguration cfg = new HeadlessApplicationConfiguration();
		cfg.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {
		}, cfg) {
			@Override
			public void exit() {
				exited = true;
			}
		};
		Gdx.gl = Gdx.gl20 = noGL();
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 800;
			}

			@Override
			public int getHeight() {
				return 480;
			}

			@Override
			public float getDeltaTime() {
				return FRAME;
			}
		};
		Gdx.input = new MockInput() {
			@Override
			public void setInputProcessor(InputProcessor p) {
				processor = p;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}

			@Override
			public boolean isKeyPressed(int key) {
				return keys.contains(key);
			}

			@Override
			public boolean isKeyJustPressed(int key) {
				return pressed.contains(key);
			}
		};
		Gdx.app.getPreferences("com.selnono.badminton").clear();
		Gdx.app.getPreferences("com.selnono.badminton").flush();
		MathUtils.random.setSeed(7);
		TS_Context.isDemo = false;
		game = new BadmintonGame(recorder());
		TS_Context.isAndroid = false;
		game.create();
		frames(5000, TS_MainScreen.class);
	}

	@After
	public void stopGame() {
		TS_Context.Game = null;
	}

	/** A host that writes down each call by its name. */
	private TA_MainActivityListen recorder() {
		return (TA_MainActivityListen) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { TA_MainActivityListen.class }, (proxy, method, args) -> {
					host.add(method.getName() + (args == null ? "" : " " + args[0]));
					return null;
				});
	}

	/** A GL device that draws nothing: handles count up, shaders compile, framebuffers complete. */
	private static GL20 noGL() {
		int[] handle = { 0 };
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.startsWith("glCreate") || name.startsWith("glGen")) return ++handle[0];
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
						int what = (Integer) args[1];
						if (what == GL20.GL_COMPILE_STATUS || what == GL20.GL_LINK_STATUS) ((IntBuffer) args[2]).put(0, 1);
						return null;
					}
					if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
					Class<?> type = method.getReturnType();
					if (type == String.class) return "";
					if (type == int.class) return 0;
					if (type == boolean.class) return false;
					return null;
				});
	}

	/** Renders n frames. */
	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.render();
			pressed.clear();
		}
	}

	/** Renders frames until the screen is of that class (at most n, 1 ms apart for the loader). */
	protected <T extends Screen> T frames(int n, Class<T> screen) {
		for (int i = 0; i < n && !screen.isInstance(game.getScreen()); i++) {
			game.render();
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue("screen " + game.getScreen(), screen.isInstance(game.getScreen()));
		return screen.cast(game.getScreen());
	}

	/** A private field's value (state a screen keeps to itself). */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** The screen's demo rally plays: within 400 frames the ball flies towards each side. */
	protected void assertRally(Screen screen) {
		TS_BallActor ball = field(screen, "ballActor");
		Set<TS_BallStatus> seen = EnumSet.noneOf(TS_BallStatus.class);
		for (int i = 0; i < 400; i++, frames(1)) seen.add(ball.getStatus());
		assertTrue(seen.toString(), seen.containsAll(EnumSet.of(TS_BallStatus.MoveA, TS_BallStatus.MoveB)));
	}

	/** A tap at a world point (the screen shows the 800 x 480 world). */
	protected boolean tap(float x, float y) {
		InputProcessor p = Gdx.input.getInputProcessor();
		p.touchDown((int) x, (int) (480 - y), 0, 0);
		return p.touchUp((int) x, (int) (480 - y), 0, 0);
	}

	/** A drag from one world point to another. */
	protected void drag(float x1, float y1, float x2, float y2) {
		InputProcessor p = Gdx.input.getInputProcessor();
		p.touchDown((int) x1, (int) (480 - y1), 0, 0);
		p.touchDragged((int) ((x1 + x2) / 2), (int) (480 - (y1 + y2) / 2), 0);
		p.touchDragged((int) x2, (int) (480 - y2), 0);
		p.touchUp((int) x2, (int) (480 - y2), 0, 0);
	}
}
