package com.meltevo.gdxlw;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;

/**
 * Activity wrapper for a libgdx {@link ApplicationListener} used as a live
 * wallpaper. It keeps track of whether the wallpaper is only being previewed,
 * so the app can handle preview and full wallpaper differently.
 */
public abstract class LibdgxWallpaperApp extends Activity implements ApplicationListener, LibdgxWallpaperInterface
{
	/**
	 * Set only through setIsPreview. Until then it is false, the Java default for a boolean field.
	 */
	protected boolean isPreview;

	@Override
	public void setIsPreview(boolean isPreview) 
	{
		this.isPreview = isPreview;
	}
}
