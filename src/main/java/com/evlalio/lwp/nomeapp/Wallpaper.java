/*
 * Plays a looping 31-frame background animation with a small settings icon on top, scaling from a
 * 320x480 design size to the real screen. create sizes the arrays, loads every frame and the icon
 * through CaricaGrafica, crops each frame, and sets up the sprite batch and frame timer. render
 * draws the current frame and the icon, then steps contatore once more than speed milliseconds
 * have passed. speed is public and static, and the wallpaper service changes it from preferences
 * while the animation runs.
 */
package com.evlalio.lwp.nomeapp;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.tests.utils.GdxTest;

public class Wallpaper extends GdxTest {

	public long now, old;
	public static Integer NumeroFrames;
	public boolean Audio = true;
	public TextureRegion bg,Settings;
	public Texture texture1;
	
public static final String SHARED_PREFS_NAME = "AppSettings";		
	public static int speed=150;
	private SpriteBatch spriteBatch;
	float r = 0, g = 0, b = 0;
	
 	public float parallax1, parallax2, parallaxbg;
 	
 	Texture[] TextureArray;
 	TextureRegion[] TextureRegionArray;
 	
 	
 	public GL10 gl;
 	private int contatore=0;
	
 	InputProcessor inputProcessor;
 
	@Override
	public void create () 
	{
		// The frame count must be set before the arrays are sized and before CaricaGrafica loops
		// over it.
		NumeroFrames=31;
		TextureArray = new Texture[NumeroFrames];
		TextureRegionArray = new TextureRegion[NumeroFrames];
				
		CaricaGrafica();		
			//for the background dimension
			for (int i = 0; i <NumeroFrames;i++)
			{
				// Each frame uses a 320x480 region starting 32 pixels down its texture, which
				// matches the design size that render scales from.
				TextureRegionArray[i]= new TextureRegion(TextureArray[i],0,32,320,480);
			}			
		
		spriteBatch	= new SpriteBatch();		
		// One projection unit equals one screen pixel, with the origin at bottom-left.
		spriteBatch.getProjectionMatrix().setToOrtho2D(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
	
gl = Gdx.graphics.getGL10();
old = System.currentTimeMillis();
		
	}

	@Override
	public void render () 
	{
// These are scale factors from the 320x480 design to the screen; for example, a 720x1280 screen
// gives 2.25 and about 2.67.
float deltax=(float)Gdx.graphics.getWidth()/320;
float deltay=(float)Gdx.graphics.getHeight()/480;
	
		gl.glClearColor(0, 0, 0, 1f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	
		spriteBatch.begin();
			//Images and sprites are rendered in order
				spriteBatch.draw(TextureRegionArray[contatore], 0,0,TextureRegionArray[contatore].getRegionWidth()*deltax,TextureRegionArray[contatore].getRegionHeight()*deltay);
			
				 // The icon sits at design position (2, 420), which puts it near the top-left
				 // corner after scaling.
				 spriteBatch.draw(Settings, 2*deltax, 420*deltay,Settings.getRegionWidth()*deltax,Settings.getRegionHeight()*deltay);
				
			
		spriteBatch.end();
			
			//Advance one frame every "speed" milliseconds
			now = System.currentTimeMillis();
			// At most one frame advances per render call. If rendering is slower than speed, the
			// animation slows down rather than skipping frames.
			if(now-old>speed)
			{
				old = System.currentTimeMillis();
				contatore++;
				// After the last index (30), playback wraps back to frame 0.
				if(contatore==NumeroFrames)
			
					contatore=0;					
			}
		
		
	}
	@Override
	public boolean needsGL20 () {
		return false;
	}
	@Override
	public void dispose () {
		for (Texture t : TextureArray)
			t.dispose();
		texture1.dispose();
		spriteBatch.dispose();

	}
	@Override
	public void pause () {
		
		spriteBatch.flush();
	}

	@Override
	public void resize (int width, int height) {
		spriteBatch.getProjectionMatrix().setToOrtho2D(0,0,width,height);
	}
	public void CaricaGrafica()
	{
			//for the background import
			for (int i = 0; i <NumeroFrames;i++)
			{
				// Indices below 10 are zero-padded, so frame 5 loads b05.png and frame 12 loads
				// b12.png.
				if(i<10)
					TextureArray[i]= new Texture(Gdx.files.internal("data/b0"+Integer.toString(i)+".png"));
				else
					TextureArray[i]= new Texture(Gdx.files.internal("data/b"+Integer.toString(i)+".png"));
				TextureArray[i].setFilter(TextureFilter.Linear,TextureFilter.Linear);
				
			}
			
		texture1 = new Texture(Gdx.files.internal("data/settings.png"));
		texture1.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		// The icon is the top-left 30x30 pixels of the settings image.
		Settings = new TextureRegion(texture1, 0, 0, 30, 30);
		
	}

	@Override
	public void resume() {
//reload all the assets
		dispose();
		// Assets are released before they are reloaded. contatore is not reset, so playback
		// continues from the same frame.
		create();
		
	}	
}
