/*
 * Stand-in for AndroidApplicationLW of libgdx's old live wallpaper backend, which no registry serves.
 * The listener gets the app's assets through gdx-backend-android's AndroidFiles and a plain GL10 that
 * draws nothing (no renderer); it runs on a render thread while the wallpaper is visible.
 */
package com.badlogic.gdx.backends.android.livewallpaper;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.graphics.GL10;

public class AndroidApplicationLW implements InvocationHandler {
	/** The texture bound at each glDrawElements, in order. */
	public final List<Integer> drawn = new CopyOnWriteArrayList<Integer>();
	private final WallpaperService service;
	private ApplicationListener listener;
	private Object gl;
	private int width, height, textures, bound;
	private boolean created;
	private volatile boolean running;
	private Thread thread;

	public AndroidApplicationLW (WallpaperService service) {
		this.service = service;
	}

	public void initialize (ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		gl = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Graphics.class, GL10.class}, this);
		Gdx.files = new AndroidFiles(service.getAssets());
		Gdx.graphics = (Graphics)gl;
		Gdx.gl = Gdx.gl10 = (GL10)gl;
	}

	public void onSurfaceChanged (int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void onResume () {
		running = true;
		thread = new Thread(this::run);
		thread.start();
	}

	private void run () {
		if (created) listener.resume();
		else listener.create();
		created = true;
		listener.resize(width, height);
		while (running) {
			listener.render();
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				break;
			}
		}
		listener.pause();
	}

	public void onPause () {
		running = false;
		try {
			if (thread != null) thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void onDestroy () {
		onPause();
		if (created) listener.dispose();
	}

	@Override
	public Object invoke (Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "getWidth":
			return width;
		case "getHeight":
			return height;
		case "getGL10":
		case "getGLCommon":
			return gl;
		// Names only count up and are never freed, since glDeleteTextures does nothing here,
		// whereas real OpenGL may hand a deleted name out again.
		case "glGenTextures":
			((IntBuffer)args[1]).put(0, ++textures);
			break;
		case "glBindTexture":
			bound = (Integer)args[1];
			break;
		case "glDrawElements":
			drawn.add(bound);
			break;
		}
		Class<?> type = method.getReturnType();
		return type == void.class ? null : Array.get(Array.newInstance(type, 1), 0);
	}
}
