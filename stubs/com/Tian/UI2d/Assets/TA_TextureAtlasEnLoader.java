// Stand-in for the maker's own libGDX toolkit (served nowhere): the atlas loader whose pages
// come through TA_TextureEnLoader.
package com.Tian.UI2d.Assets;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;

/**
 * libGDX's atlas loader: its pages are Texture dependencies of the AssetManager, so the .png
 * loader set there (TA_TextureEnLoader) reads them.
 */
public class TA_TextureAtlasEnLoader extends TextureAtlasLoader
{
	public TA_TextureAtlasEnLoader(FileHandleResolver resolver)
	{
		super(resolver);
	}
}
