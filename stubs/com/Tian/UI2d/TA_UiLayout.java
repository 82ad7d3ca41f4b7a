// Stand-in for the maker's own libGDX toolkit (served nowhere): a screen's images, buttons and
// checks read from a layout file, drawn by group and answering touches.
package com.Tian.UI2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Layout file (internal, JSON):
 * <pre>
 * { "atlas": "Image/Image.p",
 *   "items": [ { "name": "MS-BL0", "type": "button", "onClick": "MS-BL0", "x": 560, "y": 330, "group": 1 }, ... ] }
 * </pre>
 * name is the element's name and its region; type is sprite (default), button or check; x, y the
 * bottom-left in world units; group the draw group (default 0); "on" the region a checked check
 * shows; "atlas" per item overrides the file's; "enabled": false starts it disabled. Size is the
 * region's size. Touches go through the camera's pick ray onto the plane z = 0.
 */
public class TA_UiLayout implements InputProcessor
{
	public static boolean Debug;
	private static final Plane PLANE = new Plane(new Vector3(0, 0, 1), 0);
	private PerspectiveCamera camera;
	private SpriteBatch batch;
	private List<TA_UiSpriteBase> sprites = new ArrayList<TA_UiSpriteBase>();
	private List<Integer> groups = new ArrayList<Integer>();
	private TA_IUiLayoutListener listener;
	private TA_UiSpriteBase downSprite;
	private int downPointer;
	private Vector3 point = new Vector3();
	
	public TA_UiLayout(String layoutFile, PerspectiveCamera camera, AssetManager assets)
	{
		this.camera = camera;
		JsonValue root = new JsonReader().parse(Gdx.files.internal(layoutFile));
		String atlas = root.getString("atlas", null);
		for (JsonValue item = root.get("items").child; item != null; item = item.next)
		{
			String name = item.getString("name");
			String type = item.getString("type", "sprite");
			String itemAtlas = item.getString("atlas", atlas);
			TextureRegion region = findRegion(assets, itemAtlas, name, layoutFile);
			float x = item.getFloat("x", 0), y = item.getFloat("y", 0);
			int group = item.getInt("group", 0);
			TA_UiSpriteBase sprite;
			if (type.equals("button"))
			{
				sprite = new TA_UiButton(name, region, x, y, group, item.getString("onClick", name));
			}
			else if (type.equals("check"))
			{
				TextureRegion on = item.has("on") ? findRegion(assets, itemAtlas, item.getString("on"), layoutFile) : null;
				sprite = new TA_UiCheck(name, region, x, y, group, item.getString("onClick", name), on);
			}
			else if (type.equals("sprite"))
			{
				sprite = new TA_UiSpriteBase(name, region, x, y, group);
			}
			else throw new GdxRuntimeException(layoutFile + ": unknown type \"" + type + "\" of " + name);
			sprite.enabled = item.getBoolean("enabled", true);
			sprites.add(sprite);
			if (!groups.contains(group)) groups.add(group);
		}
		Collections.sort(groups);
		batch = new SpriteBatch();
	}
	
	private static TextureRegion findRegion(AssetManager assets, String atlasFile, String name, String layoutFile)
	{
		if (atlasFile == null) throw new GdxRuntimeException(layoutFile + ": no atlas given for " + name);
		TextureRegion region = assets.get(atlasFile, TextureAtlas.class).findRegion(name);
		if (region == null)
		{
			throw new GdxRuntimeException(layoutFile + ": region \"" + name + "\" missing in atlas " + atlasFile);
		}
		return region;
	}
	
	/** Draws every group in ascending order. */
	public void render()
	{
		for (int i = 0; i < groups.size(); i++)
		{
			renderGroup(groups.get(i));
		}
	}
	
	/** Draws the visible elements of group n through the camera. */
	public void renderGroup(int n)
	{
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		for (int i = 0; i < sprites.size(); i++)
		{
			TA_UiSpriteBase sprite = sprites.get(i);
			if (sprite.group == n && sprite.visible) sprite.draw(batch);
		}
		batch.setColor(Color.WHITE);
		batch.end();
	}
	
	private TA_UiSpriteBase find(String name)
	{
		for (int i = 0; i < sprites.size(); i++)
		{
			if (sprites.get(i).name.equals(name)) return sprites.get(i);
		}
		throw new GdxRuntimeException("TA_UiLayout: no element " + name);
	}
	
	public void setVisble(String name, boolean visible)
	{
		find(name).visible = visible;
	}
	
	public void setEnabled(String name, boolean enabled)
	{
		find(name).enabled = enabled;
	}
	
	public TA_UiSpriteBase getSprites(String name)
	{
		return find(name);
	}
	
	public void setListen(TA_IUiLayoutListener listener)
	{
		this.listener = listener;
	}
	
	public void dispose()
	{
		batch.dispose();
	}
	
	/** The topmost (highest group, later item) visible, enabled element at a screen point, or null. */
	private TA_UiSpriteBase pick(int screenX, int screenY)
	{
		if (!Intersector.intersectRayPlane(camera.getPickRay(screenX, screenY), PLANE, point)) return null;
		TA_UiSpriteBase top = null;
		for (int i = sprites.size() - 1; i >= 0; i--)
		{
			TA_UiSpriteBase sprite = sprites.get(i);
			if (sprite.visible && sprite.enabled && sprite.contains(point.x, point.y) && (top == null || sprite.group > top.group))
			{
				top = sprite;
			}
		}
		if (Debug) System.out.println("TA_UiLayout: touch " + point.x + "," + point.y + " -> " + (top == null ? "nothing" : top.name));
		return top;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		TA_UiSpriteBase sprite = pick(screenX, screenY);
		if (sprite == null) return false;
		if (downSprite != null) downSprite.pressed = false;
		downSprite = sprite;
		downPointer = pointer;
		sprite.pressed = true;
		return true;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		TA_UiSpriteBase sprite = downSprite;
		if (sprite == null || pointer != downPointer) return false;
		sprite.pressed = false;
		downSprite = null;
		if (!sprite.visible || !sprite.enabled || !Intersector.intersectRayPlane(camera.getPickRay(screenX, screenY), PLANE, point)
				|| !sprite.contains(point.x, point.y) || listener == null)
		{
			return false;
		}
		if (sprite instanceof TA_UiButton) return listener.onClickButton((TA_UiButton) sprite);
		if (sprite instanceof TA_UiCheck)
		{
			TA_UiCheck check = (TA_UiCheck) sprite;
			check.setCheck(!check.getChenk());
			return listener.onClickCheck(check);
		}
		return listener.onClickSpriteBase(sprite);
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return downSprite != null && pointer == downPointer;
	}
	
	@Override
	public boolean keyDown(int keycode)
	{
		return false;
	}
	
	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}
	
	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}
	
	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}
	
	@Override
	public boolean scrolled(float amountX, float amountY)
	{
		return false;
	}
}
