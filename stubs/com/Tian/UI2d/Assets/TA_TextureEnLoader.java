// Stand-in for the maker's own libGDX toolkit (served nowhere): the AssetManager's image loader
// that takes every image's Pixmap from a listener.
package com.Tian.UI2d.Assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

/**
 * loadAsync gets the Pixmap from the static listener's decryptedImage(file); loadSync makes the
 * Texture (format, mipmaps, filters and wraps from the parameter if given) and frees the Pixmap.
 */
public class TA_TextureEnLoader extends AsynchronousAssetLoader<Texture, TextureLoader.TextureParameter>
{
	private static TA_ITextureEnLoader listener;
	private Pixmap pixmap;
	
	public TA_TextureEnLoader(FileHandleResolver resolver)
	{
		super(resolver);
	}
	
	public static void setListener(TA_ITextureEnLoader listener)
	{
		TA_TextureEnLoader.listener = listener;
	}
	
	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureLoader.TextureParameter parameter)
	{
		pixmap = listener.decryptedImage(file);
	}
	
	@Override
	public Texture loadSync(AssetManager manager, String fileName, FileHandle file, TextureLoader.TextureParameter parameter)
	{
		Texture texture;
		if (parameter == null) texture = new Texture(pixmap);
		else
		{
			texture = new Texture(pixmap, parameter.format != null ? parameter.format : pixmap.getFormat(), parameter.genMipMaps);
			texture.setFilter(parameter.minFilter, parameter.magFilter);
			texture.setWrap(parameter.wrapU, parameter.wrapV);
		}
		pixmap.dispose();
		pixmap = null;
		return texture;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureLoader.TextureParameter parameter)
	{
		return null;
	}
	
	public interface TA_ITextureEnLoader
	{
		Pixmap decryptedImage(FileHandle fh);
	}
}
