/*
 * Extends libGDX's AssetManager and registers itself as the listener of TA_TextureEnLoader, with
 * custom loaders for PNG textures and atlases. The constructor builds three particle pools from
 * internal files and queues the audio. On Android the atlases and fonts are read from local
 * storage instead, so loadAndroid must copy the files there, then loadTextureAtlas must fill
 * textureAtlas, before get, getTextureRegion or getBitmapFont are used. The overridden get hides
 * this split from callers that ask for an atlas by its queued path.
 */
package com.selnono.Manager;

import com.Tian.LibgdxTool.TA_Log;
import com.Tian.UI2d.Assets.TA_TextureAtlasEnLoader;
import com.Tian.UI2d.Assets.TA_TextureEnLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.selnono.badminton.TS_Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * When TS_Context.isAndroid is true, atlases and fonts come from local storage rather than through
 * the load queue.
 */
public class TS_AssetManager extends AssetManager implements TA_TextureEnLoader.TA_ITextureEnLoader
{
	public TextureAtlas[]					textureAtlas;
	public Map<String, ParticleEffectPool>	particlePool;
	/** The pools' templates: they own the particle textures, which the pooled copies share. */
	private ParticleEffect[]				particleTemplates;
	
	public TS_AssetManager()
	{
		// 设置纹理自定义加载
		TA_TextureEnLoader.setListener(this);
		// The loader is bound to the ".png" suffix, so Texture files with other extensions still
		// use the default loader.
		setLoader(Texture.class, ".png", new TA_TextureEnLoader(new InternalFileHandleResolver()));
		setLoader(TextureAtlas.class, new TA_TextureAtlasEnLoader(new InternalFileHandleResolver()));
		particlePool = new HashMap<String, ParticleEffectPool>();
		ParticleEffect pe = new ParticleEffect();
		pe.load(Gdx.files.internal("Particle/Ball.p"), Gdx.files.internal("Particle/"));
		// Each pool starts with room for 16 free effects and keeps at most 64; obtain copies the
		// template when the pool is empty.
		particlePool.put("Ball", new ParticleEffectPool(pe, 16, 64));
		ParticleEffect pe2 = new ParticleEffect();
		pe2.load(Gdx.files.internal("Particle/CountryPass.p"), Gdx.files.internal("Particle/"));
		particlePool.put("CountryPass", new ParticleEffectPool(pe2, 16, 64));
		ParticleEffect pe3 = new ParticleEffect();
		pe3.load(Gdx.files.internal("Particle/GamePass.p"), Gdx.files.internal("Particle/"));
		particlePool.put("GamePass", new ParticleEffectPool(pe3, 16, 64));				
		particleTemplates = new ParticleEffect[] { pe, pe2, pe3 };
		if (!TS_Context.isAndroid)
		{
			load("Image/Image.p", TextureAtlas.class);
			load("Image/JPG.p", TextureAtlas.class);
			load("Font/Notify.fnt", BitmapFont.class);
			load("Font/Life.fnt", BitmapFont.class);
			load("Font/Score.fnt", BitmapFont.class);
		}
		
		
		// Audio is queued on both platforms; TS_AudioManager later looks these sounds up by these
		// exact paths.
		load("Audio/ballhit.mp3", Sound.class);
		load("Audio/bg.mp3", Music.class);
		load("Audio/btnsound.mp3", Sound.class);
		load("Audio/chear.mp3", Sound.class);
		load("Audio/hit.mp3", Sound.class);
	}
	
	public void loadTextureAtlas()
	{
		// Index 0 must stay Image.p and index 1 JPG.p, because get picks the slot by whether the
		// name contains "JPG".
		textureAtlas = new TextureAtlas[2];
		
		{
			// These read local storage, so loadAndroid must already have copied Image.p and JPG.p
			// there.
			textureAtlas[0] = new TextureAtlas(Gdx.files.local("Image.p"));
			textureAtlas[1] = new TextureAtlas(Gdx.files.local("JPG.p"));
		}
	}
	
	public TextureRegion getTextureRegion(String name)
	{
		if (TS_Context.isAndroid)
		{
			TextureRegion temp;
			// Image.p is searched before JPG.p, so a region name present in both resolves to the
			// Image atlas.
			for (int i = 0; i < textureAtlas.length; i++)
			{
				temp = textureAtlas[i].findRegion(name);
				if (temp != null)
				{
					return temp;
				}
			}
			
			// A missing region raises NullPointerException with the name instead of returning
			// null.
			throw new NullPointerException("getTextureRegion: " + name);
		}
		else
		{
			TextureRegion temp;
			
			// The desktop path searches in the same order; get throws if the queued atlases have
			// not finished loading.
			temp = get("Image/Image.p", TextureAtlas.class).findRegion(name);
			if (temp != null) return temp;
			else
			{
				temp = get("Image/JPG.p", TextureAtlas.class).findRegion(name);
			}
			
			if (temp == null) throw new NullPointerException("getTextureRegion: " + name);
			else return temp;
		}
	}
	
	// ---****************************************************************************---
	// 复制并且解密图片文件到本地存储
	// ---****************************************************************************---
	public void loadAndroid()
	{
		// The presence of a local Image.p marks the copy as done, so the copy runs only while that
		// file is absent, even if other copied files are missing.
		if (Gdx.files.local("Image.p").exists() == false)
		{
			TA_Log.logError("复制文件");
			FileHandle temp = Gdx.files.internal("Image/");
			copyAndDe(temp.list());
			temp = Gdx.files.internal("Font/");
			copyAndDe(temp.list());
		}
	}
	
	
	private void copyAndDe(final FileHandle[] files)
	{
		for (FileHandle fh:files)
		{
			// The extension test ignores case, so both "a.png" and "a.PNG" take the
			// byte-transforming branch.
			if (fh.extension().toUpperCase().equals("PNG"))
			{
				byte[] local = fh.readBytes();
				for (int i = 0; i < local.length; i++)
				{
					// `+` binds tighter than `^`, so byte i is XORed with (i + 101), and the cast
					// keeps only the low 8 bits. At index 0 this is 101; at index 155 it is 256,
					// whose low byte is 0, so that byte is unchanged. Running the pass twice
					// restores the input.
					local[i] = (byte) (local[i] ^ i + 101);
				}
				
				FileHandle fh2 = Gdx.files.local(fh.name());
				fh2.writeBytes(local, false);
			}
			else
			{
				fh.copyTo(Gdx.files.local(fh.name()));
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public synchronized <T> T get(String fileName, Class<T> type)
	{
		if (TS_Context.isAndroid)
		{
			if (type == TextureAtlas.class)
			{
				// The name is matched case-insensitively and anywhere in the path: "Image/JPG.p"
				// maps to slot 1 and "Image/Image.p" maps to slot 0.
				if (fileName.toUpperCase().indexOf("JPG") == -1)
				{
					return (T) textureAtlas[0];
				}
				else
				{
					return (T) textureAtlas[1];
				}
			}
			else
			{
				return super.get(fileName, type);
			}
		}
		else
		{
			return super.get(fileName, type);
		}
	}
	
	public BitmapFont getBitmapFont(String name)
	{
		if (TS_Context.isAndroid)
		{
			// A new font is built on each Android call and the manager does not track it, so the
			// caller must dispose it. The desktop branch returns the shared managed instance
			// instead.
			return new BitmapFont(Gdx.files.local(String.format("%s.fnt", name)));
		}
		else
		{
			return get(String.format("Font/%s.fnt", name), BitmapFont.class);
		}
	}
	
	
	public ParticleEffect getParticleEffect(String name)
	{
		// Only "Ball", "CountryPass" and "GamePass" exist; any other name makes get return null,
		// and the obtain call then throws.
		return particlePool.get(name).obtain();
	}
	
	/**
	 * 解密图片
	 * */
	@Override
	public Pixmap decryptedImage(final FileHandle fh)
	{
		Gdx2DPixmap pixmap;
		byte[] local = fh.readBytes();
		try
		{
			
			for (int i = 0; i < local.length; i++)
			{
				// The first attempt assumes the bytes were transformed by the same XOR pass that
				// copyAndDe applies.
				local[i] = (byte) (local[i] ^ i + 101);
			}
			
			pixmap = new Gdx2DPixmap(local, 0, local.length, 0);
		}
		catch (Exception e)
		{
			// 解码失败时还原数据, 按未加密图片再试一次
			for (int i = 0; i < local.length; i++)
			{
				// Repeating the XOR pass restores the bytes as read, so the retry decodes the file
				// as an ordinary image.
				local[i] = (byte) (local[i] ^ i + 101);
			}
			try
			{
				pixmap = new Gdx2DPixmap(local, 0, local.length, 0);
			}
			catch (IOException g)
			{
				// The exception carries the first decoding failure as its cause, not the second.
				throw new GdxRuntimeException("图片解密失败:: " + fh, e);
			}
		}
		
		return new Pixmap(pixmap);
	}
	
	
	@Override
	public synchronized void dispose()
	{
		// The base manager does not track the local atlases (Android path only; null on the desktop), so they are disposed here.
		for (int i = 0; textureAtlas != null && i < textureAtlas.length; i++)
		{
			textureAtlas[i].dispose();
		}
		// Nulling the array makes the atlas loop skip on a later call to dispose.
		textureAtlas = null;
		for (ParticleEffect pe : particleTemplates)
		{
			pe.dispose();
		}
		super.dispose();
	}
	
}
