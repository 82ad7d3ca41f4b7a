package com.selnono.badminton;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start: an 800 x 480 window running the game with no host listener.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("Badminton");
		cfg.setWindowedMode(TS_Config.WIDTH, TS_Config.HEIGHT);
		new Lwjgl3Application(new BadmintonGame(null), cfg);
	}
}
