/*
 * Writes the pause panel's statistics table onto a batch the caller has already begun. A header
 * row with YOU and the CPU name comes first, then one row per label. The player's and CPU's
 * figures are read fresh from their data objects on every draw, and the games score fills the last
 * row.
 */
package com.selnono.Actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.selnono.badminton.TS_Context;

/**
 * The match statistics written on the pause panel (GS-Pause, centred on the 800x480 screen):
 * one row a figure, the player's column then the CPU's.
 */
public class TS_DataTotal {
	/**
	 * The label order must match the value rows built in draw, because index i pairs LABELS[i]
	 * with values[i].
	 */
	private static final String[] LABELS = { "SERVE %", "ACES", "FASTEST SERVE", "BREAK POINTS",
			"WINNERS", "WON %", "GAMES" };
	private TS_PlayerActor.TS_PlayerData player;
	private TS_PlayerActor.TS_PlayerData cpu;
	private String cpuName;
	private String[] score = { "0", "0" };
	private BitmapFont font;

	public TS_DataTotal(TS_PlayerActor.TS_PlayerData player, TS_PlayerActor.TS_PlayerData cpu,
			String cpuName) {
		this.player = player;
		this.cpu = cpu;
		this.cpuName = cpuName;
		font = TS_Context.Asset_Manager.getBitmapFont("Score");
	}

	/**
	 * The games won, player first.
	 */
	public void setScore(String[] score) {
		// Element 0 goes to the player's column and element 1 to the CPU's. The array itself is
		// stored, not copied.
		this.score = score;
	}

	public void draw(SpriteBatch batch) {
		String[][] values = {
				{ player.getServe() + "%", cpu.getServe() + "%" },
				{ "" + player.getAces(), "" + cpu.getAces() },
				{ "" + player.getFastestServe(), "" + cpu.getFastestServe() },
				{ "" + player.getBreakPoint(), "" + cpu.getBreakPoint() },
				{ "" + player.getWinners(), "" + cpu.getWinners() },
				{ player.getWon() + "%", cpu.getWon() + "%" },
				{ score[0], score[1] } };
		// Each row steps 34 down from the header at 370, so the seven rows sit at y = 336 down to
		// 132.
		float y = 370;
		font.draw(batch, "YOU", 420, y, 100, Align.center, false);
		font.draw(batch, cpuName, 530, y, 100, Align.center, false);
		for (int i = 0; i < LABELS.length; i++) {
			y -= 34;
			font.draw(batch, LABELS[i], 180, y);
			font.draw(batch, values[i][0], 420, y, 100, Align.center, false);
			font.draw(batch, values[i][1], 530, y, 100, Align.center, false);
		}
	}
}
