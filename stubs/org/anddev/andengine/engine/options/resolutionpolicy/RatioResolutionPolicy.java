// Stand-in for AndEngine (GLES1), which no registry serves: holds the wanted width and height.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mWidth, mHeight;

	public RatioResolutionPolicy(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
