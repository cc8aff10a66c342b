/*
 * Robolectric tests that drive a wallpaper engine from TestLibdgxWallpaperService and check what
 * reaches the stub AndroidApplicationLW and the Wallpaper app. The field initializers give each
 * test a fresh service and engine. The tests check three things: the order of textures bound per
 * draw call, that the animation_speed preference sets the static Wallpaper.speed, and that all six
 * offset values pass through onOffsetsChanged unchanged.
 */
package com.meltevo.gdxlw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evlalio.lwp.nomeapp.Wallpaper;

import id.team.gdx.lw.example.TestLibdgxWallpaperService;

@RunWith(RobolectricTestRunner.class)
public class LibdgxWallpaperServiceTest {
	TestLibdgxWallpaperService service = Robolectric.setupService(TestLibdgxWallpaperService.class);
	LibdgxWallpaperService.LibdgxWallpaperEngine engine = (LibdgxWallpaperService.LibdgxWallpaperEngine) service.onCreateEngine();

	/**
	 * Polls every 10 ms until the render thread has drawn the given texture name, and fails with
	 * the list so far once 10 seconds have passed.
	 */
	static void awaitDraw(List<Integer> drawn, int texture) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!drawn.contains(texture)) {
			assertTrue("frames stopped at " + drawn, System.currentTimeMillis() < deadline);
			Thread.sleep(10);
		}
	}

	@Test
	public void wallpaperDrawsFramesInOrderThenTheSettingsIcon() throws InterruptedException {
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		List<Integer> drawn = engine.app.drawn;
		// Since frames advance by at most one per render, seeing texture 4 means frames 1 to 4
		// have all been drawn.
		awaitDraw(drawn, 4);
		engine.onVisibilityChanged(false);
		// Texture names are handed out from 1: b00..b30, then settings.png.
		int settings = ((Wallpaper) engine.libdgxWallpaperApp).texture1.getTextureObjectHandle();
		assertEquals(32, settings);
		assertEquals(1, (int) drawn.get(0));
		// Each render draws two quads, a frame and then the settings icon, so even indices hold
		// frames and odd ones hold the icon. Consecutive frames must repeat or rise by one:
		// 1,32,1,32,2,32 passes, while 1,32,3,32 fails.
		for (int i = 0; i < drawn.size(); i += 2) {
			assertEquals(settings, (int) drawn.get(i + 1));
			if (i > 0)
				assertTrue(drawn.toString(), drawn.get(i) - drawn.get(i - 2) <= 1 && drawn.get(i) >= drawn.get(i - 2));
		}
		// For a 2D orthographic projection 800 wide, the first matrix entry is 2/(right-left) =
		// 2/800, so this shows resize rebuilt the batch's projection.
		engine.libdgxWallpaperApp.resize(800, 480);
		assertEquals(2f / 800, ((SpriteBatch) getField(engine.libdgxWallpaperApp, "spriteBatch")).getProjectionMatrix().val[0], 0);
		drawn.clear();
		engine.onVisibilityChanged(true);
		// Resuming reloads every texture with fresh names: the first run uses 1 to 31 for frames
		// and 32 for the icon, the second uses 33 to 63 and 64. Waiting for 64 therefore waits for
		// the reloaded icon.
		awaitDraw(drawn, 64);
		engine.onVisibilityChanged(false);
		assertTrue(drawn.get(0) > 32);
	}

	@Test
	public void animationSpeedFollowsThePreference() {
		// speed is static and outlives earlier tests, so it is zeroed first to prove onCreate sets
		// it; 150 is the value with no preference stored.
		Wallpaper.speed = 0;
		engine.onCreate(engine.getSurfaceHolder());
		assertEquals(150, Wallpaper.speed);
		SharedPreferences prefs = service.getSharedPreferences(Wallpaper.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		int[] speeds = new int[4];
		String[] values = { "low", "medium", "high", "unknown" };
		for (int i = 0; i < values.length; i++) {
			// speed is read right after commit, so it must already have changed during the commit;
			// "unknown" gives 100, the same as "high".
			prefs.edit().putString("animation_speed", values[i]).commit();
			speeds[i] = Wallpaper.speed;
		}
		assertArrayEquals(new int[] { 300, 150, 100, 100 }, speeds);
	}

	@Test
	public void offsetsReachTheApp() {
		final float[] got = new float[6];
		LibdgxWallpaperService.LibdgxWallpaperEngine offsets = service.new LibdgxWallpaperEngine(service) {
			@Override
			protected void initialize(AndroidApplicationLW app) {
				libdgxWallpaperApp = new LibdgxWallpaperApp() {
					public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
						float[] values = { xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset };
						System.arraycopy(values, 0, got, 0, 6);
					}
					public void create() {}
					public void resize(int width, int height) {}
					public void render() {}
					public void pause() {}
					public void resume() {}
					public void dispose() {}
				};
			}
		};
		// Calling initialize directly, with no app and no onCreate, only sets libdgxWallpaperApp;
		// onOffsetsChanged never touches app, so the null is never used.
		offsets.initialize(null);
		offsets.onOffsetsChanged(0.5f, 0.25f, 0.25f, 0.5f, -240, 10);
		// The pixel offsets are ints widened exactly to float, so a delta of 0 holds.
		assertArrayEquals(new float[] { 0.5f, 0.25f, 0.25f, 0.5f, -240, 10 }, got, 0);
	}
}
