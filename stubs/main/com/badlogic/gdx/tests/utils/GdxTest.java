/* Stand-in for libgdx's test base class GdxTest, which no registry serves. */
package com.badlogic.gdx.tests.utils;

import com.badlogic.gdx.ApplicationListener;

/**
 * libgdx's GdxTest also takes input and has empty listener methods; this stub does neither.
 */
public abstract class GdxTest implements ApplicationListener {
	public abstract boolean needsGL20 ();
}
