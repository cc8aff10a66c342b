/*
 * Provides a live wallpaper service whose engine runs the Wallpaper animation and turns the
 * "animation_speed" preference into its frame interval. When the engine initializes, it creates
 * the Wallpaper app, registers itself for preference changes, and applies the stored value at
 * once. The sensor callbacks on both the service and the engine are empty.
 */
package id.team.gdx.lw.example;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;
import com.meltevo.gdxlw.LibdgxWallpaperService;
import com.evlalio.lwp.nomeapp.Wallpaper;

public class TestLibdgxWallpaperService extends LibdgxWallpaperService {
	public static final String SHARED_PREFS_NAME = "AppSettings";

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new RainbowSwirlLibdgxWallpaperEngine(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Engine that runs the Wallpaper app and applies the animation speed
	 * preference.
	 *
	 */
	public class RainbowSwirlLibdgxWallpaperEngine extends LibdgxWallpaperEngine
			implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {

		public RainbowSwirlLibdgxWallpaperEngine(LibdgxWallpaperService service) {
			super(service);

		}

		@Override
		protected void initialize(AndroidApplicationLW app) {
			libdgxWallpaperApp = new Wallpaper();
			app.initialize(libdgxWallpaperApp, false);

			SharedPreferences mPrefs = getSharedPreferences(
					Wallpaper.SHARED_PREFS_NAME, MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			// Calling the listener directly with a null key applies the saved speed at startup,
			// since registration alone only reports later changes.
			onSharedPreferenceChanged(mPrefs, null);
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			// A missing value falls back to "medium". Any value other than the three below leaves
			// Wallpaper.speed as it was. A faster setting means fewer milliseconds per frame: low
			// is 300, medium 150, high 100.
			String valore = prefs.getString("animation_speed", "medium");

			if (valore.equals("medium"))
				Wallpaper.speed = 150;
			if (valore.equals("low"))
				Wallpaper.speed = 300;
			if (valore.equals("high"))
				Wallpaper.speed = 100;
		}

		@Override
		public void onSensorChanged(SensorEvent event) {

		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

		}

	}

}
