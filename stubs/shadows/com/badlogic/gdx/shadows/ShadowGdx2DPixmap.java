/* Stands in for libgdx 0.9.9's native image decoder, whose desktop builds are for x86 only. */
package com.badlogic.gdx.shadows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {
	/** Decodes the image into RGBA8888 pixels. */
	@Implementation
	protected static ByteBuffer load (long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) throws IOException {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
		int width = image.getWidth(), height = image.getHeight();
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++) {
				int argb = image.getRGB(x, y);
				pixels.putInt(argb << 8 | argb >>> 24);
			}
		pixels.flip();
		nativeData[1] = width;
		nativeData[2] = height;
		// Ignores requestedFormat and leaves nativeData[0] unset, where libgdx's native decoder
		// stores the pixmap's native pointer.
		nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
		return pixels;
	}
}
