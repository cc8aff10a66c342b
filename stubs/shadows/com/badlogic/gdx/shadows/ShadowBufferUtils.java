/* Stands in for the natives of libgdx 0.9.9's BufferUtils that the wallpaper calls. */
package com.badlogic.gdx.shadows;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.utils.BufferUtils;

@Implements(BufferUtils.class)
public class ShadowBufferUtils {
	/**
	 * Gives an ordinary direct buffer that the garbage collector frees, where libgdx allocates
	 * native memory that must be released by hand.
	 */
	@Implementation
	protected static ByteBuffer newDisposableByteBuffer (int numBytes) {
		return ByteBuffer.allocateDirect(numBytes).order(ByteOrder.nativeOrder());
	}

	/** Copies to the start of dst, whatever its position and limit. */
	@Implementation
	protected static void copyJni (float[] src, Buffer dst, int numFloats, int offset) {
		ByteBuffer bytes = ((ByteBuffer)dst).duplicate();
		bytes.clear();
		bytes.order(ByteOrder.nativeOrder()).asFloatBuffer().put(src, offset, numFloats);
	}
}
