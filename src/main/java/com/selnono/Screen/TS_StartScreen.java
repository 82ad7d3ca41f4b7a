package com.selnono.Screen;

import com.Tian.LibgdxTool.TA_Polygon;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Polygon;
import com.selnono.Manager.TS_AssetManager;
import com.selnono.Manager.TS_AudioManager;
import com.selnono.badminton.TS_Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading screen, the game's first. It makes the asset manager and the court polygons, loads to
 * the end, then makes the audio manager and opens the main menu.
 */
public class TS_StartScreen implements Screen {
	private boolean isLoaded;

	public TS_StartScreen() {
		TS_Context.Asset_Manager = new TS_AssetManager();
		if (TS_Context.isAndroid) {
			TS_Context.Asset_Manager.loadAndroid();
			TS_Context.Asset_Manager.loadTextureAtlas();
		}
		TS_Context.Polygons = loadPolygons("Polygons.txt");
	}

	/**
	 * One polygon a line: a name, then x1,y1,x2,y2,... in floor coordinates.
	 */
	private List<TA_Polygon> loadPolygons(String file) {
		List<TA_Polygon> list = new ArrayList<TA_Polygon>();
		for (String line : Gdx.files.internal(file).readString().split("\r?\n")) {
			String[] parts = line.trim().split("\\s+", 2);
			if (parts.length < 2) continue;
			String[] numbers = parts[1].split(",");
			float[] vertices = new float[numbers.length];
			for (int i = 0; i < numbers.length; i++) {
				vertices[i] = Float.parseFloat(numbers[i].trim());
			}
			list.add(new TA_Polygon(parts[0], new Polygon(vertices)));
		}
		return list;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (!isLoaded && TS_Context.Asset_Manager.update()) {
			isLoaded = true;
			TS_Context.Audio_Manager = new TS_AudioManager(TS_Context.Asset_Manager);
			TS_Context.Game.setScreen(new TS_MainScreen());
		}
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
