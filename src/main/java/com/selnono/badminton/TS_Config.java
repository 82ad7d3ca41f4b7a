/*
 * Fixed game settings: a virtual screen of 800x480 with an AD_HEIGHT of 80, a LIFE_TIME of 8 * 60
 * * 1000 = 480000 milliseconds (eight minutes), and five-entry player stat and name arrays that
 * line up by index.
 */
package com.selnono.badminton;

public class TS_Config {
	public static final String PACKAGE = "com.selnono.badminton";
	public static final boolean DEBUG = false;
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;
	public static final int AD_HEIGHT = 80;
	public static final long LIFE_TIME = 8 * 60 * 1000;
	public static final int PLAYER_SPEED[] = { 40, 50, 60, 80, 97 };
	public static final int PLAYER_FORCE[] = { 50, 60, 75, 90, 85 };
	public static final int PLAYER_ACCURACY[] = { 60, 60, 75, 80, 90 };
	public static final int PLAYER_HEIGHT[] = { 50, 55, 60, 70, 80 };
	public static final String PLAYER_NAME[] = { "BRENT", "EDWIN", "WILLIAM",
			"SIMON", "EVAN" };
	
	public static final int TARGET_SCORE[]={1,3};
}
