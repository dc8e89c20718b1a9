// Stand-in for AndEngine (GLES1), which no registry serves: what an entity on a layer holds; nothing is drawn.
package org.anddev.andengine.entity;

public abstract class Entity {
	private float mX, mY;
	private boolean mVisible = true;
	private float mRed = 1, mGreen = 1, mBlue = 1;
	private float mScaleX = 1, mScaleY = 1;
	private float mRotation, mRotationCenterX, mRotationCenterY;

	protected Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public abstract float getWidth();

	public abstract float getHeight();

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public float[] getColor() {
		return new float[] { mRed, mGreen, mBlue };
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}
}
