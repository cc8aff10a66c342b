package com.meltevo.gdxlw;

/**
 * These are the methods a libgdx wallpaper app implements
 *
 */
public interface LibdgxWallpaperInterface
{
	/**
	 * Receives the scroll position as fractional offsets and steps, plus pixel offsets.
	 */
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);
	/**
	 * Tells the app whether it is running as a preview.
	 */
	public void setIsPreview(boolean isPreview);

}
