/*
 * Connects Android's wallpaper engine to a libgdx app. Each engine builds an AndroidApplicationLW
 * in onCreate and lets the subclass create the listener and initialize the app with it. It then
 * passes surface size, visibility and destruction on to that app. Scroll offsets and the preview
 * flag reach the listener only when it implements LibdgxWallpaperInterface; any other listener
 * never sees them.
 */
package com.meltevo.gdxlw;

import android.hardware.SensorEventListener;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

/**
 * Live wallpaper service that runs a libgdx {@link ApplicationListener}. Each
 * engine creates its app in {@link LibdgxWallpaperEngine#initialize}.
 */
public abstract class LibdgxWallpaperService extends WallpaperService implements SensorEventListener
{
	/**
	 * Engine that hands the wallpaper's life cycle on to an {@link AndroidApplicationLW},
	 * and scroll offsets and preview state on to an app that implements
	 * {@link LibdgxWallpaperInterface}.
	 */
	public abstract class LibdgxWallpaperEngine extends Engine
	{
		protected final LibdgxWallpaperService service;
		protected ApplicationListener libdgxWallpaperApp;
		protected AndroidApplicationLW app;

		public LibdgxWallpaperEngine(LibdgxWallpaperService service)
		{
			this.service = service;
		}

		/**
		 * Sets libdgxWallpaperApp and initializes app with it.
		 */
		protected abstract void initialize(AndroidApplicationLW app);

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			app = new AndroidApplicationLW(service);
			// initialize must assign libdgxWallpaperApp before the check below, or the preview
			// flag is never delivered; a listener left null fails instanceof and is skipped.
			initialize(app);
			if (libdgxWallpaperApp instanceof LibdgxWallpaperInterface)
				((LibdgxWallpaperInterface) libdgxWallpaperApp).setIsPreview(isPreview());
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);
			app.onSurfaceChanged(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			super.onVisibilityChanged(visible);
			// Visibility is the only thing that starts and stops rendering: showing resumes the
			// app and hiding pauses it, so an engine that is never shown never renders.
			if (visible)
				app.onResume();
			else
				app.onPause();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)
		{
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			if (libdgxWallpaperApp instanceof LibdgxWallpaperInterface)
				((LibdgxWallpaperInterface) libdgxWallpaperApp).offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();
			// This relies on onCreate having built app, and it runs after the framework's own
			// teardown.
			app.onDestroy();
		}
	}
}
